/*
 * Callbacks through which JobDetailsPresenter hands results to the job details screen: one per
 * successful request type, plus onNetError, which the presenter calls for both failure codes and
 * errors.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import com.zalvilix.aizhaopin.entry.IsCanDeliveryBean;
import com.zalvilix.aizhaopin.entry.JobDetailsBean;
import com.zalvilix.aizhaopin.entry.JobDetailsDeliveryBean;

/**
 * description：IJobDetailsView 招聘详细的IView接口
 * projectName：aizhaopin
 */

public interface IJobDetailsView {


    void onRequestSaveDeliveryJobSuccess(JobDetailsDeliveryBean bean);

    void onRequestGetJobDetailsSuccess(JobDetailsBean bean);

    void onRequestIsCanDeliverySuccess(IsCanDeliveryBean bean);

    void onNetError();
}
