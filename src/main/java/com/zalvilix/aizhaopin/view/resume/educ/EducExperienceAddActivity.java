/*
 * Screen for adding a new education entry to a resume, or for editing and deleting an existing
 * one. The mode depends on whether an entry code arrives in the launch intent. Input from two text
 * fields, an education-level dialog and two year-month pickers is stored in fields of the
 * activity. The right toolbar button validates these fields and hands them to
 * EditEducExperiencePresenter, which was given this activity as its view. Replies come back
 * through the IEditEducExperienceView callbacks: a load fills the form, while a save or a delete
 * sets a result code for the caller and closes the screen.
 */
package com.zalvilix.aizhaopin.view.resume.educ;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.MakeSureDialog;
import com.zalvilix.aizhaopin.common.widget.dialog.OneMessageSelectDialog;
import com.zalvilix.aizhaopin.entry.EditEducExperienceBean;
import com.zalvilix.aizhaopin.entry.EducExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加或修改教育经历页面
 */
public class EducExperienceAddActivity extends BaseActivity implements IEditEducExperienceView {
    /**
     * Result codes passed to setResult, not request codes. The caller gets 4 after a save and 5
     * after a delete, and any other exit keeps the activity's default cancelled result.
     */
    public static final int EDUC_EXPR_RESULT_SAVE = 4;
    public static final int EDUC_EXPR_RESULT_DEL = 5;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_profession_name)
    EditText etProfessionName;
    @BindView(R.id.tv_education_history)
    TextView tvEducationHistory;
    @BindView(R.id.tv_educ_start_time)
    TextView tvEducStartTime;
    @BindView(R.id.tv_educ_end_time)
    TextView tvEducEndTime;
    @BindView(R.id.lly_educ_start_time)
    LinearLayout llyEducStartTime;
    @BindView(R.id.lly_educ_end_time)
    LinearLayout llyEducEndTime;
    @BindView(R.id.btn_educ_experience_delete)
    Button btnEducExperienceDelete;

    /**
     * Both pickers are built once in initTimePicker, and each one writes only its own time string,
     * Date and label.
     */
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    /**
     * Start and end as "yyyy-MM" strings, the form sent to the presenter. The Date fields beside
     * them only feed the ordering checks in onClickRightMenu, and they stay null when a loaded
     * string fails to parse.
     */
    private String startTime;
    private String endTime;
    private Date startDate;
    private Date endDate;
    private EditEducExperiencePresenter presenter;
    /**
     * A null or empty educCode means add mode. A non-empty code marks the entry to load, update or
     * delete.
     */
    private String educCode;
    private String resumeCode;
    /**
     * Education-level code sent with the save. The value -1 means nothing has been chosen yet and
     * blocks saving; real codes come from showGradeChoose or from the loaded entry.
     */
    private int grade = -1;
    private String major;
    @BindView(R.id.lly_education_history)
    LinearLayout llyEducationHistory;


    /**
     * Opens the screen for a result. Pass a null or empty educCode to add an entry under
     * resumeCode, or an existing code to edit that entry.
     */
    public static void launch(Activity activity, int requestCode, String resumeCode, String educCode) {
        Intent intent = new Intent(activity, EducExperienceAddActivity.class);
        intent.putExtra("educCode", educCode);
        intent.putExtra("resumeCode", resumeCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));
        initTimePicker();
        presenter = new EditEducExperiencePresenter(mContext, EducExperienceAddActivity.this);
        educCode = getIntent().getStringExtra("educCode");
        resumeCode = getIntent().getStringExtra("resumeCode");
        if (TextUtils.isEmpty(educCode)) {
            setToolbarTitle(getString(R.string.string_new_resume_add_educ_title));
            btnEducExperienceDelete.setVisibility(View.GONE);
        } else {
            setToolbarTitle(getString(R.string.string_new_resume_edit_educ_title));
            btnEducExperienceDelete.setVisibility(View.VISIBLE);
            presenter.requestGetEducExperience(educCode);
        }
    }

    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        String name = etSchoolName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_school_name_input_please));
            return;
        }
        major = etProfessionName.getText().toString().trim();
        if (TextUtils.isEmpty(major)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_profession_name_input_please));
            return;
        }
        if (grade < 0) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_grade_choose_please));
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_educ_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_educ_end_time));
            return;
        }
        // Date checks run only when both Dates are set. A loaded time that failed to parse keeps
        // its string, so it passes the emptiness checks and skips both comparisons. Neither date
        // may lie after the current moment.
        if (startDate != null && endDate != null) {
            Date now = new Date();
            if (now.before(endDate) || now.before(startDate)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_time_before_please));
                return;
            }
        }
        // An end equal to the start passes, and only a strictly earlier end is rejected; for
        // example, start 2016-09 with end 2016-06 shows the toast.
        if (startDate != null && endDate != null) {
            if (endDate.before(startDate)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_end_before_please));
                return;
            }
        }
        // In add mode educCode is null or empty here. The grade is sent as text, so 12 becomes
        // "12".
        presenter.requestSaveEducExperience(educCode, resumeCode, name, startTime, endTime, grade + "", major);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_educ_experience_add;
    }


    @OnClick({R.id.lly_educ_start_time, R.id.lly_educ_end_time, R.id.btn_educ_experience_delete, R.id.lly_education_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_education_history:
                showGradeChoose();
                break;
            case R.id.lly_educ_start_time:
                pvStartTime.show();
                break;
            case R.id.lly_educ_end_time:
                pvEndTime.show();
                break;
            case R.id.btn_educ_experience_delete:
                showDelDialog();
                break;
        }
    }

    @Override
    public void onRequestSaveEducExperienceSuccess(EditEducExperienceBean data) {
        if (data == null) {
            return;
        }
        ToastUtils.showToast(mContext, getString(R.string.string_add_success));
        setResult(EDUC_EXPR_RESULT_SAVE, new Intent());
        finish();
    }

    @Override
    public void onRequestDelEducExperienceSuccess(ResultInfoBean data) {
        if (data == null) {
            return;
        }
        ToastUtils.showToast(mContext, getString(R.string.string_del_success));
        setResult(EDUC_EXPR_RESULT_DEL, new Intent());
        finish();
    }

    @Override
    public void onRequestGetEducExperienceSuccess(EducExperienceDetailsBean data) {
        if (data == null) {
            return;
        }
        EducExperienceDetailsBean.ItemBean item = data.getItem();
        grade = item.getGrade();
        startTime = item.getStartTime();
        endTime = item.getEndTime();
        major = item.getMajor();
        etProfessionName.setText(major);
        etSchoolName.setText(item.getName());
        etProfessionName.setText(item.getMajor());
        tvEducEndTime.setText(endTime);
        tvEducStartTime.setText(startTime);
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM");
        if (!TextUtils.isEmpty(startTime)) {
            try {
                startDate = dateformat1.parse(startTime);
                if (pvStartTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    pvStartTime.setDate(calendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(endTime)) {
            try {
                endDate = dateformat1.parse(endTime);
                if (pvEndTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    pvEndTime.setDate(calendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Maps the level code back to the label used in showGradeChoose. A code outside these
        // eight keeps its grade value but leaves the label as the layout set it, and saving still
        // passes the grade check unless the code is negative.
        switch (grade) {
            case 1:
                tvEducationHistory.setText("小学");
                break;
            case 2:
                tvEducationHistory.setText("初中");
                break;
            case 3:
                tvEducationHistory.setText("高中");
                break;
            case 6:
                tvEducationHistory.setText("中专");
                break;
            case 9:
                tvEducationHistory.setText("大专");
                break;
            case 12:
                tvEducationHistory.setText("本科");
                break;
            case 16:
                tvEducationHistory.setText("硕士");
                break;
            case 20:
                tvEducationHistory.setText("博士");
                break;
        }
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(mContext, getString(R.string.string_data_error));
    }

    /**
     * Shows the eight level labels and turns the chosen label into the code sent on save: 小学 gives
     * 1, 初中 2, 高中 3, 中专 6, 大专 9, 本科 12, 硕士 16 and 博士 20. The match uses the label text, not the
     * position, so this list, this switch and the switch in onRequestGetEducExperienceSuccess must
     * stay in step.
     */
    private void showGradeChoose() {
        OneMessageSelectDialog dialog = new OneMessageSelectDialog();
        List<String> data = new ArrayList<>();
        data.add("小学");
        data.add("初中");
        data.add("高中");
        data.add("中专");
        data.add("大专");
        data.add("本科");
        data.add("硕士");
        data.add("博士");
        dialog.setContent(data);
        dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int position, String selectStr, String resultStr) {
                tvEducationHistory.setText(selectStr);
                switch (selectStr) {
                    case "小学":
                        grade = 1;
                        break;
                    case "初中":
                        grade = 2;
                        break;
                    case "高中":
                        grade = 3;
                        break;
                    case "中专":
                        grade = 6;
                        break;
                    case "大专":
                        grade = 9;
                        break;
                    case "本科":
                        grade = 12;
                        break;
                    case "硕士":
                        grade = 16;
                        break;
                    case "博士":
                        grade = 20;
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Asks for confirmation before deleting. Only the sure button sends the delete request, cancel
     * does nothing, and a success arrives in onRequestDelEducExperienceSuccess.
     */
    private void showDelDialog() {
        MakeSureDialog dialog = new MakeSureDialog();
        String sure = getString(R.string.string_new_resume_educ_experience_del_ensure);
        dialog.setContent(sure);
        dialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
            @Override
            public void onSureClick() {
                presenter.requestDelEducExperience(educCode, resumeCode);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Builds the two pickers with the same setup. The type array keeps only the year and month
     * columns, and getTime drops the day and time of the chosen Date. In dialog mode the content
     * container is stretched to full width and pinned to the bottom, and the window slides in over
     * a light dim.
     */
    private void initTimePicker() {
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = getTime(date);
                startDate = date;
                tvEducStartTime.setText(startTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).build();
        // The layout changes are applied only when the picker actually has a dialog.
        Dialog mDialog = pvStartTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景透明度
            }
        }

        // Mirrors the start picker but writes endTime, endDate and the end label, which the checks
        // in onClickRightMenu compare against the start.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = getTime(date);
                endDate = date;
                tvEducEndTime.setText(endTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).build();
        Dialog mDialog2 = pvEndTime.getDialog();
        if (mDialog2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景透明度
            }
        }
    }

    /**
     * Formats with the same pattern used for parsing, so the strings round-trip; for example, a
     * picked date of 15 March 2018 becomes "2018-03".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
