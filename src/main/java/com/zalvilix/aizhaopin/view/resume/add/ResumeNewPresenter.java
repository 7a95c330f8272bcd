/*
 * Connects the new-resume view to ResumeNewModel: calls from the view are forwarded to the model,
 * and the model's callbacks come back here before reaching the view. A destroyed flag set by
 * onDestroy stops late replies from reaching the view, except for the toast in onFailure(String),
 * which is shown either way.
 */
package com.zalvilix.aizhaopin.view.resume.add;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public class ResumeNewPresenter implements ResumeNewModel.OnPresenterListener {
    private static final String TAG = "EditBaseInfoPresenter";

    private Context mContext;
    private IResumeNewView view;
    private ResumeNewModel model;

    private boolean isActivityDestroy;//Activity是否销毁

    public ResumeNewPresenter(Context mContext, IResumeNewView view) {
        this.mContext = mContext;
        this.view = view;
        // The presenter registers itself as the model's listener, so every model reply routes
        // through the checks below.
        this.model = new ResumeNewModel(mContext, this);
        this.isActivityDestroy = false;
    }

    /**
     * 请求简历详情
     */
    public void requestResumeDetails(String resumeCode){
        model.requestResumeDetails(resumeCode);
    }

    /**
     * 修改基本信息
     */
    public void requestUpdateResumeBase() {
        model.requestUpdateResumeBase();
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Only sets the flag; requests already in flight still complete and call back, but the
        // view methods are skipped from then on.
        isActivityDestroy = true;
    }

    @Override
    public void onRequestResumeDetailsSuccess(ResumeDetailsBean resumeDetailsBean) {
        if (!isActivityDestroy) {
            view.onRequestResumeDetailsSuccess(resumeDetailsBean);
        }
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean newBean) {
        if (!isActivityDestroy) {
            view.onRequestUpdateResumeBaseSuccess(newBean);
        }
    }

    @Override
    public void onFailure(String message) {
        // The toast runs before the destroyed check, so the message still shows after onDestroy.
        ToastUtils.showToast(mContext, message);
        if (!isActivityDestroy) {
            view.onFail(message);
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onError(String message) {
        if (!isActivityDestroy) {
            // The message text is dropped; the view only gets a parameterless onNetError.
            view.onNetError();
        }
    }

}
