/*
 * Connects HomeTempFragment's fields to views found in the inflated root, and routes clicks on its
 * three text views to onViewClicked. The constructor looks up each required view by id, throwing
 * if a view is absent or of the wrong type. It wraps each click handler in ButterKnife's
 * DebouncingOnClickListener. unbind reverses this by clearing the target's fields and the click
 * listeners, and it may run only once.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;

public class HomeTempFragment_ViewBinding implements Unbinder {
  private HomeTempFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View loadFailedView;

  private View searchView;

  private View filtrateView;

  @UiThread
  public HomeTempFragment_ViewBinding(final HomeTempFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_load_failed, "field 'tvLoadFailed' and method 'onViewClicked'");
    target.tvLoadFailed = Utils.castView(view, R.id.tv_home_load_failed, "field 'tvLoadFailed'", TextView.class);
    loadFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_home_filtrate, "field 'tvFiltrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.home_loop_view_pager, "field 'bannerHome'", RollPagerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_job, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_job, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTempFragment target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what the guard above detects on any later call.
    this.target = null;

    target.tvLoadFailed = null;
    target.tvSearch = null;
    target.tvFiltrate = null;
    target.bannerHome = null;
    target.viewPager = null;
    target.mTabLayout = null;

    loadFailedView.setOnClickListener(null);
    loadFailedView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
