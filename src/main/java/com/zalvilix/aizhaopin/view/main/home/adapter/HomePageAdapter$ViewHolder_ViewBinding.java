/*
 * Binds HomePageAdapter.ViewHolder's recyclerView field to the recycler_home view of a job-section
 * row and releases it on unbind.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class HomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.ViewHolder target;

  @UiThread
  public HomePageAdapter$ViewHolder_ViewBinding(HomePageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if recycler_home is missing from the source view or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
