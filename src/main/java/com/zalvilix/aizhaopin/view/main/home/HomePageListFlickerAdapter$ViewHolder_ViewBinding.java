/*
 * Finds the single tag TextView by id in the source view and stores it in the holder's tvName
 * field, failing when the view is missing or has another type. unbind nulls that field and the
 * target, then throws IllegalStateException if called a second time.
 */
package com.zalvilix.aizhaopin.view.main.home;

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

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_flicker_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListFlickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
