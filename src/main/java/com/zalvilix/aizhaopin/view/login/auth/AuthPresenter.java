/*
 * Passes authentication requests to AuthModel and routes its callbacks. Success goes to
 * IAuthenticationView unless onDestroy has set isActivityDestroy; failures and errors are shown as
 * toasts either way.
 */
package com.zalvilix.aizhaopin.view.login.auth;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;

public class AuthPresenter implements AuthModel.OnAuthPresenterListener {

    private static final String TAG = AuthPresenter.class.getSimpleName();
    private Context mContext;
    private AuthModel model;
    private IAuthenticationView view;
    /**
     * Set by onDestroy; only the success path checks it.
     */
    private boolean isActivityDestroy;

    public AuthPresenter(Context mContext, IAuthenticationView view) {
        this.mContext = mContext;
        this.view = view;
        model = new AuthModel(mContext, this);
        isActivityDestroy = false;
    }

    public void requestAuthentication(String name, String idNumber) {
        model.requestAuthentication(name,idNumber);
    }
    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestAuthSuccess(String data) {
        if(!isActivityDestroy) {
            view.onRequestAuthenticationSuccess(data);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * Failure and error messages are toasted without checking isActivityDestroy.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

}
