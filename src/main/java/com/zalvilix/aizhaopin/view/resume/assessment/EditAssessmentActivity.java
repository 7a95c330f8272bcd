/*
 * Screen for editing a resume's self-assessment text and saving it. launch passes the resume code,
 * job code and current text as extras, and initView reads them back and pre-fills the edit box.
 * The right toolbar action validates the trimmed text and hands it to EditAssessmentPresenter,
 * whose success callback returns the text to the caller through setResult and closes the screen.
 * onDestroy tells the presenter, so replies that arrive later are dropped.
 */
package com.zalvilix.aizhaopin.view.resume.assessment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.AssessmentBean;

public class EditAssessmentActivity extends BaseActivity implements IEditAssessmentView {

    @BindView(R.id.title_v)
    View titleV;
    @BindView(R.id.app_title_text)
    TextView appTitleText;
    @BindView(R.id.app_title_text_right)
    TextView appTitleTextRight;
    @BindView(R.id.app_title_img_right)
    ImageView appTitleImgRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_self_assessment)
    EditText etSelfAssessment;

    private EditAssessmentPresenter presenter;
    /**
     * Filled from the intent extras in initView; content is overwritten with the edited text on
     * each save attempt.
     */
    private String jobCode, resumeCode, content;

    /**
     * The resultCode given to setResult after a successful save, separate from the requestCode the
     * caller passes to launch.
     */
    public static final int ASSESSMENT_RESULT_SAVE = 0x4;

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives the saved text
     * under the "assessment" extra.
     */
    public static void launch(Activity mContext, int requestCode, String resumeCode, String jobCode, String selfAppraise) {
        Intent intent = new Intent(mContext, EditAssessmentActivity.class);
        intent.putExtra("jobCode", jobCode);//职位Code
        intent.putExtra("resumeCode", resumeCode);//简历code
        intent.putExtra("content", selfAppraise);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_assessment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must happen before etSelfAssessment is used below, or that field is still null.
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_new_resume_edit_assessment_title));
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));

        presenter = new EditAssessmentPresenter(mContext, this);
        jobCode = getIntent().getStringExtra("jobCode");
        resumeCode = getIntent().getStringExtra("resumeCode");
        content = getIntent().getStringExtra("content");
        // Null or empty content leaves the field blank instead of setting null text.
        if (!TextUtils.isEmpty(content)) {
            etSelfAssessment.setText(content);
        }
    }

    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // shows the prompt toast instead of sending a request.
        content = etSelfAssessment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_assessment_input_please));
            return;
        }
        presenter.requestSaveAssessment(resumeCode, content);
    }

    @Override
    public void onRequestSaveAssessmentSuccess(AssessmentBean assessmentBean) {
        // A null bean returns without setResult or finish, leaving the screen open.
        if (assessmentBean == null) {
            return;
        }

        Intent intent = new Intent();
        // The text is read from the field again, so edits made while the request was running are
        // what the caller receives.
        intent.putExtra("assessment", etSelfAssessment.getText().toString().trim());
        setResult(ASSESSMENT_RESULT_SAVE, intent);
        finish();
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(mContext, getString(R.string.string_data_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the presenter destroyed, so replies arriving after this point never touch this
        // activity's views.
        presenter.onDestroy();
    }
}
