/*
 * Connects DeliveryRecordDetailsActivity to its layout. The constructor looks up the web view and
 * two buttons and assigns them to the activity's fields. It gives both buttons a debouncing
 * listener that forwards to onViewClicked, and keeps each button so unbind can later detach its
 * listener. unbind clears all of this and may run only once.
 */
package com.zalvilix.aizhaopin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;

public class DeliveryRecordDetailsActivity_ViewBinding implements Unbinder {
  private DeliveryRecordDetailsActivity target;

  /**
   * Holds the state button so unbind can remove its click listener.
   */
  private View view2131230778;

  /**
   * Holds the back button for the same purpose.
   */
  private View view2131230777;

  @UiThread
  public DeliveryRecordDetailsActivity_ViewBinding(DeliveryRecordDetailsActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordDetailsActivity_ViewBinding(final DeliveryRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an AzpWebView, so the
    // layout must contain it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_deliver_record_details, "field 'webView'", AzpWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_deliver_record_details_state, "field 'btnState' and method 'onViewClicked'");
    target.btnState = Utils.castView(view, R.id.btn_deliver_record_details_state, "field 'btnState'", Button.class);
    view2131230778 = view;
    // DebouncingOnClickListener drops rapid repeat taps, and both buttons route to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deliver_record_details_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_deliver_record_details_back, "field 'btnBack'", Button.class);
    view2131230777 = view;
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
    DeliveryRecordDetailsActivity target = this.target;
    // A second unbind call throws instead of silently passing; target is cleared before the fields
    // so a later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnState = null;
    target.btnBack = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity reachable
    // through the buttons.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
