/*
 * Callbacks the invite-detail screen receives from its presenter.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public interface IInviteDetailView {
    void onRequestUpdateInviteSuccess(ResultInfoBean resultInfoBean);
    void onNetError();
}
