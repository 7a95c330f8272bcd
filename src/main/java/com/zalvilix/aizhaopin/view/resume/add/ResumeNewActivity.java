/*
 * Shows a resume for creation or editing. With a resume code in the launch intent, it loads the
 * full resume through ResumeNewPresenter; otherwise it asks the presenter to create a base resume
 * and keeps the code that comes back. The presenter answers through the IResumeNewView callbacks,
 * which copy server values into this activity's fields and fill the name, the summary line, the
 * three experience lists, the self-assessment and the section states. Taps open the matching
 * editor activity, pre-filled with those cached values. onActivityResult then reloads the details,
 * or for the self-assessment copies the returned text, after an editor reports a change.
 */
package com.zalvilix.aizhaopin.view.resume.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.zalvilix.aizhaopin.view.resume.EducExperienceListAdapter;
import com.zalvilix.aizhaopin.view.resume.JobExperienceListAdapter;
import com.zalvilix.aizhaopin.view.resume.ProjectExperienceListAdapter;
import com.zalvilix.aizhaopin.view.resume.assessment.EditAssessmentActivity;
import com.zalvilix.aizhaopin.view.resume.base.EditBaseInfoActivity;
import com.zalvilix.aizhaopin.view.resume.educ.EducExperienceAddActivity;
import com.zalvilix.aizhaopin.view.resume.intention.EditJobIntentionActivity;
import com.zalvilix.aizhaopin.view.resume.jobexper.JobExperienceAddActivity;
import com.zalvilix.aizhaopin.view.resume.person.EditPersonInfoActivity;
import com.zalvilix.aizhaopin.view.resume.project.ProjectExperienceAddActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResumeNewActivity extends BaseActivity implements IResumeNewView {
    /**
     * Request codes tell onActivityResult which editor has returned; each launch below pairs one
     * editor with one of these codes.
     */
    private static final int BASE_INFO_REQUESTCODE = 1001;
    private static final int PERSON_INFO_REQUESTCODE = 1002;
    private static final int JOB_INTENTION_REQUESTCODE = 1003;
    private static final int JOB_EXPERIENCE_REQUESTCODE = 1004;
    private static final int EDUC_EXPERIENCE_REQUESTCODE = 1005;
    private static final int PROJECT_EXPERIENCE_REQUESTCODE = 1006;
    private static final int ASSESS_EXPERIENCE_REQUESTCODE = 1007;

    @BindView(R.id.tv_resume_new_name)
    TextView tvName;
    @BindView(R.id.tv_resume_new_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.rcy_resume_new_job_experience)
    RecyclerView rcyJobExperience;
    @BindView(R.id.rcy_resume_new_educ_experience)
    RecyclerView rcyEducExperience;
    @BindView(R.id.rcy_resume_new_project_experience)
    RecyclerView rcyProjectExperience;
    @BindView(R.id.tv_resume_new_job_experience_add)
    TextView tvJobExperienceAdd;
    @BindView(R.id.tv_resume_new_assessment)
    TextView tvSelfAssessment;
    @BindView(R.id.tv_resume_new_educ_experience_add)
    TextView tvEducExperienceAdd;
    @BindView(R.id.tv_resume_new_assessment_add)
    TextView tvAssessmentAdd;
    @BindView(R.id.tv_resume_new_project_experience_add)
    TextView tvProjectExperienceAdd;
    @BindView(R.id.tv_resume_new_person_info_state)
    TextView tvPersonInfoState;
    @BindView(R.id.lly_resume_new_person_info)
    LinearLayout llyPersonInfo;
    @BindView(R.id.tv_resume_new_job_intention_state)
    TextView tvJobIntentionState;
    @BindView(R.id.lly_resume_new_job_intention)
    LinearLayout llyJobIntention;

    /**
     * Server code of the resume on screen. It is null or empty on a create launch until
     * onRequestUpdateResumeBaseSuccess stores the new resume's code, and it is passed to every
     * editor and every details request.
     */
    private String resumeCode;

    private ResumeNewPresenter presenter;
    /**
     * Base record from the create response; only its code, name, birthday, mobile and sex are
     * copied into the fields below.
     */
    private ResumeNewBean.ApplicantResumeBOBean infoBean;

    private JobExperienceListAdapter jobAdapter;
    private EducExperienceListAdapter educAdapter;
    private ProjectExperienceListAdapter projectAdapter;



    /**
     * Cached copies of the last loaded values, used to pre-fill the editors opened in
     * onViewClicked; the int fields stay 0 until a load sets them.
     */
    private String personName;
    private String birthday;
    private String mobile;
    private String currentCompanyName;
    private String tradeCurrent;
    private String workStart;
    private String jobCurrent;
    private String eMail;
    private int sex;
    private int jobState;
    private int isMarriage;
    private String domicile;
    private String households;
    //求职意向数据
    private String expectIndustry; //期望行业
    private String expectPosition; //期望职位
    private String expectSalary; //期望薪资
    private String expectVocationAbility; //擅长职能
    private String expectWorkAddr; //期望工作地点
    private String currentSalary; //当前薪资
    private int workType; //工作性质

    /**
     * Shown only while the first details load of an existing resume runs; the details, failure and
     * network-error callbacks dismiss it if it is visible.
     */
    private ProgressDialog mDefaultDialog;

    /**
     * Starts the screen; a null or empty resumeCode selects create mode in initView.
     */
    public static void launch(Context context, String resumeCode) {
        Intent intent = new Intent(context, ResumeNewActivity.class);
        intent.putExtra("resumeCode", resumeCode);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Binding has to happen before the lists are configured below, because it fills the
        // RecyclerView and TextView fields they use.
        ButterKnife.bind(this);

        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        mDefaultDialog = new ProgressDialog(this);
        mDefaultDialog.setMessage("正在进行网络请求...");
        // The dialog stays up on outside touches, so it closes only when a presenter callback
        // dismisses it.
        mDefaultDialog.setCanceledOnTouchOutside(false);

        presenter = new ResumeNewPresenter(mContext , this);
        resumeCode = getIntent().getStringExtra("resumeCode");
        // A non-empty code means edit mode, which loads the stored resume behind the blocking
        // dialog; create mode instead asks the server for a base resume and shows no dialog.
        if(!TextUtils.isEmpty(resumeCode)){
            setToolbarTitle(getString(R.string.string_edit_resume_title));
            mDefaultDialog.show();
            presenter.requestResumeDetails(resumeCode);
        }else{
            presenter.requestUpdateResumeBase();
            setToolbarTitle(getString(R.string.string_new_resume_title));
        }

        // Each list gets a vertical layout manager and an adapter whose item clicks open that
        // entry's editor, passing the entry's own code so the editor edits the entry instead of
        // adding one.
        LinearLayoutManager jobLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rcyJobExperience.setLayoutManager(jobLayoutManager);
        jobAdapter = new JobExperienceListAdapter(mContext);
        jobAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position) {
                String code = jobAdapter.getItem(position).getCode();
                // The job editor takes the entry code before resumeCode, while the education and
                // project editors below take resumeCode first.
                JobExperienceAddActivity.launch(ResumeNewActivity.this, JOB_EXPERIENCE_REQUESTCODE,code,resumeCode);
            }
        });
        rcyJobExperience.setAdapter(jobAdapter);

        LinearLayoutManager educLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rcyEducExperience.setLayoutManager(educLayoutManager);
        educAdapter = new EducExperienceListAdapter(mContext);
        educAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position) {
                String code = educAdapter.getItem(position).getCode();
                EducExperienceAddActivity.launch(ResumeNewActivity.this, EDUC_EXPERIENCE_REQUESTCODE,resumeCode,code);
            }
        });
        rcyEducExperience.setAdapter(educAdapter);

        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rcyProjectExperience.setLayoutManager(projectLayoutManager);
        projectAdapter = new ProjectExperienceListAdapter(mContext);
        projectAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position) {
                String code = projectAdapter.getItem(position).getCode();
                ProjectExperienceAddActivity.launch(ResumeNewActivity.this, PROJECT_EXPERIENCE_REQUESTCODE,resumeCode,code);
            }
        });
        rcyProjectExperience.setAdapter(projectAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_new;
    }

    /**
     * Single handler for every bound click. The add buttons pass null as the entry code so their
     * editors open empty, and the info sections pass the cached fields so their editors start from
     * the last loaded values.
     */
    @OnClick({R.id.tv_resume_new_name, R.id.tv_resume_new_job_experience_add,
            R.id.tv_resume_new_assessment, R.id.tv_resume_new_educ_experience_add, R.id.tv_resume_new_assessment_add, R.id.tv_resume_new_project_experience_add, R.id.lly_resume_new_person_info, R.id.lly_resume_new_job_intention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resume_new_name:
                // The person editor receives name, sex, current company, domicile, industry, work
                // start year and current position from the last load.
                EditPersonInfoActivity.launch(ResumeNewActivity.this, PERSON_INFO_REQUESTCODE, resumeCode, personName, sex, currentCompanyName, domicile, tradeCurrent, workStart, jobCurrent);
                break;
            case R.id.tv_resume_new_job_experience_add:
                JobExperienceAddActivity.launch(ResumeNewActivity.this, JOB_EXPERIENCE_REQUESTCODE ,null, resumeCode);
                break;
            case R.id.tv_resume_new_educ_experience_add:
                EducExperienceAddActivity.launch(ResumeNewActivity.this, EDUC_EXPERIENCE_REQUESTCODE,resumeCode,null);
                break;
            case R.id.tv_resume_new_assessment_add:
                // The assessment text and its add button both open the same editor, seeded with
                // the text currently shown.
                String assessText = tvSelfAssessment.getText().toString();
                EditAssessmentActivity.launch(ResumeNewActivity.this, ASSESS_EXPERIENCE_REQUESTCODE,resumeCode,null,assessText);
                break;
            case R.id.tv_resume_new_assessment:
                String assess = tvSelfAssessment.getText().toString();
                EditAssessmentActivity.launch(ResumeNewActivity.this, ASSESS_EXPERIENCE_REQUESTCODE,resumeCode,null,assess);
                break;
            case R.id.tv_resume_new_project_experience_add:
                ProjectExperienceAddActivity.launch(ResumeNewActivity.this, PROJECT_EXPERIENCE_REQUESTCODE,resumeCode,null);
                break;
            case R.id.lly_resume_new_person_info:
                // The base-info editor receives birthday, mobile, marital status, e-mail, job
                // state and household registration.
                EditBaseInfoActivity.launch(ResumeNewActivity.this, BASE_INFO_REQUESTCODE, resumeCode, birthday, mobile, isMarriage, eMail, jobState,households);
                break;
            case R.id.lly_resume_new_job_intention:
                EditJobIntentionActivity.launch(ResumeNewActivity.this, JOB_INTENTION_REQUESTCODE,
                        resumeCode, expectPosition, expectVocationAbility, expectIndustry, currentSalary, expectSalary, expectWorkAddr, workType);
                break;
        }
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean) {
        if(resumeNewBean != null){
            infoBean = resumeNewBean.getApplicantResumeBO();
            resumeCode = infoBean.getCode();
            personName = infoBean.getName();
            birthday = infoBean.getBirthday();
            mobile = infoBean.getMobile();
            sex = infoBean.getSex();
            // The name label changes only when a name came back, so an empty response name leaves
            // the layout's text in place.
            if(!TextUtils.isEmpty(personName)){
                tvName.setText(personName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Changes are shown by reloading the whole resume through requestResumeDetails rather than
        // patching single views, so the lists and cached fields all come from one fresh load.
        super.onActivityResult(requestCode, resultCode, data);
        // result code 4: saved, 5: deleted
        if(resultCode == 4){
            presenter.requestResumeDetails(resumeCode);
        }
        // The person section is marked filled right away, before the reload returns.
        if (resultCode == EditPersonInfoActivity.PERSON_INFO_RESULT && requestCode == PERSON_INFO_REQUESTCODE) {
            tvPersonInfoState.setText("已填写");
            presenter.requestResumeDetails(resumeCode);
        }

        // Save and delete both reload, since either one changes the job list.
        if (requestCode == JOB_EXPERIENCE_REQUESTCODE) {
            if (resultCode == JobExperienceAddActivity.JOB_EXPR_RESULT_SAVE) {
                presenter.requestResumeDetails(resumeCode);
            }
            if (resultCode == JobExperienceAddActivity.JOB_EXPR_RESULT_DEL) {
                presenter.requestResumeDetails(resumeCode);
            }
        }

        if (requestCode == EDUC_EXPERIENCE_REQUESTCODE) {
            if (resultCode == EducExperienceAddActivity.EDUC_EXPR_RESULT_SAVE) {
                presenter.requestResumeDetails(resumeCode);
            }
            if (resultCode == EducExperienceAddActivity.EDUC_EXPR_RESULT_DEL) {
                presenter.requestResumeDetails(resumeCode);
            }
        }

        if (requestCode == PROJECT_EXPERIENCE_REQUESTCODE) {
            if (resultCode == ProjectExperienceAddActivity.PROJECT_EXPR_RESULT_SAVE) {
                presenter.requestResumeDetails(resumeCode);
            }
            if (resultCode == ProjectExperienceAddActivity.PROJECT_EXPR_RESULT_DEL) {
                presenter.requestResumeDetails(resumeCode);
            }
        }

        // The self-assessment is taken from the returned "assessment" extra and shown directly,
        // without a reload.
        if (requestCode == ASSESS_EXPERIENCE_REQUESTCODE && resultCode == EditAssessmentActivity.ASSESSMENT_RESULT_SAVE) {
           String assessText = data.getStringExtra("assessment");
            tvSelfAssessment.setText(assessText);
        }

        // The job intention section is marked filled at once and then reloaded so the cached
        // intention values match the server.
        if (requestCode == JOB_INTENTION_REQUESTCODE && resultCode == EditJobIntentionActivity.JOB_INTENT_RESULT) {
            tvJobIntentionState.setText("已填写");
            presenter.requestResumeDetails(resumeCode);
        }
    }

    @Override
    public void onRequestResumeDetailsSuccess(ResumeDetailsBean resumeDetailsBean) {
        // The dialog was shown only on an edit launch, so reloads after editor results find it
        // hidden and skip the dismiss.
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
        if(resumeDetailsBean != null){
            ResumeDetailsBean.ItemBean itemBean = resumeDetailsBean.getItem();

            if(itemBean == null){
                return;
            }
            // The name and the person section's filled state change only for a non-empty name, so
            // an empty name keeps the previous label.
            String primeName = itemBean.getName();
            if(!TextUtils.isEmpty(primeName)){
                personName = primeName;
                tvName.setText(personName);
                tvPersonInfoState.setText("已填写");
            }
            // These are overwritten unconditionally, so a value missing from the response becomes
            // null or 0 in what the editors receive next.
            birthday = itemBean.getBirthday();
            mobile = itemBean.getMobile();
            currentCompanyName = itemBean.getCurrentCompanyName();
            tradeCurrent = itemBean.getCurrentIndustry();
            workStart = itemBean.getWorkYear();
            jobCurrent = itemBean.getCurrentPosition();
            eMail = itemBean.getEmail();
            sex = itemBean.getSex();
            jobState = itemBean.getWorkStatus();
            isMarriage = itemBean.getIsMarried();
            domicile = itemBean.getDomicile();
            households  = itemBean.getHouseholds();

            //工作年限
            int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
            // Experience is the current year minus the start year in getWorkYear, so a start year
            // three below the current one gives "3年工作经验 | ". A difference of 0 gets the
            // within-one-year label instead, and getWorkYear must be a bare integer or
            // Integer.valueOf throws NumberFormatException.
            String workExperience = "";
            if(!TextUtils.isEmpty(itemBean.getWorkYear())){
                int workYear = year - Integer.valueOf(itemBean.getWorkYear());
                workExperience = workYear+"年工作经验 | ";
                if(workYear == 0){
                    workExperience = "1年以内 | ";
                }
            }

            //年龄
            String age = "";
            // Age is the current year minus the birthday parsed as one integer, so the birthday
            // must be a bare year here; each part ends with " | " so the parts join directly.
            if(!TextUtils.isEmpty(itemBean.getBirthday())){
                age = (year - Integer.valueOf(itemBean.getBirthday()))+"岁 | ";
            }

            //学历
            int education = itemBean.getGrade();
            // Grade codes map to education labels from primary school up to doctorate; a code not
            // listed, including 0, leaves the label empty, and the line then ends with a
            // separator.
            String educ = "";
            switch (education){
                case 1:
                    educ = "小学";
                    break;
                case 2:
                    educ = "初中";
                    break;
                case 3:
                    educ = "高中";
                    break;
                case 6:
                    educ = "中专";
                    break;
                case 9:
                    educ = "大专";
                    break;
                case 12:
                    educ = "本科";
                    break;
                case 16:
                    educ = "硕士";
                    break;
                case 20:
                    educ = "博士";
                    break;
            }
            // For example, 3 years of work, age 28 and grade 12 give "3年工作经验 | 28岁 | 本科".
            tvPersonInfo.setText(workExperience + age + educ);

            // Each adapter is cleared before setData and then notified, so a list shows only this
            // load's entries and never duplicates from an earlier load.
            jobAdapter.clean();
            List<ResumeDetailsBean.ItemBean.ApplicantWorkListBean> workList = itemBean.getApplicantWorkList();
            jobAdapter.setData(workList);
            jobAdapter.notifyDataSetChanged();

            educAdapter.clean();
            List<ResumeDetailsBean.ItemBean.ApplicantEducationListBean> educList = itemBean.getApplicantEducationList();
            educAdapter.setData(educList);
            educAdapter.notifyDataSetChanged();

            projectAdapter.clean();
            List<ResumeDetailsBean.ItemBean.ApplicantProjectListBean> projectList = itemBean.getApplicantProjectList();
            projectAdapter.setData(projectList);
            projectAdapter.notifyDataSetChanged();

            // The assessment text is replaced on every load, even with an empty or null value.
            tvSelfAssessment.setText(itemBean.getSelfAppraise());

            // Intention values are cached for the intention editor. The section is marked filled
            // only when an expected position exists, and no code here sets a state label back to
            // unfilled.
            expectPosition = itemBean.getExpectPosition();
            expectVocationAbility = itemBean.getExpectVocationAbility();
            expectIndustry = itemBean.getExpectIndustry();
            currentSalary = itemBean.getCurrentSalary();
            expectSalary = itemBean.getExpectSalary();
            expectWorkAddr = itemBean.getExpectWorkAddr();
            workType = itemBean.getWorkType();
            if(!TextUtils.isEmpty(expectPosition)){
                tvJobIntentionState.setText("已填写");
            }
        }
    }

    @Override
    public void onFail(String msg) {
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
    }

    @Override
    public void onNetError() {
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after the activity's own teardown has run.
        presenter.onDestroy();
    }
}
