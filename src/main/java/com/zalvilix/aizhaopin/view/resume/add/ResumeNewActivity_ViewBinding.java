/*
 * Connects ResumeNewActivity's annotated view fields to views in its layout and sends their clicks
 * to onViewClicked. The constructor looks up each required view by ID, checks its class and stores
 * it in the activity. For the clickable views it also attaches a debouncing listener that calls
 * onViewClicked, and it keeps each such view in a field so the listener can be detached later.
 * unbind reverses this once, clearing the activity's view fields and removing those listeners.
 */
package com.zalvilix.aizhaopin.view.resume.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class ResumeNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ResumeNewActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131231159;
    private View view2131231154;
    private View view2131231157;
    private View view2131231156;
    private View view2131231155;
    private View view2131231162;
    private View view2131230944;
    private View view2131230943;

    @UiThread
    public ResumeNewActivity_ViewBinding(ResumeNewActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeNewActivity_ViewBinding(final ResumeNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from the layout, and castView throws when
        // the view is not of the expected class; the description string names the field in that
        // error.
        target.rcyJobExperience = Utils.castView(Utils.findRequiredView(source, R.id.rcy_resume_new_job_experience, "field 'rcyJobExperience'"), R.id.rcy_resume_new_job_experience, "field 'rcyJobExperience'", RecyclerView.class);
        target.rcyEducExperience = Utils.castView(Utils.findRequiredView(source, R.id.rcy_resume_new_educ_experience, "field 'rcyEducExperience'"), R.id.rcy_resume_new_educ_experience, "field 'rcyEducExperience'", RecyclerView.class);
        target.rcyProjectExperience = Utils.castView(Utils.findRequiredView(source, R.id.rcy_resume_new_project_experience, "field 'rcyProjectExperience'"), R.id.rcy_resume_new_project_experience, "field 'rcyProjectExperience'", RecyclerView.class);
        // A clickable view is looked up once and used both for the activity field and for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_resume_new_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_resume_new_name, "field 'tvName'", TextView.class);
        view2131231159 = view;
        // DebouncingOnClickListener ignores a click that comes in before the previous click's
        // handling has finished, so a quick double tap does not open an editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onViewClicked, which chooses the action from
                // v.getId().
                target.onViewClicked(v);
            }
        });
        // Display-only views get a field but no listener, and so no entry among the stored click
        // views.
        target.tvPersonInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_resume_new_person_info, "field 'tvPersonInfo'"), R.id.tv_resume_new_person_info, "field 'tvPersonInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_resume_new_assessment, "field 'tvSelfAssessment' and method 'onViewClicked'");
        target.tvSelfAssessment = Utils.castView(view, R.id.tv_resume_new_assessment, "field 'tvSelfAssessment'", TextView.class);
        view2131231154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resume_new_job_experience_add, "field 'tvJobExperienceAdd' and method 'onViewClicked'");
        target.tvJobExperienceAdd = Utils.castView(view, R.id.tv_resume_new_job_experience_add, "field 'tvJobExperienceAdd'", TextView.class);
        view2131231157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resume_new_educ_experience_add, "field 'tvEducExperienceAdd' and method 'onViewClicked'");
        target.tvEducExperienceAdd = Utils.castView(view, R.id.tv_resume_new_educ_experience_add, "field 'tvEducExperienceAdd'", TextView.class);
        view2131231156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resume_new_assessment_add, "field 'tvAssessmentAdd' and method 'onViewClicked'");
        target.tvAssessmentAdd = Utils.castView(view, R.id.tv_resume_new_assessment_add, "field 'tvAssessmentAdd'", TextView.class);
        view2131231155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resume_new_project_experience_add, "field 'tvProjectExperienceAdd' and method 'onViewClicked'");
        target.tvProjectExperienceAdd = Utils.castView(view, R.id.tv_resume_new_project_experience_add, "field 'tvProjectExperienceAdd'", TextView.class);
        view2131231162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonInfoState = Utils.castView(Utils.findRequiredView(source, R.id.tv_resume_new_person_info_state, "field 'tvPersonInfoState'"), R.id.tv_resume_new_person_info_state, "field 'tvPersonInfoState'", TextView.class);
        // The whole person-info and job-intention rows are clickable, not just their text, so the
        // stored view is the LinearLayout.
        view = Utils.findRequiredView(source, R.id.lly_resume_new_person_info, "field 'llyPersonInfo' and method 'onViewClicked'");
        target.llyPersonInfo = Utils.castView(view, R.id.lly_resume_new_person_info, "field 'llyPersonInfo'", LinearLayout.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJobIntentionState = Utils.castView(Utils.findRequiredView(source, R.id.tv_resume_new_job_intention_state, "field 'tvJobIntentionState'"), R.id.tv_resume_new_job_intention_state, "field 'tvJobIntentionState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_resume_new_job_intention, "field 'llyJobIntention' and method 'onViewClicked'");
        target.llyJobIntention = Utils.castView(view, R.id.lly_resume_new_job_intention, "field 'llyJobIntention'", LinearLayout.class);
        view2131230943 = view;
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
        // Reading target into a local and nulling the field first makes a second call throw
        // IllegalStateException.
        ResumeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released along with the layout.
        target.rcyJobExperience = null;
        target.rcyEducExperience = null;
        target.rcyProjectExperience = null;
        target.tvName = null;
        target.tvPersonInfo = null;
        target.tvSelfAssessment = null;
        target.tvJobExperienceAdd = null;
        target.tvEducExperienceAdd = null;
        target.tvAssessmentAdd = null;
        target.tvProjectExperienceAdd = null;
        target.tvPersonInfoState = null;
        target.llyPersonInfo = null;
        target.tvJobIntentionState = null;
        target.llyJobIntention = null;

        // Removing each listener drops the listener's reference to the activity; the stored view
        // is then cleared as well.
        view2131231159.setOnClickListener(null);
        view2131231159 = null;
        view2131231154.setOnClickListener(null);
        view2131231154 = null;
        view2131231157.setOnClickListener(null);
        view2131231157 = null;
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
        view2131231155.setOnClickListener(null);
        view2131231155 = null;
        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230943.setOnClickListener(null);
        view2131230943 = null;
    }
}
