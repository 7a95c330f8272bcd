/*
 * Adds or updates, deletes and fetches an education entry of a resume through three server calls
 * that share one pattern. Each call builds a map of DesUtils-encrypted fields, adds the token
 * public parameters, runs the request on an IO thread and handles the reply on the main thread.
 * The reply's ciphertext is parsed into a bean specific to that call. A result of 1001 goes to
 * that call's own success callback on OnPresenterListener, while other results and errors go to
 * the shared onFailure and onError callbacks.
 */
package com.zalvilix.aizhaopin.view.resume.educ;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.EditEducExperienceBean;
import com.zalvilix.aizhaopin.entry.EducExperienceDetailsBean;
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

public class EditEducExperienceModel {

    private static String TAG = EditEducExperienceModel.class.getSimpleName();

    private OnPresenterListener presenterListener;
    private Context mContext;

    /**
     * One instance is used for every field of every request and for addTokenPublicParam.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);

    /**
     * Implemented by the presenter. Each request has its own success callback, but all three share
     * onFailure(String) and onError, so those two cannot tell which request failed.
     */
    public interface OnPresenterListener{
        void onRequestSaveEducExperienceSuccess(EditEducExperienceBean bean);
        void onRequestDelEducExperienceSuccess(ResultInfoBean bean);
        void onRequestGetEducExperienceSuccess(EducExperienceDetailsBean bean);

        void onFailure(String error);
        void onError(String error);
        void onFailure(int result,String des);
    }

    public EditEducExperienceModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 添加修改教育经历
     */
    public void requestSaveEducExperience(String code,String resumeCode, String
           name, String startTime, String endTime, String grade,String major) {
        // An empty or null code or resumeCode leaves that key out of the map. The other five
        // fields are encrypted and sent whatever their value.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)){
            map.put("code", desUtils.ebotongEncrypto(code));
        }
        if (!TextUtils.isEmpty(resumeCode)) {
            map.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        }
        map.put("name", desUtils.ebotongEncrypto(name));
        map.put("startTime", desUtils.ebotongEncrypto(startTime));
        map.put("major", desUtils.ebotongEncrypto(major));
        map.put("endTime", desUtils.ebotongEncrypto(endTime));
        map.put("grade", desUtils.ebotongEncrypto(grade));

        // The request runs on an IO thread and the observer's callbacks run on the main thread,
        // where the presenter touches the view.
        AzpTokenRetrofit.create(UserApi.class)
                .requestSaveEducExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is dropped, so this request cannot be cancelled; the
                    // presenter's destroy flag filters out late replies.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            EditEducExperienceBean result = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),
                                    EditEducExperienceBean.class);
                            // 1001 is the only success result; for any other result, the server's
                            // resultInfo text goes to onFailure.
                            if (result.getResult() == 1001) {
                                presenterListener.onRequestSaveEducExperienceSuccess(result);
                            } else {
                                presenterListener.onFailure(result.getResultInfo());
                            }
                        } catch (Exception e) {
                            // Parse failures and any other exception here, such as a null bean
                            // when the ciphertext is missing, are reported as a data error rather
                            // than a network error.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself, such as a lost connection, arrive here and
                        // use the generic error string.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSaveEducExperience onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 删除教育经历
     */
    public void requestDelEducExperience(String code,String resumeCode){
        // Both keys are optional: with an empty code and an empty resumeCode, only the token
        // public parameters are sent.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)){
            map.put("code", desUtils.ebotongEncrypto(code));
        }
        if (!TextUtils.isEmpty(resumeCode)) {
            map.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        }
        AzpTokenRetrofit.create(UserApi.class)
                .requestDelEducExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            ResultInfoBean result = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),
                                    ResultInfoBean.class);
                            // Same 1001 rule as the save call; the parsed ResultInfoBean itself is
                            // handed to the success callback.
                            if (result.getResult() == 1001) {
                                presenterListener.onRequestDelEducExperienceSuccess(result);
                            } else {
                                presenterListener.onFailure(result.getResultInfo());
                            }
                        } catch (Exception e) {
                            // Reply parse failures use the data-error string, which keeps them
                            // separate from the transport errors handled below.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures use the generic error string and are logged under
                        // this method's name.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestDelEducExperience onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        
    }

    /**
     * 获取教育经历详情
     */
    public void requestGetEducExperience(String code){
        // Only the entry code is sent; an empty or null code sends just the token public
        // parameters.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)){
            map.put("code", desUtils.ebotongEncrypto(code));
        }
        AzpTokenRetrofit.create(UserApi.class)
                .requestGetEducExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            EducExperienceDetailsBean result = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),
                                    EducExperienceDetailsBean.class);
                            // Unlike the save and delete calls, a non-1001 result is passed to
                            // onFailure as its number in text, so a result of 1002 would reach the
                            // presenter's toast as "1002".
                            if (result.getResult() == 1001) {
                                presenterListener.onRequestGetEducExperienceSuccess(result);
                            } else {
                                presenterListener.onFailure(result.getResult() + "");
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or reading the details bean is reported
                            // as a data error.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures end here with the generic error string; the failing
                        // request is named only in the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestGetEducExperience onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
