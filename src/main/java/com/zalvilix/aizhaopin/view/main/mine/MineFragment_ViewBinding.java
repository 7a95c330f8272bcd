/*
 * Connects MineFragment's @BindView fields to the views in its inflated layout and wires six
 * clickable views to onViewClicked. The constructor runs once per bind: it looks each view up by
 * id in the source tree, casts it to the field's type and assigns it to the fragment. unbind
 * undoes this by nulling every target field and detaching the click listeners. The clickable views
 * are also held in the view fields, so unbind can still reach them after the fragment's fields are
 * cleared.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each view field keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131230902;

  private View view2131231144;

  private View view2131230937;

  private View view2131230935;

  private View view2131230936;

  private View view2131230934;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout that uses
    // a different widget type fails here rather than later.
    target.ivMineHeadImg = Utils.castView(view, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    view2131230902 = view;
    // The debouncing listener filters out rapid repeat taps, then passes the tapped view to the
    // fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name, score bar and job views have no click handler, so each is looked up and cast in
    // one step and is not kept in a view field.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.seekScore = Utils.findRequiredViewAsType(source, R.id.seek_resume_score, "field 'seekScore'", SeekBar.class);
    target.tvMineJob = Utils.findRequiredViewAsType(source, R.id.tv_mine_job, "field 'tvMineJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_resume, "field 'tvMineResume' and method 'onViewClicked'");
    target.tvMineResume = Utils.castView(view, R.id.tv_mine_resume, "field 'tvMineResume'", TextView.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_resume, "field 'llyMineResume' and method 'onViewClicked'");
    target.llyMineResume = Utils.castView(view, R.id.lly_mine_resume, "field 'llyMineResume'", LinearLayout.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_exit, "field 'llyMineExit' and method 'onViewClicked'");
    target.llyMineExit = Utils.castView(view, R.id.lly_mine_exit, "field 'llyMineExit'", LinearLayout.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_psw, "field 'llyMinePsw' and method 'onViewClicked'");
    target.llyMinePsw = Utils.castView(view, R.id.lly_mine_psw, "field 'llyMinePsw'", LinearLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_evaluating, "field 'llyMineEvaluating' and method 'onViewClicked'");
    target.llyMineEvaluating = Utils.castView(view, R.id.lly_mine_evaluating, "field 'llyMineEvaluating'", LinearLayout.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second call throws instead of clearing the fields
    // twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from referencing the old view tree once the view is
    // destroyed, while the fragment itself lives on.
    target.ivMineHeadImg = null;
    target.tvMineName = null;
    target.seekScore = null;
    target.tvMineJob = null;
    target.tvMineResume = null;
    target.llyMineResume = null;
    target.llyMineExit = null;
    target.llyMinePsw = null;
    target.llyMineEvaluating = null;

    // Each listener captured the fragment, so it is detached before the reference to its view is
    // dropped.
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
