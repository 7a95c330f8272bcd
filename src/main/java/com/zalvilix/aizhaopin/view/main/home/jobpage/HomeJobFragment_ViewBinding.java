/*
 * Connects HomeJobFragment's three @BindView fields to their views. ButterKnife.bind in the
 * fragment's initView creates this object, and the fragment's onDestroy calls unbind to clear them
 * again.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.MultipleStatusView;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;

public class HomeJobFragment_ViewBinding implements Unbinder {
    private HomeJobFragment target;

    @UiThread
    public HomeJobFragment_ViewBinding(HomeJobFragment target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredViewAsType(source, R.id.home_job_status_view, "field 'statusView'", MultipleStatusView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_frag_job_home, "field 'mRefreshView'", PullToRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_frag_job, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeJobFragment target = this.target;
        // Unbind may run only once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
