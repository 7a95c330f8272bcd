/*
 * Binds the WebView with id web from a source view into the activity's webView field and clears it
 * on unbind. The one-argument constructor uses the window's decor view as that source.
 */
package com.zalvilix.aizhaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTempActivity_ViewBinding implements Unbinder {
  private MainTempActivity target;

  @UiThread
  public MainTempActivity_ViewBinding(MainTempActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTempActivity_ViewBinding(MainTempActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTempActivity target = this.target;
    // target is copied to a local and nulled before the field is cleared, so a second unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
