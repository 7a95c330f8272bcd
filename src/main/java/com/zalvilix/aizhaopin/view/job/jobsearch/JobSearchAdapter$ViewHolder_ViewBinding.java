/*
 * Connects the ten views of a job row layout to the fields of JobSearchAdapter.ViewHolder, and
 * unbind clears them again. Each lookup uses the row view passed by the holder's constructor, so
 * ids are searched only inside that row.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class JobSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private JobSearchAdapter.ViewHolder target;

    /**
     * Every field is required: a missing or mistyped id in the row layout makes the lookup fail,
     * and the message names the field.
     */
    @UiThread
    public JobSearchAdapter$ViewHolder_ViewBinding(JobSearchAdapter.ViewHolder target,
                                                   View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_home_job_distance, "field 'tvDistance'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_home_job_from, "field 'tvFrom'", TextView.class);
        target.tvAdr = Utils.findRequiredViewAsType(source, R.id.tv_home_job_adr, "field 'tvAdr'", TextView.class);
        target.tvEduc = Utils.findRequiredViewAsType(source, R.id.tv_home_job_educ, "field 'tvEduc'", TextView.class);
        target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_home_job_life, "field 'tvLife'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_home_job_company_name, "field 'tvCompany'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_job_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_job_date, "field 'tvDate'", TextView.class);
        // rcyFlicker is the nested list that onBindViewHolder fills with the job's comma-separated
        // points.
        target.rcyFlicker = Utils.findRequiredViewAsType(source, R.id.rcy_home_job_flicker, "field 'rcyFlicker'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobSearchAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvDistance = null;
        target.tvFrom = null;
        target.tvAdr = null;
        target.tvEduc = null;
        target.tvLife = null;
        target.tvCompany = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.rcyFlicker = null;
    }
}
