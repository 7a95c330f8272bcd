/*
 * Connects EditPersonInfoActivity's bound fields to views found by id, and routes clicks on four
 * of its row layouts to onViewClicked. The constructor fills each field; Utils fails if a required
 * view is missing or has the wrong type. The four clickable views are kept so that unbind can
 * detach their listeners. unbind clears the target's fields and those listeners, and it may be
 * called only once.
 */
package com.zalvilix.aizhaopin.view.resume.person;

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

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  private View genderAdrView;
  private View tradeCurrentView;
  private View jobStartTimeView;
  private View cityCurrentView;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // Views are looked up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_adr, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_gender_adr, "field 'llyGenderAdr' and method 'onViewClicked'");
    target.llyGenderAdr = Utils.castView(view, R.id.lly_gender_adr, "field 'llyGenderAdr'", LinearLayout.class);
    genderAdrView = view;
    // A debouncing listener drops rapid repeat clicks, so one quick double tap cannot open a
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvTradeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_trade_current, "field 'tvTradeCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_trade_current, "field 'llyTradeCurrent' and method 'onViewClicked'");
    target.llyTradeCurrent = Utils.castView(view, R.id.lly_trade_current, "field 'llyTradeCurrent'", LinearLayout.class);
    tradeCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJobStartTime = Utils.findRequiredViewAsType(source, R.id.tv_job_start_time, "field 'tvJobStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_job_start_time, "field 'llyJobStartTime' and method 'onViewClicked'");
    target.llyJobStartTime = Utils.castView(view, R.id.lly_job_start_time, "field 'llyJobStartTime'", LinearLayout.class);
    jobStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etJobCurrent = Utils.findRequiredViewAsType(source, R.id.et_job_current, "field 'etJobCurrent'", EditText.class);
    // llyJobCurrent is bound as a field only and gets no click listener, unlike the other row
    // layouts.
    target.llyJobCurrent = Utils.findRequiredViewAsType(source, R.id.lly_job_current, "field 'llyJobCurrent'", LinearLayout.class);
    target.tvCityCurrent = Utils.findRequiredViewAsType(source, R.id.tv_city_current, "field 'tvCityCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_city_current, "field 'llyCityCurrent' and method 'onViewClicked'");
    target.llyCityCurrent = Utils.castView(view, R.id.lly_city_current, "field 'llyCityCurrent'", LinearLayout.class);
    cityCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPersonName = null;
    target.tvGender = null;
    target.llyGenderAdr = null;
    target.etCompanyName = null;
    target.tvTradeCurrent = null;
    target.llyTradeCurrent = null;
    target.tvJobStartTime = null;
    target.llyJobStartTime = null;
    target.etJobCurrent = null;
    target.llyJobCurrent = null;
    target.tvCityCurrent = null;
    target.llyCityCurrent = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through target.
    genderAdrView.setOnClickListener(null);
    genderAdrView = null;
    tradeCurrentView.setOnClickListener(null);
    tradeCurrentView = null;
    jobStartTimeView.setOnClickListener(null);
    jobStartTimeView = null;
    cityCurrentView.setOnClickListener(null);
    cityCurrentView = null;
  }
}
