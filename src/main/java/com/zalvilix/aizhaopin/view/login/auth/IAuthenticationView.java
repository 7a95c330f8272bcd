/*
 * Receives the server's message after a successful authentication.
 */
package com.zalvilix.aizhaopin.view.login.auth;

public interface IAuthenticationView {
    void onRequestAuthenticationSuccess(String data);

}
