/*
 * Performs the two network calls behind SMS login: asking the server to send a verification code,
 * and logging in with that code. Each call first checks its input locally; if the input is bad it
 * shows a toast and returns without sending. Otherwise it encrypts each parameter with the shared
 * DesUtils and passes the map through RetrofitRequestUtils.addPublicParam. The request runs on the
 * IO scheduler and delivers its result on the main thread. The reply is parsed from its ciphertext
 * field with the app Gson, and outcomes go back through OnLoginMsgPresenterListener. A successful
 * login also stores token, userCode and mobile in shared preferences.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg;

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

public class LoginMsgModel {

    /**
     * Implemented by LoginMsgPresenter. This model calls onRequestGetSmsSuccess,
     * onRequestLoginMsgSuccess, the one-string onFailure and onError; it never calls the
     * two-argument onFailure.
     */
    public interface OnLoginMsgPresenterListener {
        /**
         * 网络请求成功回调
         *
         * @param resultInfo
         */
        void onRequestGetSmsSuccess(String resultInfo);

        void onRequestLoginMsgSuccess(LoginPswBean loginPswBean);

        /**
         * 网络请求失败回调
         *
         * @param result
         */
        void onFailure(String result);


        void onFailure(int result, String message);

        /**
         * 网络请求错误回调
         *
         * @param result
         */
        void onError(String result);
    }


    private static String TAG = LoginMsgModel.class.getSimpleName();

    private OnLoginMsgPresenterListener presenterListener;
    /**
     * One DesUtils taken from the app, created with false and shared by both requests to encrypt
     * every outgoing value.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(false);

    private Context mContext;

    public LoginMsgModel(Context context, OnLoginMsgPresenterListener presenterListener) {
        this.mContext = context;
        this.presenterListener = presenterListener;
    }

    /**
     * An empty number, or one that fails MatcheUtils.isMobileNumber, only produces a toast.
     * Nothing is sent, and the listener gets no callback in that case.
     */
    public void requestLoginMsgVerify(String mobile) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        // Only the encrypted number goes into the map; addPublicParam receives the same DesUtils
        // along with it.
        parameters.put("mobile", desUtils.ebotongEncrypto(mobile));

        AzpTokenRetrofit.create(UserApi.class)
                .requestLoginMsgVerify(RetrofitRequestUtils.addPublicParam(desUtils, parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            // The reply body is parsed from getCiphertext into ResultInfoBean. A
                            // result of 1001 is the only success; any other value sends resultInfo
                            // to onFailure. A parse error or null bean is caught and reported as
                            // the data-error string through onError.
                            ResultInfoBean resultInfoBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), ResultInfoBean.class);
                            if (resultInfoBean.getResult() == 1001) {
                                presenterListener.onRequestGetSmsSuccess(resultInfoBean.getResultInfo());
                            } else {
                                presenterListener.onFailure(resultInfoBean.getResultInfo());
                            }
                        }catch (Exception e){
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport-level failure reaches the listener only as the generic error
                        // string; the exception itself just goes to the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Checks the number first and then the code. The code must be non-empty and at least 6
     * characters: "12345" is rejected with a toast, while "123456" and anything longer are sent.
     */
    public void requestLoginMsg(String mobile, String code) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }

        if (TextUtils.isEmpty(code) || code.length() < 6){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_verifycode_null));
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobile", desUtils.ebotongEncrypto(mobile));
        // The number and the code are encrypted separately, each with the same DesUtils.
        parameters.put("validateCode", desUtils.ebotongEncrypto(code));

        AzpTokenRetrofit.create(UserApi.class)
                .requestLoginMsg(RetrofitRequestUtils.addPublicParam(desUtils, parameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            // On 1001, the token, userCode and mobile from the item are written
                            // and committed before the listener is told. This means the next
                            // screen can already read them, and LoginPhoneFragment later pre-fills
                            // the phone field from the same "mobile" key. A null item throws
                            // inside the try and is reported as the data-error message.
                            LoginPswBean loginPswBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(), LoginPswBean.class);
                            if (loginPswBean.getResult() == 1001) {
                                SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(AzpApp.getInstance());
                                LoginPswBean.ItemBean itemBean = loginPswBean.getItem();
                                sharedPrefUtil.putString("token", itemBean.getToken());
                                sharedPrefUtil.putString("userCode", itemBean.getUserCode());
                                sharedPrefUtil.putString("mobile", itemBean.getMobile());
                                sharedPrefUtil.commit();
                                presenterListener.onRequestLoginMsgSuccess(loginPswBean);
                            } else {
                                presenterListener.onFailure(loginPswBean.getResultInfo());
                            }
                        }catch (Exception e){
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

}
