/*
 * Sends the three job-detail requests to the server and turns each reply into a callback on an
 * OnPresenterListener. Every request builds a map holding the encrypted user code and job code,
 * then adds the token parameters through RetrofitRequestUtils. It runs on the io scheduler and
 * delivers on the Android main thread. Replies are parsed from their ciphertext field with the
 * app's Gson: result 1001 counts as success, other codes become onFailure messages, and parse or
 * transport failures become onError.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.IsCanDeliveryBean;
import com.zalvilix.aizhaopin.entry.JobDetailsBean;
import com.zalvilix.aizhaopin.entry.JobDetailsDeliveryBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * description：JobDetailsModel model/M层，负责处理请求函数;
 * projectName：aizhaopin
 */

public class JobDetailsModel {
    private static String TAG = "JobDetailsModel";
    private OnPresenterListener presenterListener;

    private Context mContext;
    private DesUtils desUtils;

    /**
     * The same DesUtils instance encrypts the fields and is also passed to addTokenPublicParam.
     * Each request takes a new one, keyed by the token of that moment, so a sign-in made while
     * this screen is open is used.
     */
    public JobDetailsModel(Context context, OnPresenterListener presenterListener) {
        this.desUtils = AzpApp.getInstance().newDesUtils(true);
        this.mContext = context;
        this.presenterListener = presenterListener;
    }

    public void requestSaveDeliveryJob(String jobCode){
        desUtils = AzpApp.getInstance().newDesUtils(true);
        Map<String, String> map = new HashMap<>();
        // The activity calls the delivery requests only when isLogin is true, so getUserCode is
        // expected to hold the signed-in user.
        map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        map.put("jobCode", desUtils.ebotongEncrypto(jobCode));
        // A new UserApi proxy is created for each call. subscribeOn moves the network work off the
        // main thread, and observeOn brings onNext and onError back to it, so the listener may
        // touch views.
        AzpTokenRetrofit.create(UserApi.class)
                .requestSaveDeliveryJob(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            // The ciphertext field is parsed straight as JSON. A malformed value
                            // throws, and a null one yields a null bean whose getResult call
                            // throws; both land in the catch below.
                            JobDetailsDeliveryBean deliveryBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), JobDetailsDeliveryBean.class);
                            if (deliveryBean.getResult() == 1001) {//提交成功
                                presenterListener.onRequestSaveDeliveryJobSuccess(deliveryBean);
                            }else if(deliveryBean.getResult() == 101){//没有简历
                                presenterListener.onFailure("您还没有简历，请先编辑简历");
                            } else {
                                // Any code other than 1001 or 101, say 500, is passed on as the
                                // bare text "500", which the presenter shows as a toast.
                                presenterListener.onFailure("" + deliveryBean.getResult());
                            }
                        } catch (Exception e) {
                            // The try also wraps the listener call, so an exception thrown while
                            // the view updates is reported here as a data error too.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or HTTP failures, as opposed to bad replies, send the generic
                        // on_error message. The presenter's onError only calls onNetError and does
                        // not show the text.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void requestGetJobDetails(String jobCode){
        desUtils = AzpApp.getInstance().newDesUtils(true);
        Map<String, String> map = new HashMap<>();
        map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        map.put("jobCode", desUtils.ebotongEncrypto(jobCode));
        AzpTokenRetrofit.create(UserApi.class)
                .requestGetJobDetails(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            JobDetailsBean jobDetailsBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), JobDetailsBean.class);

                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks whether the current user may deliver to this job; the activity reads isCanDelivery
     * from the item of a successful reply.
     */
    public void requestIsCanDelivery(String jobCode){
        desUtils = AzpApp.getInstance().newDesUtils(true);
        Map<String, String> map = new HashMap<>();
        map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        map.put("jobCode", desUtils.ebotongEncrypto(jobCode));
        AzpTokenRetrofit.create(UserApi.class)
                .requestIsCanDelivery(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            IsCanDeliveryBean canDeliveryBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), IsCanDeliveryBean.class);
                            if (canDeliveryBean.getResult() == 1001) {//获取信息成功
                                presenterListener.onRequestIsCanDeliverySuccess(canDeliveryBean);
                            } else {
                                // Unlike the save request, this one has no special code besides
                                // 1001, so every other result is shown as its number.
                                presenterListener.onFailure("" + canDeliveryBean.getResult());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callbacks the model invokes on the main thread. The save and check success methods run only
     * for result 1001. onFailure(String) carries a server code or message, and onError carries a
     * string resource for parse or transport failures.
     */
    public interface OnPresenterListener {
        void onRequestSaveDeliveryJobSuccess(JobDetailsDeliveryBean bean);

        void onRequestGetJobDetailsSuccess(JobDetailsBean bean);

        void onRequestIsCanDeliverySuccess(IsCanDeliveryBean bean);

        void onFailure(int result, String msg);

        void onFailure(String msg);

        void onError(String msg);
    }


}
