/*
 * Connects the job experience editing screen to EditJobExperienceModel. Calls from the screen are
 * forwarded unchanged, and the model's outcomes are passed back to IEditJobExperienceView. The
 * model's requests keep running after the screen is gone, so a flag set by onDestroy stops late
 * results from reaching the view. A failure that carries a message shows it as a toast and then
 * notifies the view.
 */
package com.zalvilix.aizhaopin.view.resume.jobexper;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.EditJobExperienceBean;
import com.zalvilix.aizhaopin.entry.JobExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public class EditJobExperiencePresenter implements EditJobExperienceModel.OnPresenterListener {

    private EditJobExperienceModel model;

    private IEditJobExperienceView view;

    private Context mContext;

    private static final String TAG = "EditJobExperiencePresenter";

    /**
     * Starts false. Once onDestroy sets it, nothing resets it, so one presenter serves one screen
     * lifetime.
     */
    private boolean isActivityDestroy;

    public EditJobExperiencePresenter(Context context, IEditJobExperienceView iView){
        this.mContext = context;
        this.view = iView;
        // The model gets this presenter as its listener, so every request outcome comes back
        // through the methods below.
        model = new EditJobExperienceModel(context, this);
        isActivityDestroy = false;
    }

    public void requestSaveJobExperience(String code,String resumeCode,String name,String position,
             String address,String startTime,String endTime,String duty){
        model.requestSaveJobExperience(code, resumeCode, name, position, address,
                startTime, endTime, duty);
    }

    public void requestDelJobExperience(String code,String resumeCode){
        model.requestDelJobExperience(code, resumeCode);
    }

    public void requestGetJobExperience(String code){
        model.requestGetJobExperience(code);
    }

    /**
     * Call this from the screen's own destroy. It only mutes callbacks and does not cancel
     * requests already sent.
     */
    public void onDestroy(){
        isActivityDestroy = true;
    }

    @Override
    public void onRequestSaveJobExperienceSuccess(EditJobExperienceBean bean) {
        if (!isActivityDestroy) {
            view.onRequestSaveJobExperienceSuccess(bean);
        }
    }

    @Override
    public void onRequestDelJobExperienceSuccess(ResultInfoBean bean) {
        if (!isActivityDestroy) {
            view.onRequestDelJobExperienceSuccess(bean);
        }
    }

    @Override
    public void onRequestGetJobExperienceSuccess(JobExperienceDetailsBean bean) {
        if (!isActivityDestroy) {
            view.onRequestGetJobExperienceSuccess(bean);
        }
    }

    /**
     * The info is either the server's resultInfo or the result code as text. It is toasted, and
     * then the view gets the same onNetError used for errors.
     */
    @Override
    public void onFailure(String info) {
        ToastUtils.showToast(mContext, info);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int code, String info) {

    }

    /**
     * The error string is not shown here. The view is only notified.
     */
    @Override
    public void onError(String info) {
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }
}
