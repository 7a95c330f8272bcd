/*
 * Callbacks the assessment presenter uses to report a saved assessment or any failure to the
 * screen.
 */
package com.zalvilix.aizhaopin.view.resume.assessment;

import com.zalvilix.aizhaopin.entry.AssessmentBean;

public interface IEditAssessmentView {

    void onRequestSaveAssessmentSuccess(AssessmentBean assessmentBean);

    void onNetError();
}
