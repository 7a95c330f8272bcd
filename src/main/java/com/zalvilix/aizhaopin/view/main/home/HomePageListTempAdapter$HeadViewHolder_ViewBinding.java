/*
 * Binds the head row's RollPagerView, found by id in the source view, to the holder's bannerHome
 * field. findRequiredViewAsType fails if the view is absent or is not a RollPagerView. unbind
 * clears the field and the stored target, and calling it again throws IllegalStateException.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;

public class HomePageListTempAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private HomePageListTempAdapter.HeadViewHolder target;

  @UiThread
  public HomePageListTempAdapter$HeadViewHolder_ViewBinding(HomePageListTempAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.home_loop_view_pager, "field 'bannerHome'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListTempAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
  }
}
