/*
 * Performs the three network calls of registration: requesting an SMS code, creating the account
 * and logging in with a password. Each call passes every field through ebotongEncrypto and adds
 * shared parameters with addPublicParam. It runs the request on the IO scheduler and handles the
 * reply on the main thread. Replies are parsed from getCiphertext() with Gson. Result 1001 goes to
 * a success callback, other results to onFailure, and transport or parsing errors to onError. A
 * successful login also stores the token, user code and mobile before reporting.
 */
package com.zalvilix.aizhaopin.view.login.register;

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
import com.zalvilix.aizhaopin.entry.RegisterResultBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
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
 * Sends the registration SMS code, registers the account and logs in with the password.
 */

public class RegisterModel {

    private static String TAG = RegisterModel.class.getSimpleName();

    private Context mContext;
    /**
     * Receives every result; the presenter passes itself here.
     */
    private OnRegisterPresenterListener presenterListener;
    /**
     * Created once per model and used for every field and the public parameters of all three
     * requests.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(false);
    private String mobile;

    public RegisterModel(Context mContext, OnRegisterPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * Does no validation of its own; the presenter checks the number before calling.
     */
    public void requestGetRegisterSms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", desUtils.ebotongEncrypto(mobile));
        AzpTokenRetrofit.create(UserApi.class).requestGetRegisterSms(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is not kept, so the request cannot be cancelled; the
                    // presenter's destroyed flag filters stale replies instead.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        // The listener call sits inside the try, so an exception thrown while the
                        // view handles success is also reported as a data error. A null parse
                        // result reaches the catch through a NullPointerException.
                        try {
                            ResultInfoBean resultInfoBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), ResultInfoBean.class);
                            // Only 1001 counts as success; any other code passes the server's
                            // resultInfo to onFailure, which the presenter shows as a toast.
                            if (resultInfoBean.getResult() == 1001) {
                                presenterListener.onRequestGetRegisterSmsSuccess(resultInfoBean.getResultInfo());
                            } else {
                                presenterListener.onFailure(resultInfoBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network or HTTP failures before any body is parsed: the user sees
                        // the generic on_error string and the log gets the exception text.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Repeats the presenter's phone check and adds checks for password format and code length. The
     * first failing check toasts its message and returns without a request.
     */
    public void requestRegister(String mobile, String password, String verifyCode) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        if (TextUtils.isEmpty(password) || !MatcheUtils.ispsd(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_psw_hint));
            return;
        }

        // Only a lower bound is set, and digits are not enforced. For example, "12345" is
        // rejected, while "123456" and "1234567" are both sent.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 6) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_verifycode_null));
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", desUtils.ebotongEncrypto(mobile));
        map.put("password", desUtils.ebotongEncrypto(password));
        map.put("validateCode", desUtils.ebotongEncrypto(verifyCode));

        // Uses AzpTokenRetrofit, as the SMS request does; the login below uses AzpRetrofit.
        AzpTokenRetrofit.create(UserApi.class).requestRegister(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            // Parsed as RegisterResultBean, but only its result and resultInfo are
                            // read here.
                            RegisterResultBean registerResultBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), RegisterResultBean.class);
                            if (registerResultBean.getResult() == 1001) {
                                presenterListener.onRequestRegisterSuccess(registerResultBean.getResultInfo());
                            } else {
                                presenterListener.onFailure(registerResultBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Validates phone and password the same way registration does; no verify code is involved.
     */
    public void requestLoginPsw(String mobile, String password) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        if (TextUtils.isEmpty(password) || !MatcheUtils.ispsd(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_psw_hint));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", desUtils.ebotongEncrypto(mobile));
        map.put("loginPwd", desUtils.ebotongEncrypto(password));
        AzpRetrofit.create(UserApi.class).requestLoginPsw(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            LoginPswBean loginPswBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), LoginPswBean.class);
                            if (loginPswBean.getResult() == 1001) {
                                // Values are written and util.commit() is called before the
                                // listener runs, so any screen opened by the success callback can
                                // already read token, userCode and mobile.
                                SharedPrefUtil util = SharedPrefUtil.getInstance(AzpApp.getInstance());
                                // item is expected on success; if it is null, the
                                // NullPointerException falls into the catch, nothing is stored and
                                // the user sees the data-error message.
                                LoginPswBean.ItemBean item = loginPswBean.getItem();
                                util.putString("token", item.getToken());
                                util.putString("userCode", item.getUserCode());
                                util.putString("mobile", item.getMobile());
                                util.commit();
                                presenterListener.onRequestLoginPswSuccess(loginPswBean);
                            } else {
                                presenterListener.onFailure(loginPswBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Implemented by the presenter. onFailure(String) receives server rejections and onError
     * receives transport and parse problems.
     */
    public interface OnRegisterPresenterListener {

        void onFailure(String message);

        void onFailure(int result, String message);

        void onError(String message);

        void onRequestGetRegisterSmsSuccess(String message);

        void onRequestRegisterSuccess(String message);

        void onRequestLoginPswSuccess(LoginPswBean bean);
    }
}
