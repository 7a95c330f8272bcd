/*
 * Validates the phone and password, encrypts both, and posts them through the user API on an IO
 * thread, handling the reply on the main thread. If the decoded result is 1001, the token, user
 * code and mobile are saved to shared preferences before the listener hears of success. Any other
 * result is passed to the listener as a failure message. Parse failures and network errors are
 * passed to the listener as error messages.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.MatcheUtils;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.LoginPswBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPswModel {

    private static String TAG = "LoginPswModel";
    /**
     * Encrypts each request value, and is also passed to addPublicParam when the request body is
     * built.
     */
    private DesUtils desUtils;
    private Context mContext;
    private OnLoginPswPresenterListener presenterListener;

    public LoginPswModel(Context context, OnLoginPswPresenterListener listener) {
        desUtils = AzpApp.getInstance().newDesUtils(false);
        mContext = context;
        presenterListener = listener;
    }

    public void requestLoginPsw(String phone, String password) {
        // These are the same checks the presenter makes, so a direct call with bad input still
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(phone) || !MatcheUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        if (TextUtils.isEmpty(password) || !MatcheUtils.ispsd(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_psw_hint));
            return;
        }

        // Each value is encrypted on its own before addPublicParam adds the shared parameters
        // around the map.
        Map<String, String> ciphertext = new HashMap<>();
        ciphertext.put("mobile", desUtils.ebotongEncrypto(phone));
        ciphertext.put("loginPwd", desUtils.ebotongEncrypto(password));

        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, which the presenter and fragment need for showing toasts and
        // starting activities.
        AzpRetrofit.create(UserApi.class).requestLoginPsw(RetrofitRequestUtils.addPublicParam(desUtils, ciphertext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // The reply's ciphertext field is parsed directly as LoginPswBean
                            // JSON; a null or malformed value, or a null item on the success path,
                            // ends up in the catch below.
                            LoginPswBean data = AzpApp.getInstance().getGson()
                                    .fromJson(baseResultBean.getCiphertext(), LoginPswBean.class);
                            // Only 1001 takes the success path; any other code forwards the
                            // server's result text as a failure.
                            if (data.getResult() == 1001) {
                                //登录成功
                                SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(AzpApp.getInstance());
                                LoginPswBean.ItemBean item = data.getItem();
                                sharedPrefUtil.putString("token", item.getToken());
                                sharedPrefUtil.putString("userCode", item.getUserCode());
                                sharedPrefUtil.putString("mobile", item.getMobile());
                                // Committed before success is reported, so the stored values are
                                // written before the view reacts, and initLoginInfo can later read
                                // the mobile back.
                                sharedPrefUtil.commit();

                                presenterListener.onRequestLoginPswSuccess(data);
                            } else {
                                presenterListener.onFailure(data.getResultInfo());
                            }
                        } catch (Exception e) {
                            // Any exception during parsing or saving becomes a generic data error
                            // rather than reaching onError below.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or stream failure, the user sees a generic message and the
                        // throwable goes only to the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks the model invokes on the main thread: success with the parsed bean, onFailure with
     * the server's text, and onError with a local message.
     */
    public interface OnLoginPswPresenterListener {
        void onRequestLoginPswSuccess(LoginPswBean data);

        void onFailure(String msg);

        void onFailure(int code,String msg);

        void onError(String msg);
    }
}
