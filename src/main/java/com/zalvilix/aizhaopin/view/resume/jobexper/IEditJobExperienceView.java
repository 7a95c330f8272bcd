/*
 * Callbacks the presenter uses to give the screen a saved entry, a delete result or fetched
 * details, or to report any failure through onNetError.
 */
package com.zalvilix.aizhaopin.view.resume.jobexper;

import com.zalvilix.aizhaopin.entry.EditJobExperienceBean;
import com.zalvilix.aizhaopin.entry.JobExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public interface IEditJobExperienceView {
    void onRequestSaveJobExperienceSuccess(EditJobExperienceBean bean);
    void onRequestDelJobExperienceSuccess(ResultInfoBean bean);
    void onRequestGetJobExperienceSuccess(JobExperienceDetailsBean bean);
    void onNetError();
}
