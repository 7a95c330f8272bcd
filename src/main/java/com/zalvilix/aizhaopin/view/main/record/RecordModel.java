/*
 * Loads one page of the user's delivery list from the server and hands the result to an
 * OnPresenterListener. Each request value is encrypted with a DesUtils from AzpApp and sent
 * through the token Retrofit client on an IO thread. The reply is handled on the main thread. Its
 * ciphertext field is parsed as JSON into a RecordListBean and routed by result code: 1001 is
 * success, and any other code is reported as a failure. A parse or transport error is reported as
 * an error.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.RecordListBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecordModel {
    private static String TAG = "RecordModel";
    private Context mContext;
    private OnPresenterListener presenterListener;
    private DesUtils desUtils;

    public RecordModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
        desUtils = AzpApp.getInstance().newDesUtils(true);
    }

    /**
     * 获取投递记录列表
     */
    public void requestDeliverList(int pageStart, int pageSize) {
        // Each request replaces the instance made in the constructor with a new one from AzpApp.
        // That new instance encrypts these values and is passed on with them.
        desUtils = AzpApp.getInstance().newDesUtils(true);

        Map params = new HashMap<>();
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        // Numbers are turned into strings before encryption. pageStart holds the fragment's page
        // number, 1 for the first page, not an item offset.
        params.put("pageStart", desUtils.ebotongEncrypto(pageStart + ""));
        params.put("pageLimit", desUtils.ebotongEncrypto(pageSize + ""));

        // The network call runs on an IO thread and every callback below runs on the main thread,
        // so the listener can update views directly.
        AzpTokenRetrofit.create(UserApi.class)
                .requestDeliverList(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onNext(BaseResultBean baseResult) {
                        // A null or malformed ciphertext, or an exception thrown by the listener
                        // itself, lands in the catch and is reported as a data error.
                        try {
                            RecordListBean recordListBean =
                                    AzpApp.getInstance().getGson().fromJson(baseResult.getCiphertext(),
                                            RecordListBean.class);
                            if (recordListBean.getResult() == 1001) {
                                presenterListener.onRequestDeliverListSuccess(recordListBean);
                            } else {
                                // The result code is sent as text, so a result of 0 becomes "0",
                                // which the presenter shows as a toast.
                                presenterListener.onFailure(recordListBean.getResult() + "");
                            }

                        } catch (Exception e) {
                            //解析错误
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures carry only the generic error string; the exception
                        // itself goes only to the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestDeliverList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Callbacks the model uses to report each request's outcome. They are called on the main
     * thread.
     */
    public interface OnPresenterListener {
        void onRequestDeliverListSuccess(RecordListBean recordListBean);

        void onFailure(int code, String message);

        void onFailure(String message);

        void onError(String message);
    }
}
