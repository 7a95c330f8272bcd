/*
 * Sends the invite-list request for one page and reports the outcome through OnPresenterListener.
 * requestIntentList passes each parameter through desUtils.ebotongEncrypto, hands the map to
 * RetrofitRequestUtils.addTokenPublicParam, runs the call on the IO scheduler and delivers the
 * reply on the Android main thread. The reply's ciphertext is parsed with the app's Gson into
 * InviteListBean, and the result code picks success, failure or error.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.InviteListBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InviteModel {
    private static String TAG = "InviteModel";
    private Context mContext;
    private OnPresenterListener presenterListener;
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);
    private String mobile;

    /**
     * Callbacks the presenter implements; requestIntentList calls onRequestIntentSuccess,
     * onFailure(String) and onError, but not onFailure(int, String).
     */
    public interface OnPresenterListener {
        void onRequestIntentSuccess(InviteListBean bean);
        void onFailure(int errCode, String errStr);
        void onFailure(String failure);
        void onError(String error);
    }

    public InviteModel(Context context, OnPresenterListener presenterListener) {
        mContext = context;
        this.presenterListener = presenterListener;
    }

    public void requestIntentList(int pageNo, int pageSize) {
        // A new DesUtils is made for every request, and the same instance both encrypts the
        // parameters and is passed to addTokenPublicParam.
        desUtils = AzpApp.getInstance().newDesUtils(true);
        Map<String, String> params = new HashMap<>();
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        // Page number and size are turned into decimal strings before encryption, so page 2 and
        // size 10 become "2" and "10".
        params.put("pageStart", desUtils.ebotongEncrypto(pageNo + ""));
        params.put("pageLimit", desUtils.ebotongEncrypto(pageSize + ""));
        AzpTokenRetrofit.create(UserApi.class)
                .requestIntentList(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBeen) {
                        try {
                            // The value of getCiphertext() is fed straight to Gson as JSON text.
                            String resultJson = baseResultBeen.getCiphertext();
                            InviteListBean bean = AzpApp.getInstance().getGson().fromJson(resultJson, InviteListBean.class);
                            // Only result code 1001 counts as success; any other code sends the
                            // server's resultInfo to onFailure.
                            if (1001 == bean.getResult()) {
                                presenterListener.onRequestIntentSuccess(bean);
                            } else {

                                presenterListener.onFailure(bean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestIntentList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
