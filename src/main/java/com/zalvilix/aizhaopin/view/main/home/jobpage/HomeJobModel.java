/*
 * Only stores the Context given by HomeJobPresenter, which creates it but calls no methods on it.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import android.content.Context;

public class HomeJobModel {
    private static String TAG = HomeJobModel.class.getSimpleName();

    private Context mContext;

    public HomeJobModel(Context mContext){
        this.mContext = mContext;
    }
}
