/*
 * Sits between LoginPswFragment and LoginPswModel: it validates input, starts the model's request,
 * and relays the model's outcome to the view. A flag set by onDestroy makes every later relayed
 * callback return early, so a reply arriving after the fragment is gone never reaches it.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.utils.MatcheUtils;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.LoginPswBean;

public class LoginPswPresenter implements LoginPswModel.OnLoginPswPresenterListener {

    private final static String TAG = "LoginPswPresenter";
    private Context mContext;
    /**
     * Becomes true only in onDestroy and is never reset, so a presenter cannot be reused after
     * destruction.
     */
    private boolean isActivityDestroy;
    private ILoginPswView view;
    private LoginPswModel model;


    public LoginPswPresenter(Context context, ILoginPswView view) {
        mContext = context;
        this.view = view;
        model = new LoginPswModel(context, this);
        isActivityDestroy = false;
    }

    /**
     * 调用登录接口
     */
    public void requestLoginPsw(String phone, String password) {
        // Empty or badly formed input shows a toast and returns without starting a request.
        if (TextUtils.isEmpty(phone) || !MatcheUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_phone_null));
            return;
        }
        if (TextUtils.isEmpty(password) || !MatcheUtils.ispsd(password)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_register_psw_hint));
            return;
        }
        model.requestLoginPsw(phone, password);
    }

    public void requestGetRegisterSms(String phone) {
        Log.e(TAG, "requestGetRegisterSms");
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestLoginPswSuccess(LoginPswBean data) {
        if (isActivityDestroy) return;
        view.onRequestLoginPswSuccess(data);
    }

    @Override
    public void onFailure(String msg) {
        if (isActivityDestroy) return;
        // Failures and errors reach the view through the same method, so the view cannot tell a
        // server rejection from a local error.
        view.onRequestLoginPswFailure(msg);
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onError(String msg) {
        if (isActivityDestroy) return;
        view.onRequestLoginPswFailure(msg);
    }
}
