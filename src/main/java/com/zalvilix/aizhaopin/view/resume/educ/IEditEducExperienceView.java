/*
 * Callbacks the education-experience screen implements to receive a network error and the success
 * replies for saving, deleting and loading one entry.
 */
package com.zalvilix.aizhaopin.view.resume.educ;

import com.zalvilix.aizhaopin.entry.EditEducExperienceBean;
import com.zalvilix.aizhaopin.entry.EducExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public interface IEditEducExperienceView {
    void onNetError();
    void onRequestSaveEducExperienceSuccess(EditEducExperienceBean data);
    void onRequestDelEducExperienceSuccess(ResultInfoBean data);
    void onRequestGetEducExperienceSuccess(EducExperienceDetailsBean data);
}
