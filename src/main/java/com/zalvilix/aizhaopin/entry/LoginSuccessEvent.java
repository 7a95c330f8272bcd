/*
 * Carries one package-visible int, state, which stays zero until set.
 */
package com.zalvilix.aizhaopin.entry;

public class LoginSuccessEvent {
    int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
