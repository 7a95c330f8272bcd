/*
 * Connects the job-intention edit view to EditJobIntentModel. It builds the model with itself as
 * the listener, forwards update requests unchanged, and relays results back to the view. After
 * onDestroy sets isActivityDestroy, view callbacks are skipped so a late response does not touch a
 * finished screen.
 */
package com.zalvilix.aizhaopin.view.resume.intention;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public class EditJobIntentPresenter implements EditJobIntentModel.OnPresenterListener {
    private static final String TAG = "EditBaseInfoPresenter";
    private Context mContext;
    private EditJobIntentModel model;
    private IEditJobIntentView view;
    /**
     * Starts false, is set to true only by onDestroy and is never reset.
     */
    private boolean isActivityDestroy;

    public EditJobIntentPresenter(Context context, IEditJobIntentView view) {
        this.mContext = context;
        this.view = view;

        this.model = new EditJobIntentModel(mContext, this);

        this.isActivityDestroy = false;
    }

    public void requestUpdateResumeBase(String code, String expectPosition, String expectVocationAbility, String expectIndustry, String currentSalary, String expectSalary, String workType, String expectWorkAddr) {
        model.requestUpdateResumeBase(code, expectPosition, expectVocationAbility, expectIndustry, currentSalary, expectSalary, workType, expectWorkAddr);
    }

    public void onDestroy() {
        this.isActivityDestroy = true;
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean info) {
        if (!isActivityDestroy) {
            view.onRequestUpdateResumeBaseSuccess(info);
        }
    }

    @Override
    public void onFailure(String msg) {
        // The toast is shown before the destroy check, so a server failure message still appears
        // after onDestroy.
        ToastUtils.showToast(this.mContext, msg);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onError(String error) {
        // The error text is not shown; the view only learns that a network error occurred.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

}
