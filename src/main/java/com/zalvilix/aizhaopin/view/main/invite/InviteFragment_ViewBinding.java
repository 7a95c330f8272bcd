/*
 * Connects InviteFragment's four annotated view fields to the views in its layout, and clears them
 * again. The fragment's ButterKnife.bind call in initView produces this binding, and the returned
 * Unbinder is the one onDestroyView calls unbind on.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.MultipleStatusView;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given type; if the id is
    // missing, ButterKnife throws, naming the field from the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_title_text, "field 'tvTitle'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.invite_list_multiple_status_view, "field 'statusView'", MultipleStatusView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_invite, "field 'mRefreshView'", PullToRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_invite, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.statusView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
