/*
 * Connects JobSearchActivity's annotated fields to the views of its layout and sends clicks on the
 * city label and the search button to onViewClicked. The constructor looks up each id in the
 * source view and assigns the result to the activity. unbind undoes this, clearing the fields and
 * removing the two click listeners, and may run only once.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;

public class JobSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private JobSearchActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View locationSelectView;
    private View filtrateView;

    @UiThread
    public JobSearchActivity_ViewBinding(JobSearchActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobSearchActivity_ViewBinding(JobSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has the wrong type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_job_search_search, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_home_location_select, "field 'tvLocationSelect' and method 'onViewClicked'");
        target.tvLocationSelect = Utils.castView(view, R.id.tv_home_location_select, "field 'tvLocationSelect'", TextView.class);
        locationSelectView = view;
        // The debouncing listener drops clicks that follow each other too closely, then passes one
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_job_search_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_job_search_filtrate, "field 'tvFiltrate'", TextView.class);
        filtrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_job_search, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_job_search, "field 'mRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobSearchActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvLocationSelect = null;
        target.tvFiltrate = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;

        locationSelectView.setOnClickListener(null);
        locationSelectView = null;
        filtrateView.setOnClickListener(null);
        filtrateView = null;
    }
}
