/*
 * Connects IEditProjectExperienceView to EditProjectExperienceModel for the project-experience
 * screen. Each public request method forwards its arguments unchanged to the model, which the
 * presenter creates with itself as the listener. Each model callback is relayed to the matching
 * view method only while isActivityDestroy is false. onFailure is the exception: it always shows a
 * toast before that check. The view's teardown needs to call onDestroy so that late responses are
 * dropped.
 */
package com.zalvilix.aizhaopin.view.resume.project;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.CompanyNameListBean;
import com.zalvilix.aizhaopin.entry.EditProjectExperienceBean;
import com.zalvilix.aizhaopin.entry.ProjectExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

/**
 * 项目经验
 */

public class EditProjectExperiencePresenter implements EditProjectExperienceModel.OnPresenterListener {

    private static final String TAG = "EditProjectExperiencePresenter";
    private IEditProjectExperienceView view;
    private EditProjectExperienceModel model;
    private Context mContext;   // 上下文对象
    /**
     * Set once by onDestroy and never reset. It guards every call into the view.
     */
    private boolean isActivityDestroy = false;  // 是否已经销毁

    public EditProjectExperiencePresenter(Context context, IEditProjectExperienceView view) {
        this.mContext = context;
        this.view = view;
        // Registering this presenter as the listener routes all four operations' outcomes back
        // through the overrides below.
        model = new EditProjectExperienceModel(mContext,this);

    }

    /**
     * 保存项目经验
     */
    public void requestSaveProjectExperience(String code,String resumeCode,
                                             String workCode,String projectName,
                                             String positionName,String companyName,
                                             String startTime,String endTime,String description,
                                             String duty,String achievement) {
        // The arguments are passed in the same order the model declares them. Positional String
        // parameters are easy to swap, so keep the order in step with the model.
        model.requestSaveProjectExperience(code,resumeCode, workCode, projectName, positionName, companyName,
                startTime,endTime,description,duty,achievement);
    }
    /**
     * Delete and fetch take the same pair, code and resumeCode. Empty values are simply left out
     * of the request.
     */
    public void requestDelProjectExperience(String code,String resumeCode) {
        model.requestDelProjectExperience(code,resumeCode);
    }

    /**
     * Fetches one project experience's details. The result reaches the view through
     * onRequestGetProjectExperienceSuccess.
     */
    public void requestGetProjectExperience(String code,String resumeCode) {
        model.requestGetProjectExperience(code,resumeCode);
    }

    /**
     * 获取工作经验公司名称列表
     */
    public void requestGetCompanyNameList(String resumeCode) {
        // The result arrives through onRequestGetCompanyNameListSuccess, or through onFailure with
        // the result code as its message.
        model.requestGetCompanyNameList(resumeCode);
    }
    /**
     * 销毁activity时标记
     */
    public void onDestroy(){
        // Calls already sent still finish. Their results just stop reaching the view.
        isActivityDestroy = true;
    }


    @Override
    public void onRequestSaveProjectExperienceSuccess(EditProjectExperienceBean editProjectExperienceBean) {
        // Each success relay follows the same rule: deliver while the screen is alive, otherwise
        // drop the result silently.
        if (!isActivityDestroy) {
            view.onRequestSaveProjectExperienceSuccess(editProjectExperienceBean);
        }
    }

    @Override
    public void onRequestDelProjectExperienceSuccess(ResultInfoBean resultInfoBean) {
        // Delete success hands the view the raw ResultInfoBean with its result code and info.
        if (!isActivityDestroy) {
            view.onRequestDelProjectExperienceSuccess(resultInfoBean);
        }
    }

    @Override
    public void onRequestGetProjectExperienceSuccess(ProjectExperienceDetailsBean projectExperienceDetailsBean) {
        // The details bean is passed through unchanged.
        if (!isActivityDestroy) {
            view.onRequestGetProjectExperienceSuccess(projectExperienceDetailsBean);
        }
    }

    @Override
    public void onRequestGetCompanyNameListSuccess(CompanyNameListBean companyNameListBean) {
        // The company name list is passed through unchanged for the view to display.
        if (!isActivityDestroy) {
            view.onRequestGetCompanyNameListSuccess(companyNameListBean);
        }
    }

    /**
     * 错误信息提示
     * @param msg 提示信息
     */
    @Override
    public void onFailure(String msg) {
        // The toast fires even after onDestroy, using the held context. Only onNetError is guarded
        // by the flag.
        ToastUtils.showToast(mContext,msg);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int resultCode, String msg) {

    }

    /**
     * 错误信息提示
     * @param error 错误信息
     */
    @Override
    public void onError(String error) {
        // The error string is dropped here. The view gets only the generic onNetError signal.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }


}
