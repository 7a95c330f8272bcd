/*
 * Fills and clears the two TextView fields of a ResumeListAdapter row. Construction throws if the
 * row layout lacks either ID, and a second unbind throws because the first one clears target.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class ResumeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeListAdapter.ViewHolder target;

  @UiThread
  public ResumeListAdapter$ViewHolder_ViewBinding(ResumeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The source is the row's itemView, handed over from the ViewHolder constructor's
    // ButterKnife.bind call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_resume_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEdit = null;
  }
}
