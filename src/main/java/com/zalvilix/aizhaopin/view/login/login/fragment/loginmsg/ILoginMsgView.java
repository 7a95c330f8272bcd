/*
 * Callbacks through which LoginMsgPresenter tells the phone-login screen that a code was sent or
 * that login succeeded.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg;

import com.zalvilix.aizhaopin.entry.LoginPswBean;

public interface ILoginMsgView {
    void onRequestLoginMsgVerifySuccess(String resultInfo);

    void onRequestLoginMsgSuccess(LoginPswBean loginPswBean);
}
