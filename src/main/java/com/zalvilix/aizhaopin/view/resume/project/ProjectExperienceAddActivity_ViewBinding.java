/*
 * Connects ProjectExperienceAddActivity's annotated fields to views found under a root view. It
 * also routes clicks on the start-time row, the company row, the end-time row and the delete
 * button to onViewClicked. Each lookup is required, so a missing or wrongly typed view fails at
 * construction with a message naming the field. unbind reverses this work by clearing every field
 * and listener, and it may be called only once.
 */
package com.zalvilix.aizhaopin.view.resume.project;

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

public class ProjectExperienceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProjectExperienceAddActivity target;

  private View view2131230941;

  private View view2131230918;

  private View view2131230940;

  private View view2131230779;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be set.
   */
  @UiThread
  public ProjectExperienceAddActivity_ViewBinding(ProjectExperienceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExperienceAddActivity_ViewBinding(final ProjectExperienceAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvProjectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_project_start_time, "field 'tvProjectStartTime'", TextView.class);
    // Clickable views are first found, then cast to their field type, and also kept in this
    // class's own fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.lly_project_start_time, "field 'llyProjectStartTime' and method 'onViewClicked'");
    target.llyProjectStartTime = Utils.castView(view, R.id.lly_project_start_time, "field 'llyProjectStartTime'", LinearLayout.class);
    view2131230941 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens one picker or
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_company_name, "field 'llyCompanyName' and method 'onViewClicked'");
    target.llyCompanyName = Utils.castView(view, R.id.lly_company_name, "field 'llyCompanyName'", LinearLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectEndTime = Utils.findRequiredViewAsType(source, R.id.tv_project_end_time, "field 'tvProjectEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_project_end_time, "field 'llyProjectEndTime' and method 'onViewClicked'");
    target.llyProjectEndTime = Utils.castView(view, R.id.lly_project_end_time, "field 'llyProjectEndTime'", LinearLayout.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProjectDes = Utils.findRequiredViewAsType(source, R.id.et_project_des, "field 'etProjectDes'", EditText.class);
    target.etProjectPos = Utils.findRequiredViewAsType(source, R.id.et_project_position, "field 'etProjectPos'", EditText.class);
    target.etProjectResponsibility = Utils.findRequiredViewAsType(source, R.id.et_project_responsibility, "field 'etProjectResponsibility'", EditText.class);
    target.etProjectPerformance = Utils.findRequiredViewAsType(source, R.id.et_project_performance, "field 'etProjectPerformance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_educ_experience_delete, "field 'btnEducExperienceDelete' and method 'onViewClicked'");
    target.btnEducExperienceDelete = Utils.castView(view, R.id.btn_educ_experience_delete, "field 'btnEducExperienceDelete'", Button.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marks the binding cleared before nulling anything, so a second call throws instead of touching
   * view fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectExperienceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProjectName = null;
    target.tvCompanyName = null;
    target.tvProjectStartTime = null;
    target.llyProjectStartTime = null;
    target.llyCompanyName = null;
    target.tvProjectEndTime = null;
    target.llyProjectEndTime = null;
    target.etProjectDes = null;
    target.etProjectPos = null;
    target.etProjectResponsibility = null;
    target.etProjectPerformance = null;
    target.btnEducExperienceDelete = null;

    // Listeners are removed so these views no longer hold the activity through the anonymous
    // listener classes.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
