/*
 * Forwards search requests to JobSearchModel and relays its results to an IJobSearchView. View
 * callbacks are dropped once onDestroy has set isActivityDestroy. The class also offers a
 * scroll-position check for a RecyclerView.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;

public class JobSearchPresenter implements JobSearchModel.OnPresenterListener {

    private static final String TAG = JobSearchPresenter.class.getSimpleName();
    private Context mContext;
    private JobSearchModel model;
    private IJobSearchView view;
    /**
     * Set by onDestroy; once true, results from requests still in flight no longer reach the view.
     */
    private boolean isActivityDestroy;

    public JobSearchPresenter(Context mContext, IJobSearchView view) {
        this.mContext = mContext;
        this.view = view;
        model = new JobSearchModel(mContext, this);
        isActivityDestroy = false;
    }

    public void requestSearchJobList(String jobPlace, String jobName, int pageStart,int pageLimit) {
        model.requestSearchJobList(jobPlace, jobName, pageStart, pageLimit);
    }
    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestSearchJobListSuccess(SearchJobListBean bean) {
        if(!isActivityDestroy) {
            view.onRequestSearchJobListSuccess(bean);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onFailure(String msg) {
        // The toast is shown even after destroy; only the view callback is guarded by the flag.
        ToastUtils.showToast(mContext,msg);
        if(!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String msg) {
        if(!isActivityDestroy) {
            ToastUtils.showToast(mContext,msg);
            view.onNetError();
        }
    }

    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range, e.g.
     * extent 800 plus offset 1200 against range 2000 gives true; a null view gives false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
