/*
 * Screen callbacks for loaded personal info or a failure message.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import com.zalvilix.aizhaopin.entry.PersonalInfoBean;

public interface IMineView {
    void onRequestPersonalInfoSuccess(PersonalInfoBean bean);
    void onFailure(String message);
}
