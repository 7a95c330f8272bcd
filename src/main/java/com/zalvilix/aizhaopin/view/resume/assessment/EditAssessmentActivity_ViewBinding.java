/*
 * Assigns the activity's bound view fields by looking up each id in a source view, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the source. The Utils
 * lookups take a field description that names the field in the error raised when a view is missing
 * or of the wrong type.
 */
package com.zalvilix.aizhaopin.view.resume.assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvilix.aizhaopin.R;

public class EditAssessmentActivity_ViewBinding implements Unbinder {
    private EditAssessmentActivity target;

    @UiThread
    public EditAssessmentActivity_ViewBinding(EditAssessmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAssessmentActivity_ViewBinding(EditAssessmentActivity target, View source) {
        this.target = target;

        // Each id must exist in the inflated layout; the quoted text only names the field for
        // error reporting.
        target.titleV = Utils.findRequiredView(source, R.id.title_v, "field 'titleV'");
        target.appTitleText = Utils.findRequiredViewAsType(source, R.id.app_title_text, "field 'appTitleText'", TextView.class);
        target.appTitleTextRight = Utils.findRequiredViewAsType(source, R.id.app_title_text_right, "field 'appTitleTextRight'", TextView.class);
        target.appTitleImgRight = Utils.findRequiredViewAsType(source, R.id.app_title_img_right, "field 'appTitleImgRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSelfAssessment = Utils.findRequiredViewAsType(source, R.id.et_self_assessment, "field 'etSelfAssessment'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAssessmentActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleV = null;
        target.appTitleText = null;
        target.appTitleTextRight = null;
        target.appTitleImgRight = null;
        target.toolbar = null;
        target.etSelfAssessment = null;
    }
}
