/*
 * Looks up the ten child views of a job row by id inside the source view and stores them in the
 * ViewHolder's fields. findRequiredViewAsType fails when an id is missing or the view found has
 * another type. unbind clears those same fields along with the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class HomePageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageListAdapter.ViewHolder target;

  @UiThread
  public HomePageListAdapter$ViewHolder_ViewBinding(HomePageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this view is missing or has the
    // wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_home_job_distance, "field 'tvDistance'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_home_job_from, "field 'tvFrom'", TextView.class);
    target.tvAdr = Utils.findRequiredViewAsType(source, R.id.tv_home_job_adr, "field 'tvAdr'", TextView.class);
    target.tvEduc = Utils.findRequiredViewAsType(source, R.id.tv_home_job_educ, "field 'tvEduc'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_home_job_life, "field 'tvLife'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_home_job_company_name, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_job_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_job_date, "field 'tvDate'", TextView.class);
    target.rcyFlicker = Utils.findRequiredViewAsType(source, R.id.rcy_home_job_flicker, "field 'rcyFlicker'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListAdapter.ViewHolder target = this.target;
    // Because the first call nulls target, unbind works only once, and a repeated call fails
    // loudly instead of doing nothing.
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
