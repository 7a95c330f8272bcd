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

/**
 * Connects layout views to MineFragment fields and sends their clicks to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View headImgClickView;

  private View tvResumeClickView;

  private View llyResumeClickView;

  private View exitClickView;

  private View pswClickView;

  private View evaluatingClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg' and method 'onViewClicked'");
    target.ivMineHeadImg = Utils.castView(view, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    headImgClickView = view;
    // The debouncing listener drops a quick repeat tap, so one double tap cannot open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are display-only and get no click listener.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.seekScore = Utils.findRequiredViewAsType(source, R.id.seek_resume_score, "field 'seekScore'", SeekBar.class);
    target.tvMineJob = Utils.findRequiredViewAsType(source, R.id.tv_mine_job, "field 'tvMineJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_resume, "field 'tvMineResume' and method 'onViewClicked'");
    target.tvMineResume = Utils.castView(view, R.id.tv_mine_resume, "field 'tvMineResume'", TextView.class);
    tvResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_resume, "field 'llyMineResume' and method 'onViewClicked'");
    target.llyMineResume = Utils.castView(view, R.id.lly_mine_resume, "field 'llyMineResume'", LinearLayout.class);
    llyResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_exit, "field 'llyMineExit' and method 'onViewClicked'");
    target.llyMineExit = Utils.castView(view, R.id.lly_mine_exit, "field 'llyMineExit'", LinearLayout.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_psw, "field 'llyMinePsw' and method 'onViewClicked'");
    target.llyMinePsw = Utils.castView(view, R.id.lly_mine_psw, "field 'llyMinePsw'", LinearLayout.class);
    pswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mine_evaluating, "field 'llyMineEvaluating' and method 'onViewClicked'");
    target.llyMineEvaluating = Utils.castView(view, R.id.lly_mine_evaluating, "field 'llyMineEvaluating'", LinearLayout.class);
    evaluatingClickView = view;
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
    MineFragment target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.ivMineHeadImg = null;
    target.tvMineName = null;
    target.seekScore = null;
    target.tvMineJob = null;
    target.tvMineResume = null;
    target.llyMineResume = null;
    target.llyMineExit = null;
    target.llyMinePsw = null;
    target.llyMineEvaluating = null;

    // Listeners are removed so the views no longer hold the fragment after it is destroyed.
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    tvResumeClickView.setOnClickListener(null);
    tvResumeClickView = null;
    llyResumeClickView.setOnClickListener(null);
    llyResumeClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    pswClickView.setOnClickListener(null);
    pswClickView = null;
    evaluatingClickView.setOnClickListener(null);
    evaluatingClickView = null;
  }
}
