/*
 * Callbacks through which the resume presenter reports a created base resume, a loaded resume, a
 * failure or a network error.
 */
package com.zalvilix.aizhaopin.view.resume.add;

import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public interface IResumeNewView {
    void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean);

    void onRequestResumeDetailsSuccess(ResumeDetailsBean resumeNewBean);

    void onFail(String msg);

    void onNetError();
}
