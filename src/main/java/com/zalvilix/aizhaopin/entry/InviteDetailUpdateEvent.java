/*
 * Carries one int, state, which stays zero until set.
 */
package com.zalvilix.aizhaopin.entry;

public class InviteDetailUpdateEvent {
    int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
