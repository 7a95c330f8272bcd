/*
 * Sits between JobDetailsActivity and JobDetailsModel. Request methods pass the job code straight
 * to the model, and the model's callbacks reach the IJobDetailsView unless onDestroy has set the
 * destroy flag. Both failure paths end in onNetError.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.IsCanDeliveryBean;
import com.zalvilix.aizhaopin.entry.JobDetailsBean;
import com.zalvilix.aizhaopin.entry.JobDetailsDeliveryBean;

/**
 * description：JobDetailsPresenter 招聘详细信息的presenter层
 * projectName：aizhaopin
 */

public class JobDetailsPresenter implements JobDetailsModel.OnPresenterListener{

    private static final String TAG = "JobDetailsPresenter";

    private Context mContext;
    private IJobDetailsView view;
    private JobDetailsModel model;

    /**
     * Set once by onDestroy and never cleared. It is read on the main thread, where the model
     * delivers its results.
     */
    private boolean isActivityDestroy;

    public JobDetailsPresenter(Context mContext, IJobDetailsView view) {
        this.mContext = mContext;
        this.view = view;
        model = new JobDetailsModel(mContext,this);
        isActivityDestroy = false;
    }

    public void requestSaveDeliveryJob(String jobCode){
        model.requestSaveDeliveryJob(jobCode);
    }

    public void requestGetJobDetails(String jobCode){
        model.requestGetJobDetails(jobCode);
    }

    public void requestIsCanDelivery(String jobCode){
        model.requestIsCanDelivery(jobCode);
    }

    public void onDestroy(){
        isActivityDestroy = true;
    }

    @Override
    public void onRequestSaveDeliveryJobSuccess(JobDetailsDeliveryBean bean) {
        if(!isActivityDestroy){
            view.onRequestSaveDeliveryJobSuccess(bean);
        }
    }

    @Override
    public void onRequestGetJobDetailsSuccess(JobDetailsBean bean) {
        if(!isActivityDestroy){
            view.onRequestGetJobDetailsSuccess(bean);
        }

    }

    @Override
    public void onRequestIsCanDeliverySuccess(IsCanDeliveryBean bean) {
        if(!isActivityDestroy){
            view.onRequestIsCanDeliverySuccess(bean);
        }
    }

    @Override
    public void onFailure(int result, String msg) {

    }

    @Override
    public void onFailure(String msg) {
        // The toast comes before the flag check and uses the context given at construction, so it
        // appears even after onDestroy.
        ToastUtils.showToast(mContext,msg);
        if(!isActivityDestroy){
            view.onNetError();
        }
    }

    @Override
    public void onError(String msg) {
        // The message text is not shown here; only onNetError reaches the view.
        if(!isActivityDestroy){
            view.onNetError();
        }
    }

}
