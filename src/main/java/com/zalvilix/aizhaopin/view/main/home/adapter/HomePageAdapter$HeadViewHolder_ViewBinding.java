/*
 * Binds HomePageAdapter.HeadViewHolder's bannerHome field to the home_loop_view_pager view of an
 * inflated head row, and clears that field again on unbind.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;

public class HomePageAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.HeadViewHolder target;

  @UiThread
  public HomePageAdapter$HeadViewHolder_ViewBinding(HomePageAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the source view lacks this id or the view found is not a
    // RollPagerView.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.home_loop_view_pager, "field 'bannerHome'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.HeadViewHolder target = this.target;
    // Target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
  }
}
