/*
 * Fills a record row holder's five text fields from the row layout by id. unbind sets them back to
 * null once; calling it a second time throws IllegalStateException.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class RecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.ViewHolder target;

  @UiThread
  public RecordListAdapter$ViewHolder_ViewBinding(RecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id here must be present in the row layout, or the lookup throws and names the missing
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_home_job_des, "field 'tvDes'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_home_job_company, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_job_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_job_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.tvCompany = null;
    target.tvPrice = null;
    target.tvDate = null;
  }
}
