/*
 * Fills the six TextView fields of InviteListAdapter.ViewHolder from one inflated row view, and
 * can clear them again. ButterKnife.bind in the ViewHolder constructor resolves to this class by
 * its name, once per created holder.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteListAdapter.ViewHolder target;

  @UiThread
  public InviteListAdapter$ViewHolder_ViewBinding(InviteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout. A missing one makes the lookup throw with the quoted
    // field name, so a layout change that drops one of these ids fails as soon as a holder is
    // created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_home_job_des, "field 'tvDes'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_home_job_company, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_job_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_job_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_invite_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListAdapter.ViewHolder target = this.target;
    // As with the fragment binding, a second unbind throws; the adapter itself keeps no Unbinder
    // and never calls unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.tvCompany = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvState = null;
  }
}
