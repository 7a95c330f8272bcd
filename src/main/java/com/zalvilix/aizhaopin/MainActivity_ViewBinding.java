/*
 * Connects MainActivity's annotated fields and its tab click handler to the views of a layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns it to the matching
 * field on target. For the four tab rows it also installs a click listener that forwards to
 * onViewClicked, keeping each row in a field of its own. unbind may run only once after
 * construction: it clears the fields on target, detaches the four listeners and drops the stored
 * views.
 */
package com.zalvilix.aizhaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeClickView;
  private View recordClickView;
  private View inviteClickView;
  private View mineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.tvHomeLine = Utils.findRequiredViewAsType(source, R.id.tv_home_line, "field 'tvHomeLine'", TextView.class);
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the same view serves both
    // as the field value and as the click source; the description string goes into the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.lin_main_home, "field 'linMainHome' and method 'onViewClicked'");
    target.linMainHome = Utils.castView(view, R.id.lin_main_home, "field 'linMainHome'", LinearLayout.class);
    homeClickView = view;
    // The debouncing listener drops taps that arrive in quick succession after one already
    // accepted, so a double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainRecord = Utils.findRequiredViewAsType(source, R.id.iv_main_record, "field 'ivMainRecord'", ImageView.class);
    target.tvMainRecord = Utils.findRequiredViewAsType(source, R.id.tv_main_record, "field 'tvMainRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_main_record, "field 'linMainRecord' and method 'onViewClicked'");
    target.linMainRecord = Utils.castView(view, R.id.lin_main_record, "field 'linMainRecord'", LinearLayout.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainInvite = Utils.findRequiredViewAsType(source, R.id.iv_main_invite, "field 'ivMainInvite'", ImageView.class);
    target.tvMainInvite = Utils.findRequiredViewAsType(source, R.id.tv_main_invite, "field 'tvMainInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_main_invite, "field 'linMainInvite' and method 'onViewClicked'");
    target.linMainInvite = Utils.castView(view, R.id.lin_main_invite, "field 'linMainInvite'", LinearLayout.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainMine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'ivMainMine'", ImageView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_main_mine, "field 'linMainMine' and method 'onViewClicked'");
    target.linMainMine = Utils.castView(view, R.id.lin_main_mine, "field 'linMainMine'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainBer = Utils.findRequiredViewAsType(source, R.id.main_ber, "field 'mainBer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.tvHomeLine = null;
    target.ivMainHome = null;
    target.tvMainHome = null;
    target.linMainHome = null;
    target.ivMainRecord = null;
    target.tvMainRecord = null;
    target.linMainRecord = null;
    target.ivMainInvite = null;
    target.tvMainInvite = null;
    target.linMainInvite = null;
    target.ivMainMine = null;
    target.tvMainMine = null;
    target.linMainMine = null;
    target.mainBer = null;

    // Listeners are removed through the stored views, not through target's fields, because those
    // fields were just set to null.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
