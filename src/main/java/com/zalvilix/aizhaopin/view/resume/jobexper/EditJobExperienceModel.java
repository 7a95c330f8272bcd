/*
 * Sends the save, delete and fetch requests for a job experience entry and passes each outcome to
 * an OnPresenterListener. Each request builds a body map of values passed through
 * desUtils.ebotongEncrypto, adds the shared token parameters, runs on the io scheduler and
 * delivers on the main thread. The response ciphertext is parsed as JSON with the app's Gson.
 * Result 1001 goes to the matching success callback, any other result goes to onFailure, and parse
 * or call errors go to onError with a localized string. No Disposable is kept, so a callback can
 * arrive after the screen has closed.
 */
package com.zalvilix.aizhaopin.view.resume.jobexper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.EditJobExperienceBean;
import com.zalvilix.aizhaopin.entry.JobExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EditJobExperienceModel {
    private static String TAG = "EditJobExperienceModel";

    private Context mContext;

    /**
     * Receives every outcome, always on the main thread because of observeOn.
     */
    private OnPresenterListener presenterListener;

    /**
     * Obtained once from the app singleton and reused for every field value and for the token
     * parameters.
     */
    private DesUtils desUtils;

    public EditJobExperienceModel(Context context,OnPresenterListener listener) {
        this.mContext = context;
        this.presenterListener = listener;
        desUtils = AzpApp.getInstance().newDesUtils(true);
    }

    /**
     * An empty or null code or resumeCode is left out of the body rather than sent. The six detail
     * fields are always included. For example, code "" and resumeCode "R1" give seven keys:
     * resumeCode plus the six details, before the shared parameters are added.
     */
    public void requestSaveJobExperience(String code,String resumeCode,String name,String position,
                                         String address,String startTime,String endTime,String duty){

        Map<String, String> bodyMap = new HashMap<>();

        if (!TextUtils.isEmpty(code)){
            bodyMap.put("code", desUtils.ebotongEncrypto(code));
        }

        if (!TextUtils.isEmpty(resumeCode)){
            bodyMap.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        }

        // Unlike the two codes, these values reach ebotongEncrypto without any emptiness check.
        bodyMap.put("name", desUtils.ebotongEncrypto(name));

        bodyMap.put("position", desUtils.ebotongEncrypto(position));

        bodyMap.put("address", desUtils.ebotongEncrypto(address));

        bodyMap.put("startTime", desUtils.ebotongEncrypto(startTime));

        bodyMap.put("endTime", desUtils.ebotongEncrypto(endTime));

        bodyMap.put("duty", desUtils.ebotongEncrypto(duty));

        // subscribeOn keeps the network call off the main thread. observeOn lets the listener
        // update views directly.
        AzpTokenRetrofit.create(UserApi.class).requestSaveJobExperience(
                RetrofitRequestUtils.addTokenPublicParam(desUtils, bodyMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is discarded, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        // Any exception thrown while parsing the ciphertext or reading the bean
                        // becomes onError with the data-error string and does not reach the
                        // stream's onError.
                        try {
                            EditJobExperienceBean bean =
                                    AzpApp.getInstance().getGson().fromJson(resultBean.getCiphertext(),
                                            EditJobExperienceBean.class);
                            // Only 1001 counts as success. Any other value sends the server's
                            // resultInfo text to onFailure.
                            if (bean.getResult()== 1001){
                                presenterListener.onRequestSaveJobExperienceSuccess(bean);
                            }else {
                                presenterListener.onFailure(bean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    // Failures of the call itself get the generic error string. The exception
                    // details go only to the log.
                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same empty-value rule as save. With both codes empty, the body holds only the
     * shared parameters.
     */
    public void requestDelJobExperience(String code,String resumeCode){

        Map<String, String> bodyMap = new HashMap<>();

        if (!TextUtils.isEmpty(code)){
            bodyMap.put("code", desUtils.ebotongEncrypto(code));
        }

        if (!TextUtils.isEmpty(resumeCode)){
            bodyMap.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        }

        AzpTokenRetrofit.create(UserApi.class).requestDelJobExperience(
                RetrofitRequestUtils.addTokenPublicParam(desUtils, bodyMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        try {
                            ResultInfoBean bean =
                                    AzpApp.getInstance().getGson().fromJson(resultBean.getCiphertext(),
                                            ResultInfoBean.class);
                            // Same success check as save. On success the listener receives the
                            // plain ResultInfoBean.
                            if (bean.getResult()== 1001){
                                presenterListener.onRequestDelJobExperienceSuccess(bean);
                            }else {
                                presenterListener.onFailure(bean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty code sends no code key at all, only the shared parameters.
     */
    public void requestGetJobExperience(String code){

        Map<String, String> bodyMap = new HashMap<>();

        if (!TextUtils.isEmpty(code)){
            bodyMap.put("code", desUtils.ebotongEncrypto(code));
        }

        AzpTokenRetrofit.create(UserApi.class).requestGetJobExperience(
                RetrofitRequestUtils.addTokenPublicParam(desUtils, bodyMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean resultBean) {
                        try {
                            JobExperienceDetailsBean bean =
                                    AzpApp.getInstance().getGson().fromJson(resultBean.getCiphertext(),
                                            JobExperienceDetailsBean.class);
                            if (bean.getResult()== 1001){
                                presenterListener.onRequestGetJobExperienceSuccess(bean);
                            }else {
                                // Unlike save and delete, this failure path sends the numeric
                                // result as text rather than resultInfo. For example, a result of
                                // 1002 reaches onFailure as "1002".
                                presenterListener.onFailure(bean.getResult()+"");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestGetJobExperience onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Implemented by the presenter. Each response or call failure triggers one of these methods on
     * the main thread.
     */
    public interface OnPresenterListener {

        void onRequestSaveJobExperienceSuccess(EditJobExperienceBean bean);

        void onRequestDelJobExperienceSuccess(ResultInfoBean bean);

        void onRequestGetJobExperienceSuccess(JobExperienceDetailsBean bean);

        void onFailure(String info);

        void onFailure(int code,String info);

        void onError(String info);
    }
}
