/*
 * Lets the user create or edit one project entry of a resume, and save or delete it through
 * EditProjectExperiencePresenter, which answers through the IEditProjectExperienceView callbacks
 * implemented here. launch passes the resume and project codes, and an empty project code means
 * add mode; otherwise the stored entry is loaded into the form. The fields startTime, endTime,
 * startDate, endDate and workCode are shared state: the load callback, the two month pickers and
 * the company dialog fill them, and the save handler reads them. The save and delete success
 * callbacks set result code 4 or 5 and finish the screen.
 */
package com.zalvilix.aizhaopin.view.resume.project;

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
import com.zalvilix.aizhaopin.entry.CompanyNameListBean;
import com.zalvilix.aizhaopin.entry.EditProjectExperienceBean;
import com.zalvilix.aizhaopin.entry.ProjectExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProjectExperienceAddActivity extends BaseActivity implements IEditProjectExperienceView {

    /**
     * Result codes handed back to the activity that called launch: 4 after a save and 5 after a
     * delete, while the request code given to launch only identifies the reply.
     */
    public static final int PROJECT_EXPR_RESULT_SAVE = 4;
    public static final int PROJECT_EXPR_RESULT_DEL = 5;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_project_start_time)
    TextView tvProjectStartTime;
    @BindView(R.id.lly_project_start_time)
    LinearLayout llyProjectStartTime;
    @BindView(R.id.lly_company_name)
    LinearLayout llyCompanyName;
    @BindView(R.id.tv_project_end_time)
    TextView tvProjectEndTime;
    @BindView(R.id.lly_project_end_time)
    LinearLayout llyProjectEndTime;
    @BindView(R.id.et_project_des)
    EditText etProjectDes;
    @BindView(R.id.et_project_position)
    EditText etProjectPos;
    @BindView(R.id.et_project_responsibility)
    EditText etProjectResponsibility;
    @BindView(R.id.et_project_performance)
    EditText etProjectPerformance;
    @BindView(R.id.btn_educ_experience_delete)
    Button btnEducExperienceDelete;

    private EditProjectExperiencePresenter presenter;
    /**
     * Null or empty in add mode; otherwise it names the entry to load, save and delete.
     */
    private String projectCode;
    private String resumeCode;
    /**
     * Code of the chosen work experience. It must be non-empty before saving, and it comes either
     * from the loaded entry or from the company dialog.
     */
    private String workCode;
    /**
     * Each time is kept twice: as "yyyy-MM" text for display and saving, and as a Date for the
     * range check in onClickRightMenu.
     */
    private String startTime;
    private String endTime;
    private TimePickerView pvStartTime, pvEndTime;
    private Date startDate;
    private Date endDate;
    /**
     * Stays null until the company list arrives with at least one entry, so the company row checks
     * it before showing it.
     */
    private OneMessageSelectDialog companySelectedDialog;

    /**
     * Starts this screen for a result; pass a null or empty projectCode to add a new entry.
     */
    public static void launch(Activity activity, int code, String resumeCode, String projectCode) {
        Intent intent = new Intent(activity, ProjectExperienceAddActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("resumeCode", resumeCode);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_experience_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));
        // The pickers are built before the presenter exists and before any request, so the load
        // callback can move them to the stored months.
        initTimePicker();
        presenter = new EditProjectExperiencePresenter(mContext, this);
        projectCode = getIntent().getStringExtra("projectCode");
        resumeCode = getIntent().getStringExtra("resumeCode");
        // An empty code selects add mode with no delete button; a code selects edit mode, shows
        // delete and requests the stored entry.
        if (TextUtils.isEmpty(projectCode)) {
            setToolbarTitle(getString(R.string.string_new_resume_add_project_title));
            btnEducExperienceDelete.setVisibility(View.GONE);
        } else {
            setToolbarTitle(getString(R.string.string_new_resume_edit_project_title));
            btnEducExperienceDelete.setVisibility(View.VISIBLE);
            presenter.requestGetProjectExperience(projectCode, resumeCode);
        }
        // Requested in both modes, because workCode can only be changed through the dialog built
        // from this list.
        presenter.requestGetCompanyNameList(resumeCode);

    }

    /**
     * Saves when the toolbar's right action is tapped. Checks run in order and stop at the first
     * failure with a toast: name, position, workCode, start, end, date range, description and
     * duty. Performance may be empty, and the shown company name is sent without a check of its
     * own.
     */
    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        String project = etProjectName.getText().toString().trim();
        if (TextUtils.isEmpty(project)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_project_name_input_please));
            return;
        }
        String position = etProjectPos.getText().toString().trim();
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_current_name_please));
            return;
        }

        if (TextUtils.isEmpty(workCode)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_company_name_input_please));
            return;
        }

        String company = tvCompanyName.getText().toString().trim();

        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_project_start_time_input));
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_project_end_time_input));
            return;
        }

        // Skipped when either Date is null, e.g. when a loaded time failed to parse. A future
        // month fails first; then, with start 2020-05 and end 2019-01, endDate.before(startDate)
        // is true and the end-before-start toast appears.
        if (startDate != null && endDate != null) {
            Date currentDate = new Date();
            if (currentDate.before(endDate) || currentDate.before(startDate)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_time_before_please));
                return;
            } else if (endDate.before(startDate)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_end_before_please));
                return;
            }
        }

        String projectDes = etProjectDes.getText().toString().trim();
        if (TextUtils.isEmpty(projectDes)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_project_des_input_please));
            return;
        }

        String projectDuty = etProjectResponsibility.getText().toString().trim();
        if (TextUtils.isEmpty(projectDuty)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_project_duty_input_please));
            return;
        }
        String projectPerform = etProjectPerformance.getText().toString().trim();

        // projectCode is passed as it stands, so for a new entry the presenter gets null or empty.
        presenter.requestSaveProjectExperience(projectCode, resumeCode, workCode, project, position, company, startTime, endTime, projectDes,
                projectDuty, projectPerform);
    }


    /**
     * The company row needs the dialog built from the company list; the delete button asks for
     * confirmation before any request goes out.
     */
    @OnClick({R.id.lly_company_name, R.id.lly_project_start_time, R.id.lly_project_end_time, R.id.btn_educ_experience_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_company_name:
                if (companySelectedDialog != null) {
                    companySelectedDialog.show(getSupportFragmentManager(), null);
                } else {
                    ToastUtils.showToast(mContext, "工作经历未填写公司请先填写公司");
                }
                break;
            case R.id.lly_project_start_time:
                pvStartTime.show();
                break;
            case R.id.lly_project_end_time:
                pvEndTime.show();
                break;
            case R.id.btn_educ_experience_delete:
                showDelDialog();
                break;
        }
    }

    /**
     * A null bean is ignored and the screen stays open; otherwise the caller gets result code 4.
     */
    @Override
    public void onRequestSaveProjectExperienceSuccess(EditProjectExperienceBean projectExperienceBean) {
        if (projectExperienceBean == null) {
            return;
        }
        ToastUtils.showToast(mContext, getString(R.string.string_add_success));
        setResult(PROJECT_EXPR_RESULT_SAVE, new Intent());
        finish();
    }

    /**
     * Same pattern as the save callback, with result code 5.
     */
    @Override
    public void onRequestDelProjectExperienceSuccess(ResultInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        ToastUtils.showToast(mContext, getString(R.string.string_del_success));
        setResult(PROJECT_EXPR_RESULT_DEL, new Intent());
        finish();
    }

    /**
     * Fills the form from the stored entry, workCode included, so saving without reopening the
     * company dialog still passes the workCode check. Times are parsed back with the same
     * "yyyy-MM" pattern getTime writes. A parse failure leaves that Date as it was and the picker
     * unmoved.
     */
    @Override
    public void onRequestGetProjectExperienceSuccess(ProjectExperienceDetailsBean projectExperienceDetailsBean) {
        if (projectExperienceDetailsBean == null) {
            return;
        }
        ProjectExperienceDetailsBean.ItemBean item = projectExperienceDetailsBean.getItem();
        startTime = item.getStartTime();
        endTime = item.getEndTime();
        workCode = item.getWorkCode();
        etProjectName.setText(item.getProjectName());
        etProjectPos.setText(item.getPositionName());
        tvCompanyName.setText(item.getCompanyName());
        etProjectDes.setText(item.getDescription());
        tvProjectStartTime.setText(startTime);
        tvProjectEndTime.setText(endTime);
        etProjectResponsibility.setText(item.getDuty());
        etProjectPerformance.setText(item.getAchievement());
        tvCompanyName.setText(item.getCompanyName());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        if (!TextUtils.isEmpty(startTime)) {
            try {
                startDate = simpleDateFormat.parse(startTime);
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
                endDate = simpleDateFormat.parse(endTime);
                if (pvEndTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    pvEndTime.setDate(calendar);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the company dialog from the list. A null bean or an empty list leaves
     * companySelectedDialog null, which keeps the row's fallback toast.
     */
    @Override
    public void onRequestGetCompanyNameListSuccess(CompanyNameListBean nameListBean) {
        if (nameListBean == null) {
            return;
        }
        List<String> companys = nameListBean.getItem();
        if (companys.size() == 0) return;
        companySelectedDialog = new OneMessageSelectDialog();
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // each entry is "name-code"
        for (int i = 0; i < companys.size(); i++) {
            // Split at the last hyphen, so a hyphen in the name stays in it. Piece 0 is shown in
            // the dialog, and piece 1 becomes the workCode sent on save; no hyphen means no code.
            String[] strs = companys.get(i).split("-(?=[^-]*$)");
            // For "A-B-7" the split gives "A-B" and "7"; for "A" it gives only "A", so the stored
            // value is empty.
            names.add(strs[0]);
            values.add(strs.length > 1 ? strs[1] : "");
        }
        companySelectedDialog.setContent(names);
        companySelectedDialog.setValue(values);
        // Choosing an entry replaces both the shown name and workCode, which onClickRightMenu then
        // sends.
        companySelectedDialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int position, String name, String value) {
                tvCompanyName.setText(name);
                workCode = value;
            }
        });
    }

    /**
     * One message covers any failed request, and the form keeps its current state.
     */
    @Override
    public void onNetError() {
        ToastUtils.showToast(mContext, getString(R.string.string_data_error));
    }

    /**
     * Deletion is requested only after the user confirms; cancelling does nothing.
     */
    private void showDelDialog() {
        MakeSureDialog sureDialog = new MakeSureDialog();
        sureDialog.setContent(getString(R.string.string_new_resume_project_experience_del_ensure));
        sureDialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
            @Override
            public void onSureClick() {
                presenter.requestDelProjectExperience(projectCode, resumeCode);
            }

            @Override
            public void onCancelClick() {

            }
        });
        sureDialog.show(getFragmentManager(), "");
    }

    /**
     * Both pickers show only year and month, the first two flags of setType. Each selection
     * updates its Date, its "yyyy-MM" text and its label together, so the save checks see
     * consistent values.
     */
    private void initTimePicker() {

        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDate = date;
                startTime = getTime(date);
                tvProjectStartTime.setText(startTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .build();
        // When the picker is built as a dialog, its content is stretched to full width and pinned
        // to the bottom, with a slide animation and light dimming.
        Dialog startTimeDialog = pvStartTime.getDialog();
        if (startTimeDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = startTimeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endDate = date;
                endTime = getTime(date);
                tvProjectEndTime.setText(endTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .build();
        // Same bottom layout and window styling as the start picker.
        Dialog endTimeDialog = pvEndTime.getDialog();
        if (endTimeDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = endTimeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Formats to "yyyy-MM", e.g. a date in March 2021 becomes "2021-03", the form the load
     * callback parses back.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Tells the presenter the screen is gone, after the base class cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
