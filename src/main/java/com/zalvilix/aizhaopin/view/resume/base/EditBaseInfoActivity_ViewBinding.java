/*
 * Links EditBaseInfoActivity's annotated view fields to views found by id under a root view, and
 * forwards taps on the four row layouts (birthday, marriage, job state, registered address) to
 * onViewClicked. The constructor does every lookup and sets every listener in one pass. unbind
 * undoes this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.zalvilix.aizhaopin.view.resume.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class EditBaseInfoActivity_ViewBinding implements Unbinder {
  private EditBaseInfoActivity target;

  /**
   * These four fields keep the clickable rows so that unbind can remove their listeners.
   */
  private View view2131230916;

  private View view2131230933;

  private View view2131230931;

  private View view2131230942;

  @UiThread
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBaseInfoActivity_ViewBinding(final EditBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type; the text argument
    // names the field in that error.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_birthday, "field 'llyBirthday' and method 'onViewClicked'");
    target.llyBirthday = Utils.castView(view, R.id.lly_birthday, "field 'llyBirthday'", LinearLayout.class);
    view2131230916 = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a fast double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_marriage_state, "field 'tvMarriageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_marriage_state, "field 'llyMarriageState' and method 'onViewClicked'");
    target.llyMarriageState = Utils.castView(view, R.id.lly_marriage_state, "field 'llyMarriageState'", LinearLayout.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmailAdr = Utils.findRequiredViewAsType(source, R.id.et_email_adr, "field 'etEmailAdr'", EditText.class);
    target.tvJobState = Utils.findRequiredViewAsType(source, R.id.tv_job_state, "field 'tvJobState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_state, "field 'llyJobState' and method 'onViewClicked'");
    target.llyJobState = Utils.castView(view, R.id.lly_job_state, "field 'llyJobState'", LinearLayout.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegistered = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_registered, "field 'llyRegistered' and method 'onViewClicked'");
    target.llyRegistered = Utils.castView(view, R.id.lly_registered, "field 'llyRegistered'", LinearLayout.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBaseInfoActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBirthday = null;
    target.llyBirthday = null;
    target.tvMarriageState = null;
    target.llyMarriageState = null;
    target.etPhoneNumber = null;
    target.etEmailAdr = null;
    target.tvJobState = null;
    target.llyJobState = null;
    target.tvRegistered = null;
    target.llyRegistered = null;

    // Detaching the listeners drops their reference to the activity.
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}
