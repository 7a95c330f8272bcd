/*
 * Callbacks that report a resume update's result bean or a network error.
 */
package com.zalvilix.aizhaopin.view.resume.intention;

import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public interface IEditJobIntentView {
    void onRequestUpdateResumeBaseSuccess(ResumeNewBean bean);
    void onNetError();
}
