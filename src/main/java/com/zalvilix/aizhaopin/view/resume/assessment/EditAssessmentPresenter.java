/*
 * Forwards the save request from the assessment screen to EditAssessmentModel and passes the
 * model's callbacks on to IEditAssessmentView. After onDestroy sets the destroyed flag, success
 * and error callbacks no longer reach the view, but a server-reported failure still shows its
 * message as a toast.
 */
package com.zalvilix.aizhaopin.view.resume.assessment;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.AssessmentBean;

public class EditAssessmentPresenter implements EditAssessmentModel.OnPresenterListener {

    private static final String TAG = "EditAssessmentPresenter";

    private Context mContext;
    private IEditAssessmentView view;
    private EditAssessmentModel model;

    private boolean isActivityDestroy;

    public EditAssessmentPresenter(Context mContext, IEditAssessmentView view) {
        this.mContext = mContext;
        this.view = view;
        // Registering itself as listener means every reply from the model comes back through this
        // class.
        this.model = new EditAssessmentModel(mContext, this);
        this.isActivityDestroy = false;
    }

    /**
     * 保存自我评价
     */
    public void requestSaveAssessment(String resumeCode, String selfAppraise) {
        model.requestSaveAssessment(resumeCode, selfAppraise);
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestSaveAssessmentSuccess(AssessmentBean assessmentBean) {
        if (!isActivityDestroy) {
            view.onRequestSaveAssessmentSuccess(assessmentBean);
        }
    }

    @Override
    public void onFailure(String message) {
        // A server-reported failure shows the server text as a toast and then also calls
        // onNetError, so a live view shows its own data-error toast as well.
        ToastUtils.showToast(mContext, message);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onError(String message) {
        if (!isActivityDestroy) {
            // The message string is not passed on; the view decides what to show.
            view.onNetError();
        }
    }

}
