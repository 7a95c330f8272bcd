/*
 * Callbacks the presenter uses to hand an invite list page, or a failure, back to the screen.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import com.zalvilix.aizhaopin.entry.InviteListBean;

public interface IInviteView {
    void onRequestIntentSuccess(InviteListBean bean);
    void onNetError();
}
