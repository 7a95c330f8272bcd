/*
 * Sends the two resume requests for the new-resume screen and turns each reply into a callback on
 * an OnPresenterListener. Each method builds a string map whose values go through
 * desUtils.ebotongEncrypto, adds the shared token parameters through
 * RetrofitRequestUtils.addTokenPublicParam, runs the UserApi call on the io scheduler and delivers
 * the reply on the Android main thread. The reply's getCiphertext text is parsed with the app's
 * Gson into a bean, and its result code picks either the success callback or onFailure. Parse
 * problems and transport errors both go to onError with a message string looked up through
 * mContext.
 */
package com.zalvilix.aizhaopin.view.resume.add;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ResumeNewModel {

    /**
     * Used only as the log tag in the two onError handlers.
     */
    private static String TAG = "ResumeNewModel";
    private OnPresenterListener presenterListener;
    private Context mContext;
    /**
     * Built from AzpApp.getInstance() when the model is constructed, so every request made through
     * this model shares the same instance.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);

    /**
     * The listener is called for every outcome of both requests and is never null-checked in this
     * class.
     */
    public ResumeNewModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 请求简历详情
     */
    public void requestResumeDetails(String resumeCode) {
        Map<String, String> params = new HashMap<>();
        // resumeCode is optional: null or empty input leaves the key out of the map instead of
        // sending an empty value, while userCode is always added.
        if (!TextUtils.isEmpty(resumeCode)) {
            params.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        }
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));

        // Subscribing starts the request at once; the Disposable handed to onSubscribe is not
        // kept, so the presenter's destroyed flag is what keeps late replies away from the view.
        AzpTokenRetrofit.create(UserApi.class)
                .requestResumeDetails(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean entry) {
                        try {
                            // A Gson parse error, or a null bean when the text is null, throws
                            // inside this try and ends in the on_net_data_error branch instead of
                            // escaping the observer.
                            ResumeDetailsBean detailsBean = AzpApp.getInstance().getGson()
                                    .fromJson(entry.getCiphertext(), ResumeDetailsBean.class);
                            // Only result 1001 counts as success; for any other value the numeric
                            // code itself is passed on as text, e.g. 1002 becomes "1002", whereas
                            // requestUpdateResumeBase passes getResultInfo instead.
                            if (detailsBean.getResult() == 1001) {
                                presenterListener.onRequestResumeDetailsSuccess(detailsBean);
                            } else {
                                presenterListener.onFailure(detailsBean.getResult() + "");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport-level failures get the generic on_error message; the Throwable
                        // itself only reaches the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestResumeDetails onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改基本信息
     */
    public void requestUpdateResumeBase() {
        // Only userCode plus the shared token parameters are sent with this request.
        Map<String, String> params = new HashMap<>();
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));

        AzpTokenRetrofit.create(UserApi.class)
                .requestUpdateResumeBase(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean entry) {
                        try {
                            ResumeNewBean newBean = AzpApp.getInstance().getGson().fromJson(entry.getCiphertext(), ResumeNewBean.class);
                            // Same 1001 rule as requestResumeDetails, but a failure forwards the
                            // server's result info text rather than the code.
                            if (newBean.getResult() == 1001) {
                                presenterListener.onRequestUpdateResumeBaseSuccess(newBean);
                            } else {
                                presenterListener.onFailure(newBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            // A malformed payload or null bean is reported as on_net_data_error.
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
     * Callbacks the model reports to; both request methods use onFailure(String) and onError, and
     * onFailure(int, String) is not called from this class.
     */
    public interface OnPresenterListener {

        void onRequestResumeDetailsSuccess(ResumeDetailsBean resumeDetailsBean);

        void onRequestUpdateResumeBaseSuccess(ResumeNewBean newBean);

        void onFailure(String message);

        void onFailure(int code, String message);

        void onError(String message);
    }
}
