/*
 * Wires LoginPhoneFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it to the target. For the three clickable views it also installs a debouncing listener
 * that forwards to onViewClicked. unbind reverses this: it nulls every field, removes the three
 * listeners and drops its own references, and it can succeed only once.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.MyEditTextNoEmoji;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  private LoginPhoneFragment target;

  private View btnGetVerifyView;
  private View tvLoginVerifyFailureView;
  private View btnLoginPswSureView;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the field,
    // rather than leaving the field null.
    target.teditLoginPhone = Utils.findRequiredViewAsType(source, R.id.tedit_login_phone, "field 'teditLoginPhone'", MyEditTextNoEmoji.class);
    target.teditLoginVerify = Utils.findRequiredViewAsType(source, R.id.tedit_login_verify, "field 'teditLoginVerify'", MyEditTextNoEmoji.class);
    view = Utils.findRequiredView(source, R.id.btn_register_msg_get_verify, "field 'btnGetVerify' and method 'onViewClicked'");
    target.btnGetVerify = Utils.castView(view, R.id.btn_register_msg_get_verify, "field 'btnGetVerify'", Button.class);
    // The view is kept here so unbind can remove its listener after the fragment's field has been
    // nulled.
    btnGetVerifyView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on any such
    // listener until the main thread has processed the first, so a double tap cannot send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handler is attached to this layout.
    target.linRegisterVerify = Utils.findRequiredViewAsType(source, R.id.lin_register_verify, "field 'linRegisterVerify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_verify_failure, "field 'tvLoginVerifyFailure' and method 'onViewClicked'");
    target.tvLoginVerifyFailure = Utils.castView(view, R.id.tv_login_verify_failure, "field 'tvLoginVerifyFailure'", TextView.class);
    tvLoginVerifyFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_psw_sure, "field 'btnLoginPswSure' and method 'onViewClicked'");
    target.btnLoginPswSure = Utils.castView(view, R.id.btn_login_psw_sure, "field 'btnLoginPswSure'", Button.class);
    btnLoginPswSureView = view;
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
    LoginPhoneFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teditLoginPhone = null;
    target.teditLoginVerify = null;
    target.btnGetVerify = null;
    target.linRegisterVerify = null;
    target.tvLoginVerifyFailure = null;
    target.btnLoginPswSure = null;

    // Each listener is removed so the views no longer point back at the fragment through the click
    // callbacks.
    btnGetVerifyView.setOnClickListener(null);
    btnGetVerifyView = null;
    tvLoginVerifyFailureView.setOnClickListener(null);
    tvLoginVerifyFailureView = null;
    btnLoginPswSureView.setOnClickListener(null);
    btnLoginPswSureView = null;
  }
}
