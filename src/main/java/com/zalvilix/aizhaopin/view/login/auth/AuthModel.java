/*
 * Validates and sends an identity authentication request, then reports the outcome to an
 * OnAuthPresenterListener. requestAuthentication first checks both inputs locally. It then
 * encrypts the name, card number and stored user code with a DesUtils made once in the
 * constructor, adds the public parameters, and subscribes on the io scheduler with callbacks on
 * the main thread. Every request uses the plain, non-token Retrofit client.
 */
package com.zalvilix.aizhaopin.view.login.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthModel {

    private static String TAG = AuthModel.class.getSimpleName();

    private OnAuthPresenterListener presenterListener;
    private Context mContext;
    private DesUtils desUtils;

    public AuthModel(Context mContext, OnAuthPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
        // Created once with newDesUtils(false), matching the plain client used by every request
        // from this model.
        this.desUtils = AzpApp.getInstance().newDesUtils(false);
    }

    /**
     * Empty input is rejected with a toast and no request is made; the name is checked first, so
     * when both are empty only the name hint appears.
     */
    public void requestAuthentication(String name, String idNumber) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_auth_name_hint));
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_auth_id_hint));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", desUtils.ebotongEncrypto(name));
        params.put("cardNo", desUtils.ebotongEncrypto(idNumber));
        // The user code is read from AzpApp at call time and encrypted like the other fields.
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));

        params = RetrofitRequestUtils.addPublicParam(desUtils, params);
        AzpRetrofit.create(UserApi.class).requestAuthentication(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // The ciphertext is parsed as JSON; a parse failure or a null result
                            // is caught and reported as a data error.
                            ResultInfoBean data = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), ResultInfoBean.class);
                            // On result 1001 the server's resultInfo text becomes the success
                            // message; any other result passes that same field to onFailure, so
                            // the server's text is what gets shown.
                            if (data.getResult() == 1001) {
                                presenterListener.onRequestAuthSuccess(data.getResultInfo());
                            } else {
                                presenterListener.onFailure(data.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or transport errors report the generic on_error string and log
                        // the throwable.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestAuthentication onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Model-to-presenter callbacks, called on the main thread.
     */
    public interface OnAuthPresenterListener {
        void onRequestAuthSuccess(String data);

        void onFailure(int code, String msg);

        void onFailure(String msg);

        void onError(String msg);

    }
}
