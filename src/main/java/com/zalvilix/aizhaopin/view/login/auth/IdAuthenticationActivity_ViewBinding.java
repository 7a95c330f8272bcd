/*
 * Connects IdAuthenticationActivity's view fields to views in its layout and routes confirm-button
 * clicks to onViewClicked; unbind reverses this. The single-argument constructor binds against the
 * activity window's decor view and delegates to the two-argument constructor, which does the
 * lookups.
 */
package com.zalvilix.aizhaopin.view.login.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class IdAuthenticationActivity_ViewBinding implements Unbinder {
  private IdAuthenticationActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnAuthSureView;

  @UiThread
  public IdAuthenticationActivity_ViewBinding(IdAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdAuthenticationActivity_ViewBinding(final IdAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view id is missing or the view has the wrong type.
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.etAuthIdNumber = Utils.findRequiredViewAsType(source, R.id.et_auth_id_number, "field 'etAuthIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_sure, "field 'btnAuthSure' and method 'onViewClicked'");
    target.btnAuthSure = Utils.castView(view, R.id.btn_auth_sure, "field 'btnAuthSure'", Button.class);
    btnAuthSureView = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdAuthenticationActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthName = null;
    target.etAuthIdNumber = null;
    target.btnAuthSure = null;

    btnAuthSureView.setOnClickListener(null);
    btnAuthSureView = null;
  }
}
