/*
 * Wires LoginPswFragment's fields to views found in the inflated layout and routes clicks on the
 * three clickable views to onViewClicked. The constructor does the lookups and the listener setup,
 * and unbind reverses them; unbind may be called only once.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.MyEditTextNoEmoji;
import com.zalvilix.aizhaopin.common.widget.PswEditText;

public class LoginPswFragment_ViewBinding implements Unbinder {
  private LoginPswFragment target;

  private View btnLoginPswSureClick;
  private View tvForgetPswClick;
  private View tvGoRegisterClick;

  /**
   * Each lookup throws if the id is missing from source, so a layout lacking any of these views
   * fails here rather than on first use.
   */
  @UiThread
  public LoginPswFragment_ViewBinding(final LoginPswFragment target, View source) {
    this.target = target;

    View view;
    target.teditLoginPhone = Utils.findRequiredViewAsType(source, R.id.tedit_login_phone, "field 'teditLoginPhone'", MyEditTextNoEmoji.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", PswEditText.class);
    // The clickable views are kept in their own fields so that unbind can detach their listeners
    // after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_login_psw_sure, "field 'btnLoginPswSure' and method 'onViewClicked'");
    target.btnLoginPswSure = Utils.castView(view, R.id.btn_login_psw_sure, "field 'btnLoginPswSure'", Button.class);
    btnLoginPswSureClick = view;
    // The debouncing listener ignores taps that land before it re-enables itself on the main
    // thread, which keeps a quick double tap on confirm from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    tvForgetPswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onViewClicked'");
    target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    tvGoRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginPswFragment target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // it.
    target.teditLoginPhone = null;
    target.editPsw = null;
    target.btnLoginPswSure = null;
    target.tvForgetPsw = null;
    target.tvGoRegister = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment.
    btnLoginPswSureClick.setOnClickListener(null);
    btnLoginPswSureClick = null;
    tvForgetPswClick.setOnClickListener(null);
    tvForgetPswClick = null;
    tvGoRegisterClick.setOnClickListener(null);
    tvGoRegisterClick = null;
  }
}
