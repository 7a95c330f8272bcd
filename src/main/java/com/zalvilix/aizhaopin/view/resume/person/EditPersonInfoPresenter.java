/*
 * Connects IEditPersonInfoView to EditPersonInfoModel. It forwards the save request unchanged to a
 * model it creates for itself, and it receives that model's callbacks as its OnPresenterListener.
 * The isActivityDestroy flag, set by onDestroy, gates every call into the view, so results that
 * arrive after the screen is torn down are dropped. The view's teardown needs to call onDestroy
 * for that to happen.
 */
package com.zalvilix.aizhaopin.view.resume.person;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;

/***
 * 修改个人信息
 */

public class EditPersonInfoPresenter implements EditPersonInfoModel.OnPresenterListener {

    private static final String TAG = "EditPersonInfoPresenter";
    private IEditPersonInfoView view;
    private EditPersonInfoModel model;
    private Context mContext;   // 上下文对象
    /**
     * This flag only ever goes from false to true, so a presenter cannot be reused after
     * onDestroy.
     */
    private boolean isActivityDestroy = false;  // 是否已经销毁

    public EditPersonInfoPresenter(Context context, IEditPersonInfoView view) {
        this.mContext = context;
        this.view = view;
        // The presenter passes itself as the listener, so the model's main-thread callbacks come
        // back to the overrides below.
        model = new EditPersonInfoModel(mContext,this);

    }

    /**
     * 新增或者保存 简历基本信息
     * @param name 姓名
     * @param sex 性别
     * @param currentCompanyName 当前公司名称
     * @param currentIndustry 当前行业
     * @param workYear 工作时间
     * @param currentPosition 当前职位名称
     * @param domicile 居住地
     */
    public void requestUpdateResumeBase(String resumeCode,String name,int sex,String currentCompanyName,
                                        String currentIndustry,String workYear,String currentPosition,
                                        String domicile) {
        model.requestUpdateResumeBase(resumeCode,name, sex, currentCompanyName,
                currentIndustry, workYear, currentPosition,domicile);
    }




    /**
     * 销毁activity时标记
     */
    public void onDestroy(){
        // Requests already in flight still complete. Only their delivery to the view is
        // suppressed.
        isActivityDestroy = true;
    }

    /**
     *  新增或者保存 简历基本信息
     */
    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeBaseBean) {

        // A success after destroy is silently discarded.
        if (!isActivityDestroy) {
            view.onRequestUpdateResumeBaseSuccess(resumeBaseBean);
        }
    }

    /**
     * 错误信息提示
     * @param msg 提示信息
     */
    @Override
    public void onFailure(String msg) {
        // The toast uses the held context and is shown whether or not the flag is set. Only the
        // view callback is guarded.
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
        // The error text is not passed on. The view only gets the generic onNetError signal.
        if (!isActivityDestroy) {
        view.onNetError();
        }
    }


}
