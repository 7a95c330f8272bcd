/*
 * Binds the nested RecyclerView of a home section row, found by id, to the holder's recyclerView
 * field, failing when it is absent or is not a RecyclerView. unbind nulls the field and the
 * target, and rejects a repeated call with IllegalStateException.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class HomePageListTempAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageListTempAdapter.ViewHolder target;

  @UiThread
  public HomePageListTempAdapter$ViewHolder_ViewBinding(HomePageListTempAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListTempAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
