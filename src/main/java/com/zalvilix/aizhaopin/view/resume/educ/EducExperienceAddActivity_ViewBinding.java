/*
 * Connects the views in EducExperienceAddActivity's layout to its annotated fields and routes
 * clicks from its four clickable views to onViewClicked. The two-argument constructor looks up
 * each view under source and throws if an id is missing. The one-argument form uses the activity's
 * window decor view as source. Each clickable view is also kept in a view field so that unbind can
 * detach its listener. unbind clears the target reference first, then nulls every bound field and
 * removes the listeners, and a second call throws.
 */
package com.zalvilix.aizhaopin.view.resume.educ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class EducExperienceAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks bindings that were already
     * released.
     */
    private EducExperienceAddActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131230921;
    private View view2131230920;
    private View view2131230919;
    private View view2131230779;

    @UiThread
    public EducExperienceAddActivity_ViewBinding(EducExperienceAddActivity target) {
        // Uses the decor view so the lookups cover the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducExperienceAddActivity_ViewBinding(final EducExperienceAddActivity target, View source) {
        this.target = target;

        View view;
        target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
        target.etProfessionName = Utils.findRequiredViewAsType(source, R.id.et_profession_name, "field 'etProfessionName'", EditText.class);
        target.tvEducationHistory = Utils.findRequiredViewAsType(source, R.id.tv_education_history, "field 'tvEducationHistory'", TextView.class);
        // One lookup serves both the field and the click handler. The message names both, so a
        // missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.lly_education_history, "field 'llyEducationHistory' and method 'onViewClicked'");
        target.llyEducationHistory = Utils.castView(view, R.id.lly_education_history, "field 'llyEducationHistory'", LinearLayout.class);
        view2131230921 = view;
        // Every click passes through ButterKnife's debouncing listener to the single onViewClicked
        // method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducStartTime = Utils.findRequiredViewAsType(source, R.id.tv_educ_start_time, "field 'tvEducStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_educ_start_time, "field 'llyEducStartTime' and method 'onViewClicked'");
        target.llyEducStartTime = Utils.castView(view, R.id.lly_educ_start_time, "field 'llyEducStartTime'", LinearLayout.class);
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducEndTime = Utils.findRequiredViewAsType(source, R.id.tv_educ_end_time, "field 'tvEducEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_educ_end_time, "field 'llyEducEndTime' and method 'onViewClicked'");
        target.llyEducEndTime = Utils.castView(view, R.id.lly_educ_end_time, "field 'llyEducEndTime'", LinearLayout.class);
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_educ_experience_delete, "field 'btnEducExperienceDelete' and method 'onViewClicked'");
        target.btnEducExperienceDelete = Utils.castView(view, R.id.btn_educ_experience_delete, "field 'btnEducExperienceDelete'", Button.class);
        view2131230779 = view;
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
        EducExperienceAddActivity target = this.target;
        // Guards against unbinding twice. The target is nulled before the fields, so any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSchoolName = null;
        target.etProfessionName = null;
        target.tvEducationHistory = null;
        target.llyEducationHistory = null;
        target.tvEducStartTime = null;
        target.llyEducStartTime = null;
        target.tvEducEndTime = null;
        target.llyEducEndTime = null;
        target.btnEducExperienceDelete = null;

        // Removing the listeners means the views no longer hold callbacks that refer back to the
        // activity.
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230779.setOnClickListener(null);
        view2131230779 = null;
    }
}
