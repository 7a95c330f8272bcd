/*
 * Binds the fields of JobExperienceAddActivity to views looked up by resource id in a source view.
 * It also routes clicks on the address row, both month rows and the delete button to the
 * activity's onViewClicked. Each required lookup throws if the view is missing or has the wrong
 * type, naming the field in the message. The four clickable views are kept here so that unbind can
 * detach their listeners. A binding is single-use: unbind clears the target, and a second call
 * throws.
 */
package com.zalvilix.aizhaopin.view.resume.jobexper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class JobExperienceAddActivity_ViewBinding implements Unbinder {
  private JobExperienceAddActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners.
   */
  private View view2131230925;

  private View view2131230930;

  private View view2131230928;

  private View view2131230785;

  /**
   * Looks views up in the activity's whole window, so the content view must already be set.
   */
  @UiThread
  public JobExperienceAddActivity_ViewBinding(JobExperienceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobExperienceAddActivity_ViewBinding(final JobExperienceAddActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", EditText.class);
    target.tvJobAdr = Utils.findRequiredViewAsType(source, R.id.tv_job_adr, "field 'tvJobAdr'", TextView.class);
    // For clickable views, the raw view is kept for the listener and for unbind, while its cast
    // form fills the activity field.
    view = Utils.findRequiredView(source, R.id.lly_job_adr, "field 'llyJobAdr' and method 'onViewClicked'");
    target.llyJobAdr = Utils.castView(view, R.id.lly_job_adr, "field 'llyJobAdr'", LinearLayout.class);
    view2131230925 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJobStartTime = Utils.findRequiredViewAsType(source, R.id.tv_job_start_time, "field 'tvJobStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_start_time, "field 'llyJobStartTime' and method 'onViewClicked'");
    target.llyJobStartTime = Utils.castView(view, R.id.lly_job_start_time, "field 'llyJobStartTime'", LinearLayout.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJobEndTime = Utils.findRequiredViewAsType(source, R.id.tv_job_end_time, "field 'tvJobEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_end_time, "field 'llyJobEndTime' and method 'onViewClicked'");
    target.llyJobEndTime = Utils.castView(view, R.id.lly_job_end_time, "field 'llyJobEndTime'", LinearLayout.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etJobPerformance = Utils.findRequiredViewAsType(source, R.id.et_job_performance, "field 'etJobPerformance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_job_experience_delete, "field 'btnJobExperienceDelete' and method 'onViewClicked'");
    target.btnJobExperienceDelete = Utils.castView(view, R.id.btn_job_experience_delete, "field 'btnJobExperienceDelete'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every bound field in the activity and removes all four listeners, leaving nothing
   * reachable from this object. Calling it again throws IllegalStateException because the target
   * is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    JobExperienceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etJobName = null;
    target.tvJobAdr = null;
    target.llyJobAdr = null;
    target.tvJobStartTime = null;
    target.llyJobStartTime = null;
    target.tvJobEndTime = null;
    target.llyJobEndTime = null;
    target.etJobPerformance = null;
    target.btnJobExperienceDelete = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
