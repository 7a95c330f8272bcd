/*
 * Wires the register layout to the activity's fields and click handler, and undoes that wiring.
 * The constructor looks up each required view and assigns it into the activity. It keeps the three
 * clickable views and routes their clicks through debouncing listeners to onViewClicked. unbind
 * clears the fields and detaches those listeners, and may run only once.
 */
package com.zalvilix.aizhaopin.view.login.register;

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
import com.zalvilix.aizhaopin.common.widget.PswEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230780;

  private View view2131231135;

  private View view2131230788;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted text names the field in that failure message.
    target.teditRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tedit_register_phone, "field 'teditRegisterPhone'", MyEditTextNoEmoji.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", PswEditText.class);
    target.teditLoginVerify = Utils.findRequiredViewAsType(source, R.id.tedit_login_verify, "field 'teditLoginVerify'", MyEditTextNoEmoji.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_register, "field 'btnGetVerify' and method 'onViewClicked'");
    target.btnGetVerify = Utils.castView(view, R.id.btn_get_verify_register, "field 'btnGetVerify'", Button.class);
    // Kept so unbind can remove this listener; the same pattern repeats for the other two
    // clickable views.
    view2131230780 = view;
    // The debouncing listener drops rapid repeat clicks; each click that passes goes to the single
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linRegisterVerify = Utils.findRequiredViewAsType(source, R.id.lin_register_verify, "field 'linRegisterVerify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_verify_failure, "field 'tvLoginVerifyFailure' and method 'onViewClicked'");
    target.tvLoginVerifyFailure = Utils.castView(view, R.id.tv_login_verify_failure, "field 'tvLoginVerifyFailure'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_psw_sure, "field 'btnRegisterPswSure' and method 'onViewClicked'");
    target.btnRegisterPswSure = Utils.castView(view, R.id.btn_register_psw_sure, "field 'btnRegisterPswSure'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the fields twice. Removing
   * the listeners means the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teditRegisterPhone = null;
    target.editPsw = null;
    target.teditLoginVerify = null;
    target.btnGetVerify = null;
    target.linRegisterVerify = null;
    target.tvLoginVerifyFailure = null;
    target.btnRegisterPswSure = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
