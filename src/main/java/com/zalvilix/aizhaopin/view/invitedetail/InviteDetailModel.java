/*
 * Sends the user's reply to an invite to the server and reports the outcome to the presenter. Each
 * parameter is encrypted with a DesUtils obtained from AzpApp.newDesUtils(true), and token
 * parameters are added by RetrofitRequestUtils. The request is posted through UserApi on
 * AzpTokenRetrofit. Work runs on the IO scheduler, and results arrive on the main thread as
 * success, failure or error callbacks on OnPresenterListener.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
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

public class InviteDetailModel {
    private static String TAG = "InviteDetailModel";

    private Context mContext;
    private OnPresenterListener presenterListener;
    private DesUtils desUtils;

    public InviteDetailModel(Context mContext, OnPresenterListener presenterListener) {
        // The same DesUtils encrypts every parameter of every request made by this model.
        this.desUtils = AzpApp.getInstance().newDesUtils(true);
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * replyResult is sent as a string; the activity passes "2" to accept and "3" to reject.
     */
    public void requestUpdateInvite(String inviteId, String replyResult) {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        params.put("id", desUtils.ebotongEncrypto(inviteId));
        params.put("replyResult", desUtils.ebotongEncrypto(replyResult));

        // observeOn(mainThread) lets the listener update views and show toasts directly.
        AzpTokenRetrofit.create(UserApi.class)
                .requestUpdateInvite(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // getCiphertext is expected to hold plain JSON, as the response
                            // converters leave it. A JSON syntax error or a null result reaches
                            // the catch below.
                            ResultInfoBean resultBean = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), ResultInfoBean.class);
                            // Only the result code 1001 counts as success; any other code passes
                            // the server's resultInfo text to onFailure.
                            if(resultBean.getResult() == 1001){
                                presenterListener.onRequestUpdateInviteSuccess(resultBean);
                            }else {
                                presenterListener.onFailure(resultBean.getResultInfo());
                            }
                        }catch (Exception e){
                            // Parsing problems are reported with the data-error string, unlike
                            // transport errors, which use the generic error string in onError
                            // below.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and IOExceptions from the converter, such as a failed
                        // decryption, arrive here.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateInvite onError"+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Implemented by InviteDetailPresenter; the model calls only the first three methods.
     */
    public interface OnPresenterListener {
        void onRequestUpdateInviteSuccess(ResultInfoBean resultInfoBean);
        void onFailure(String msg);
        void onError(String msg);
        void onFailure(int errorId, String msg);
    }
}
