/*
 * Callbacks through which HomeJobPresenter hands a parsed job page, or error text, to the
 * fragment.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import com.zalvilix.aizhaopin.entry.SearchJobListBean;

public interface IHomeJobView {


    void onRequestSearchJobListSuccess(SearchJobListBean searchJobListBean);

    void onRequestSearchJobListError(String error);
}
