/*
 * Sends the two resume requests, list and delete, for the signed-in user and turns each reply into
 * one OnPresenterListener call. Every parameter value is encrypted with the DesUtils made once in
 * the constructor, and the map then goes through addTokenPublicParam. The call runs on an io
 * thread, and its result is delivered on the main thread. A reply is JSON read from the ciphertext
 * field: only result 1001 counts as success, any other result goes to onFailure, and a parse error
 * or a transport error goes to onError with a string resource.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.entry.ResumeListItemBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyResumeModel {
    private static String TAG = "MyResumeModel";

    private OnPresenterListener presenterListener;
    private DesUtils desUtils;

    private Context mContext;

    public MyResumeModel(Context context, OnPresenterListener listener) {
        mContext = context;
        presenterListener = listener;
        // One instance serves both requests, so the same settings encrypt every parameter this
        // model sends.
        desUtils = AzpApp.getInstance().newDesUtils(true);
    }

    /**
     * 获取简历列表
     */
    public void requestResumeList() {
        Map<String, String> mapParams = new HashMap<>();
        // 请求参数
        mapParams.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        // Each call creates a new service and subscription, so two quick refreshes send two
        // requests whose replies arrive in whatever order the server answers.
        AzpTokenRetrofit.create(UserApi.class)
                .requestResumeList(RetrofitRequestUtils.addTokenPublicParam(desUtils, mapParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // A missing ciphertext makes Gson return null, and the null bean then
                            // throws on getResult. The catch turns that, and any malformed JSON,
                            // into onError.
                            ResumeListItemBean listItemBean = AzpApp.getInstance().getGson()
                                    .fromJson(baseResultBean.getCiphertext(), ResumeListItemBean.class);
                            if (listItemBean.getResult() == 1001) {
                                presenterListener.onRequestResumeListSuccess(listItemBean);
                            } else {
                                // The list path reports the numeric result as text: for example,
                                // result 500 becomes "500", which the presenter then shows as a
                                // toast.
                                presenterListener.onFailure(listItemBean.getResult() + "");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that happen before any reply is parsed arrive here instead of
                        // onNext, and they are logged as well as reported.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestResumeList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除简历
     */
    public void requestDeleteResume(String resumeCode, String resumeState) {
        Map<String, String> mapParams = new HashMap<>();
        // 请求参数
        mapParams.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        mapParams.put("resumeCode", desUtils.ebotongEncrypto(resumeCode));
        mapParams.put("resumeState", desUtils.ebotongEncrypto(resumeState));
        AzpTokenRetrofit.create(UserApi.class)
                .requestDeleteResume(RetrofitRequestUtils.addTokenPublicParam(desUtils, mapParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            ResultInfoBean resultInfoBean = AzpApp.getInstance().getGson()
                                    .fromJson(baseResultBean.getCiphertext(), ResultInfoBean.class);
                            if (resultInfoBean.getResult() == 1001) {
                                presenterListener.onRequestDeleteResumeSuccess(resultInfoBean);
                            } else {
                                // Unlike the list path, a refused delete reports the server's
                                // resultInfo text, so the toast shows that message instead of a
                                // number.
                                presenterListener.onFailure(resultInfoBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestDeleteResume onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Results of the two requests, delivered on the main thread; this model calls only the success
     * methods, the one-argument onFailure and onError.
     */
    public interface OnPresenterListener {

        /**
         * 接口请求成功
         */
        void onRequestResumeListSuccess(ResumeListItemBean resumeListItemBean);

        /**
         * 接口请求成功
         */
        void onRequestDeleteResumeSuccess(ResultInfoBean resultInfoBean);

        /**
         * 接口请求失败
         */
        void onFailure(int result, String resultInfo);

        /**
         * 接口请求失败
         */
        void onFailure(String resultInfo);

        /**
         * 网络失败
         */
        void onError(String info);
    }
}
