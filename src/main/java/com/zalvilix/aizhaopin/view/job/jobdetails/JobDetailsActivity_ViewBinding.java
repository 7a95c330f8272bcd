/*
 * Finds the web view and both buttons in a view tree, stores them in JobDetailsActivity's fields,
 * and routes clicks on either button to onViewClicked. unbind clears the fields and detaches the
 * listeners.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  private JobDetailsActivity target;

  /**
   * Button references kept only so unbind can remove their click listeners.
   */
  private View view2131230783;

  private View view2131230784;

  @UiThread
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view id missing from the layout makes this throw, so the failure shows at bind time rather
    // than at first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_job_details, "field 'webView'", AzpWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_job_details_want, "field 'btnJobDetailsWant' and method 'onViewClicked'");
    target.btnJobDetailsWant = Utils.castView(view, R.id.btn_job_details_want, "field 'btnJobDetailsWant'", Button.class);
    view2131230784 = view;
    // The debouncing listener drops a click that arrives before its reset, posted to the main
    // thread, has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_details_back, "field 'btnJobDetailsBack' and method 'onViewClicked'");
    target.btnJobDetailsBack = Utils.castView(view, R.id.btn_job_details_back, "field 'btnJobDetailsBack'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailsActivity target = this.target;
    // A second unbind is rejected by this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnJobDetailsWant = null;
    target.btnJobDetailsBack = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
