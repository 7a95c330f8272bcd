/*
 * Wires MyResumeActivity's @BindView fields and its @OnClick method to its views, and undoes that
 * in unbind. The two button views get listeners that forward to onViewClicked, and those views are
 * kept so unbind can remove the listeners. The list and refresh views are only looked up and cast.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;

public class MyResumeActivity_ViewBinding implements Unbinder {
  private MyResumeActivity target;

  private View view2131230938;

  private View view2131230939;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Without a given root, views are searched under the window's decor view, which contains the
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, so a layout lacking any of these four views
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.lly_my_resume_new, "field 'llyMyResumeNew' and method 'onViewClicked'");
    target.llyMyResumeNew = Utils.castView(view, R.id.lly_my_resume_new, "field 'llyMyResumeNew'", LinearLayout.class);
    view2131230938 = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_my_resume_up, "field 'llyMyResumeUp' and method 'onViewClicked'");
    target.llyMyResumeUp = Utils.castView(view, R.id.lly_my_resume_up, "field 'llyMyResumeUp'", LinearLayout.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_resume, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_resume, "field 'mRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeActivity target = this.target;
    // A second unbind is an error rather than a no-op, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyMyResumeNew = null;
    target.llyMyResumeUp = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;

    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}
