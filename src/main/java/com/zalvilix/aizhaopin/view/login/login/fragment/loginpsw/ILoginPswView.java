/*
 * Callbacks through which the presenter hands the outcome of a password login back to the screen.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw;

import com.zalvilix.aizhaopin.entry.LoginPswBean;

public interface ILoginPswView {
    void onRequestLoginPswSuccess(LoginPswBean data);

    void onRequestLoginPswFailure(String msg);
}
