/*
 * Callbacks the basic-info screen implements to receive either a successful update result or a
 * failure signal.
 */
package com.zalvilix.aizhaopin.view.resume.base;

import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public interface IEditBaseInfoView {

    void onRequestUpdateResumeBaseSuccess(ResumeNewBean bean);

    void onNetError();
}
