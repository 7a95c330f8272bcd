/*
 * Callbacks the register screen implements so its presenter can report SMS, registration and
 * password-login results back to it.
 */
package com.zalvilix.aizhaopin.view.login.register;

import com.zalvilix.aizhaopin.entry.LoginPswBean;

public interface IRegisterView {
    void onRequestGetRegisterSmsSuccess(String message);

    void onRequestGetRegisterSmsError(String message);

    void onRequestRegisterSuccess(String message);

    void onRequestLoginPswSuccess(LoginPswBean bean);
}
