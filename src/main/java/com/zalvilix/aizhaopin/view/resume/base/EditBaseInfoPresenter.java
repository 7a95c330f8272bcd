/*
 * Mediates between the basic-info screen and EditBaseInfoModel: it forwards update requests to the
 * model and passes the model's callbacks on to IEditBaseInfoView. The model's requests are never
 * cancelled, so the isActivityDestroy flag set by onDestroy keeps callbacks that arrive after the
 * screen is gone from reaching the view.
 */
package com.zalvilix.aizhaopin.view.resume.base;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;

public class EditBaseInfoPresenter implements EditBaseInfoModel.OnPresenterListener {

    private static final String TAG = EditBaseInfoPresenter.class.getSimpleName();

    private IEditBaseInfoView view;
    private Context mContext;

    /**
     * Starts false, is set once by onDestroy and is never cleared, so a presenter is not meant to
     * be reused after its screen is destroyed.
     */
    private boolean isActivityDestroy;

    private EditBaseInfoModel model;

    public EditBaseInfoPresenter(Context mContext, IEditBaseInfoView view) {
        this.mContext = mContext;
        this.view = view;
        model = new EditBaseInfoModel(mContext, this);
        isActivityDestroy = false;
    }

    public void requestUpdateResumeBase(String code,String birthday,String isMarried,String
            mobile,String email,String workStatus,String households) {
        model.requestUpdateResumeBase(code,birthday,isMarried,mobile,email,workStatus,households);
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean bean) {
        if (!isActivityDestroy) {
            view.onRequestUpdateResumeBaseSuccess(bean);
        }
    }

    @Override
    public void onFailure(String error) {
        // The toast is shown before the destroy check, so the server's message still appears after
        // onDestroy; only the view callback is suppressed.
        ToastUtils.showToast(mContext, error);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String error) {
        // The error text is ignored here; the view only learns that the request failed.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int result, String des) {

    }

}
