/*
 * Result callbacks for the job search screen: a network error, or a loaded page of matching jobs.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import com.zalvilix.aizhaopin.entry.SearchJobListBean;

/**
 * Describe: 工作搜索
 */
public interface IJobSearchView {

    void onNetError();

    void onRequestSearchJobListSuccess(SearchJobListBean bean);
}
