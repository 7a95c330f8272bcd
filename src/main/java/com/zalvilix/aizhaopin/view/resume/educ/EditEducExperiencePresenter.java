/*
 * Connects the education-experience screen to EditEducExperienceModel, passing save, delete and
 * fetch requests straight through and relaying the model's callbacks to IEditEducExperienceView.
 * Every callback that touches the view first checks isActivityDestroy, which onDestroy sets. The
 * check is needed because the model's requests keep running and may answer after the screen is
 * gone. All callbacks arrive on the main thread, since the model observes its replies there.
 */
package com.zalvilix.aizhaopin.view.resume.educ;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.EditEducExperienceBean;
import com.zalvilix.aizhaopin.entry.EducExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public class EditEducExperiencePresenter implements EditEducExperienceModel.OnPresenterListener {

    private static final String TAG = EditEducExperiencePresenter.class.getSimpleName();

    private IEditEducExperienceView view;
    private Context mContext;

    /**
     * Starts false and becomes true only in onDestroy; nothing resets it.
     */
    private boolean isActivityDestroy;

    private EditEducExperienceModel model;

    public EditEducExperiencePresenter(Context mContext, IEditEducExperienceView view) {
        this.mContext = mContext;
        this.view = view;
        // The model is given this presenter as its listener, so every reply comes back through the
        // methods below.
        model = new EditEducExperienceModel(mContext, this);
        isActivityDestroy = false;
    }
    public void requestSaveEducExperience(String code,String resumeCode,String
            name, String startTime, String endTime, String grade,String major) {
        model.requestSaveEducExperience(code,resumeCode,name,startTime,endTime,grade,major);
    }

    public void requestDelEducExperience(String code,String resumeCode) {
        model.requestDelEducExperience(code,resumeCode);
    }
    public void requestGetEducExperience(String code) {
        model.requestGetEducExperience(code);
    }

    /**
     * Call this when the screen is destroyed. It does not stop requests already in flight; it only
     * stops their results from reaching the view.
     */
    public void onDestroy() {
        isActivityDestroy = true;
    }


    @Override
    public void onRequestSaveEducExperienceSuccess(EditEducExperienceBean bean) {
        if (!isActivityDestroy) {
            view.onRequestSaveEducExperienceSuccess(bean);
        }
    }

    @Override
    public void onRequestDelEducExperienceSuccess(ResultInfoBean bean) {
        if (!isActivityDestroy) {
            view.onRequestDelEducExperienceSuccess(bean);
        }
    }

    @Override
    public void onRequestGetEducExperienceSuccess(EducExperienceDetailsBean bean) {
        if (!isActivityDestroy) {
            view.onRequestGetEducExperienceSuccess(bean);
        }
    }

    @Override
    public void onFailure(String error) {
        // The toast uses mContext and is shown even after onDestroy; only the view callback is
        // guarded. Failures of save, delete and fetch all reach the view as the same onNetError.
        ToastUtils.showToast(mContext, error);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String error) {
        // The error text from the model is dropped; the view gets the same onNetError as it does
        // for a server failure.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int result, String des) {

    }

}
