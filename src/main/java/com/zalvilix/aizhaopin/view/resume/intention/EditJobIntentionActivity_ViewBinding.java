/*
 * Binds EditJobIntentionActivity's layout views to its fields and sends taps on six selector rows
 * to its onViewClicked method. unbind undoes all of this. The constructors look up each view by id
 * inside a source view, which defaults to the window's decor view, and throw if a view is missing
 * or has the wrong type. This class also keeps each clickable row in its own private field, so
 * that unbind can clear the target's fields and then remove each row's listener.
 */
package com.zalvilix.aizhaopin.view.resume.intention;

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

public class EditJobIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private EditJobIntentionActivity target;

  /**
   * These row fields exist only so unbind can remove each row's click listener. The target's
   * matching fields are cleared separately.
   */
  private View jobIntentionClickView;
  private View tradeIntentionClickView;
  private View emolumentCurrentClickView;
  private View emolumentIntentionClickView;
  private View jobStateClickView;
  private View jobAdrClickView;

  /**
   * Binds against the whole activity window. The activity's content view must already be set, or
   * every required lookup throws.
   */
  @UiThread
  public EditJobIntentionActivity_ViewBinding(EditJobIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type.
   * The string argument names the field and method for the error message.
   */
  @UiThread
  public EditJobIntentionActivity_ViewBinding(final EditJobIntentionActivity target,
      View source) {
    this.target = target;

    target.etJobIntentionName = Utils.findRequiredViewAsType(source, R.id.et_job_intention_name, "field 'etJobIntentionName'", EditText.class);
    target.tvJobIntention = Utils.findRequiredViewAsType(source, R.id.tv_job_intention, "field 'tvJobIntention'", TextView.class);
    // One local view is reused for each row: it is found, cast to LinearLayout, stored on the
    // target, kept here for unbind, and then given a listener.
    View view = Utils.findRequiredView(source, R.id.lly_job_intention_selected, "field 'llyJobIntentionSelected' and method 'onViewClicked'");
    target.llyJobIntentionSelected = Utils.castView(view, R.id.lly_job_intention_selected, "field 'llyJobIntentionSelected'", LinearLayout.class);
    jobIntentionClickView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession. All six rows
    // share the target's single onViewClicked handler, which can tell them apart only by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTradeIntention = Utils.findRequiredViewAsType(source, R.id.tv_trade_intention, "field 'tvTradeIntention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_trade_intention_selected, "field 'llyTradeIntentionSelected' and method 'onViewClicked'");
    target.llyTradeIntentionSelected = Utils.castView(view, R.id.lly_trade_intention_selected, "field 'llyTradeIntentionSelected'", LinearLayout.class);
    tradeIntentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmolumentCurrent = Utils.findRequiredViewAsType(source, R.id.tv_emolument_current, "field 'tvEmolumentCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_emolument_current_selected, "field 'llyEmolumentCurrentSelected' and method 'onViewClicked'");
    target.llyEmolumentCurrentSelected = Utils.castView(view, R.id.lly_emolument_current_selected, "field 'llyEmolumentCurrentSelected'", LinearLayout.class);
    emolumentCurrentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmolumentIntention = Utils.findRequiredViewAsType(source, R.id.tv_emolument_intention, "field 'tvEmolumentIntention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_emolument_intention_selected, "field 'llyEmolumentIntentionSelected' and method 'onViewClicked'");
    target.llyEmolumentIntentionSelected = Utils.castView(view, R.id.lly_emolument_intention_selected, "field 'llyEmolumentIntentionSelected'", LinearLayout.class);
    emolumentIntentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobState = Utils.findRequiredViewAsType(source, R.id.tv_job_state, "field 'tvJobState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_state_selected, "field 'llyJobStateSelected' and method 'onViewClicked'");
    target.llyJobStateSelected = Utils.castView(view, R.id.lly_job_state_selected, "field 'llyJobStateSelected'", LinearLayout.class);
    jobStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row follows the same find, cast, store, keep and listen steps as the five before
    // it.
    target.tvJobAdr = Utils.findRequiredViewAsType(source, R.id.tv_job_adr, "field 'tvJobAdr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_adr_selected, "field 'llyJobAdrSelected' and method 'onViewClicked'");
    target.llyJobAdrSelected = Utils.castView(view, R.id.lly_job_adr_selected, "field 'llyJobAdrSelected'", LinearLayout.class);
    jobAdrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. The target is cleared first, so a repeated call
   * throws. Next come the target's thirteen view fields, then the six row listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditJobIntentionActivity target = this.target;
    // An unbind that follows an earlier unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJobIntentionName = null;
    target.tvJobIntention = null;
    target.llyJobIntentionSelected = null;
    target.tvTradeIntention = null;
    target.llyTradeIntentionSelected = null;
    target.tvEmolumentCurrent = null;
    target.llyEmolumentCurrentSelected = null;
    target.tvEmolumentIntention = null;
    target.llyEmolumentIntentionSelected = null;
    target.tvJobState = null;
    target.llyJobStateSelected = null;
    target.tvJobAdr = null;
    target.llyJobAdrSelected = null;

    // Removing the listener drops the row's reference to the anonymous listener, which holds the
    // activity.
    jobIntentionClickView.setOnClickListener(null);
    jobIntentionClickView = null;
    tradeIntentionClickView.setOnClickListener(null);
    tradeIntentionClickView = null;
    emolumentCurrentClickView.setOnClickListener(null);
    emolumentCurrentClickView = null;
    emolumentIntentionClickView.setOnClickListener(null);
    emolumentIntentionClickView = null;
    jobStateClickView.setOnClickListener(null);
    jobStateClickView = null;
    jobAdrClickView.setOnClickListener(null);
    jobAdrClickView = null;
  }
}
