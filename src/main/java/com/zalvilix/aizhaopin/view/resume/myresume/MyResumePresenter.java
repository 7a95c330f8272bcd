/*
 * Sits between MyResumeActivity and MyResumeModel. Requests pass straight through to the model,
 * and model results reach the view only while isActivityDestroy is false. The activity must call
 * onDestroy when it ends so that late replies are dropped.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.entry.ResumeListItemBean;

public class MyResumePresenter implements MyResumeModel.OnPresenterListener{
    private static final String TAG = "MyResumePresenter";
    private Context mContext;
    private MyResumeModel model;
    private IMyResumeView view;
    /**
     * Set once by onDestroy and never cleared, so this presenter cannot be reused after its screen
     * ends.
     */
    private boolean isActivityDestroy;

    public MyResumePresenter(Context context, IMyResumeView iMyResumeView) {
        this.mContext = context;
        view = iMyResumeView;
        model = new MyResumeModel(context, this);
        isActivityDestroy = false;
    }

    public void requestResumeList() {
        model.requestResumeList();
    }

    public void requestDeleteResume(String resumeCode, String resumeState) {
        model.requestDeleteResume(resumeCode, resumeState);
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestResumeListSuccess(ResumeListItemBean resumeListItemBean) {
        if (!isActivityDestroy) {
            view.onRequestResumeListSuccess(resumeListItemBean);
        }
    }

    @Override
    public void onRequestDeleteResumeSuccess(ResultInfoBean resultInfoBean) {
        if (!isActivityDestroy) {
            view.onRequestDeleteResumeSuccess(resultInfoBean);
        }
    }

    @Override
    public void onFailure(int result, String resultInfo) {

    }

    @Override
    public void onFailure(String resultInfo) {
        // The toast runs before the destroyed check, using the context given at construction.
        ToastUtils.showToast(mContext, resultInfo);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String reason) {
        // The reason text is not shown; the view is only told to stop its spinner.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }
}
