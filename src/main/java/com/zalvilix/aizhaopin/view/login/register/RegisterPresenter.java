/*
 * Sits between the register screen and RegisterModel: it checks the phone number before
 * delegating, owns the SMS-button timer and relays model results to the view. onDestroy sets a
 * flag that blocks every success and error relay, so replies that arrive after the activity is
 * gone are dropped. onFailure shows its toast through the stored context whether or not the flag
 * is set.
 */
package com.zalvilix.aizhaopin.view.login.register;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.utils.MatcheUtils;
import com.zalvilix.aizhaopin.common.utils.TimeCount;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.LoginPswBean;

public class RegisterPresenter implements RegisterModel.OnRegisterPresenterListener {

    private static final String TAG = RegisterPresenter.class.getSimpleName();
    private Context mContext;
    private RegisterModel model;
    private IRegisterView view;
    private TimeCount time;
    /**
     * Set by onDestroy; nothing in this class sets it back to false.
     */
    private boolean isActivityDestroy;

    public RegisterPresenter(Context mContext, IRegisterView view, Button button) {
        this.mContext = mContext;
        this.view = view;
        model = new RegisterModel(mContext, this);
        isActivityDestroy = false;
        if (time != null) {
            time.cancel();
        }
        // TimeCount receives the context, 60800, 1000 and the SMS button. It is started only by
        // startCountDown after a successful SMS reply and is cancelled by cancelTimer.
        time = new TimeCount(mContext, 60800L, 1000L, button);
    }

    /**
     * An empty or malformed number gets a toast and no SMS request is sent.
     */
    public void requestGetRegisterSms(String mobile) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        model.requestGetRegisterSms(mobile);
    }

    /**
     * Only the phone is checked here; password and code checks happen in the model.
     */
    public void requestRegister(String mobile, String password, String verifyCode) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        model.requestRegister(mobile, password, verifyCode);
    }

    public void requestLoginPsw(String mobile, String loginPwd) {
        if (TextUtils.isEmpty(mobile) || !MatcheUtils.isMobileNumber(mobile)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        if (TextUtils.isEmpty(loginPwd) || !MatcheUtils.ispsd(loginPwd)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_psw_hint));
            return;
        }
        model.requestLoginPsw(mobile, loginPwd);
    }

    /**
     * Called by the view on SMS success; time is always non-null after construction.
     */
    public void startCountDown() {
        time.start();
    }

    public void cancelTimer() {
        if (time != null) {
            time.cancel();
        }
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onFailure(int code, String message) {

    }

    /**
     * Errors from all three requests arrive here and are forwarded to the view's SMS-error
     * callback.
     */
    @Override
    public void onError(String message) {
        if (!isActivityDestroy) {
            view.onRequestGetRegisterSmsError(message);
        }
    }

    @Override
    public void onRequestGetRegisterSmsSuccess(String message) {
        if (!isActivityDestroy) {
            view.onRequestGetRegisterSmsSuccess(message);
        }
    }

    @Override
    public void onRequestRegisterSuccess(String message) {
        if (!isActivityDestroy) {
            view.onRequestRegisterSuccess(message);
        }
    }

    @Override
    public void onRequestLoginPswSuccess(LoginPswBean bean) {
        if (!isActivityDestroy) {
            view.onRequestLoginPswSuccess(bean);
        }
    }
}
