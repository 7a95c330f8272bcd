/*
 * Looks up the fragment's four bound views in its inflated layout by id and stores them in its
 * fields, checking each one's type. unbind reverses this by setting those fields to null and
 * clearing its own target, so a second unbind throws IllegalStateException.
 */
package com.zalvilix.aizhaopin.view.main.record;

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

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout, so
    // every id here must exist there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_title_text, "field 'tvTitle'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.record_list_multiple_status_view, "field 'statusView'", MultipleStatusView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_record, "field 'mRefreshView'", PullToRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.statusView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
