/*
 * Binds the ten views of a HomePageListJobAdapter.ViewHolder job card, nine TextViews and the
 * rcyFlicker list, by id from the inflated row, and clears all ten on unbind.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class HomePageListJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageListJobAdapter.ViewHolder target;

  @UiThread
  public HomePageListJobAdapter$ViewHolder_ViewBinding(HomePageListJobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item_home_job_list_rcy row or has another
    // view type, so that layout must define all ten.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_home_job_distance, "field 'tvDistance'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_home_job_from, "field 'tvFrom'", TextView.class);
    target.tvAdr = Utils.findRequiredViewAsType(source, R.id.tv_home_job_adr, "field 'tvAdr'", TextView.class);
    target.tvEduc = Utils.findRequiredViewAsType(source, R.id.tv_home_job_educ, "field 'tvEduc'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_home_job_life, "field 'tvLife'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_home_job_company_name, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_job_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_job_date, "field 'tvDate'", TextView.class);
    // rcyFlicker is the nested horizontal list that HomePageListJobAdapter fills with highlight
    // tags.
    target.rcyFlicker = Utils.findRequiredViewAsType(source, R.id.rcy_home_job_flicker, "field 'rcyFlicker'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListJobAdapter.ViewHolder target = this.target;
    // Target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder no longer keeps the row's views.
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
