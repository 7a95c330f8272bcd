/*
 * Connects InviteDetailsActivity to its layout. The constructor looks up the web view and the take
 * and reject buttons and assigns them to the activity's fields. It gives both buttons a debouncing
 * listener that calls onViewClicked, and keeps them so unbind can detach those listeners. unbind
 * undoes this and throws if called twice.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;

public class InviteDetailsActivity_ViewBinding implements Unbinder {
  private InviteDetailsActivity target;

  /**
   * Holds the take button so its listener can be removed in unbind.
   */
  private View view2131230782;

  /**
   * Holds the reject button for the same purpose.
   */
  private View view2131230781;

  @UiThread
  public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
    // Uses the window's decor view as the root when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailsActivity_ViewBinding(final InviteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_invite_details, "field 'webView'", AzpWebView.class);
    // findRequiredView throws if the id is missing, so the layout must provide both buttons and
    // the web view.
    view = Utils.findRequiredView(source, R.id.btn_invite_details_take, "field 'btnTake' and method 'onViewClicked'");
    target.btnTake = Utils.castView(view, R.id.btn_invite_details_take, "field 'btnTake'", Button.class);
    view2131230782 = view;
    // Repeated quick taps are debounced, which keeps a double tap from sending the reply request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_details_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_invite_details_reject, "field 'btnReject'", Button.class);
    view2131230781 = view;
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
    InviteDetailsActivity target = this.target;
    // Unbinding a second time throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnTake = null;
    target.btnReject = null;

    // Removing the listeners releases the activity reference held by the anonymous classes.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
