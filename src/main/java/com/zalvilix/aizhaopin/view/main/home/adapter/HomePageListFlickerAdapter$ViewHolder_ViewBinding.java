/*
 * Binds HomePageListFlickerAdapter.ViewHolder's tvName to the tv_home_flicker_name view of an
 * item_home_job_list_flicker_rcy row, and releases it on unbind.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class HomePageListFlickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageListFlickerAdapter.ViewHolder target;

  @UiThread
  public HomePageListFlickerAdapter$ViewHolder_ViewBinding(HomePageListFlickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the row or the view found is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_flicker_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListFlickerAdapter.ViewHolder target = this.target;
    // Target is nulled by the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
