/*
 * Lets the user add a new work-experience entry to a resume, or edit or delete an existing one,
 * and reports the outcome to the caller through an activity result. initView reads a job code and
 * a resume code from the launching intent. When a job code is present it shows the delete button
 * and asks the presenter for that entry, and the presenter's callback fills the form and both
 * month pickers. At the same time a Handler starts a worker thread that parses a bundled
 * province/city JSON asset into the picker lists and then sets isLoaded, which gates the address
 * picker. The toolbar's right action checks the form and asks the presenter to save. The save and
 * delete callbacks return result codes 4 and 5 and finish the screen.
 */
package com.zalvilix.aizhaopin.view.resume.jobexper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.GetJsonDataUtil;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.MakeSureDialog;
import com.zalvilix.aizhaopin.entry.EditJobExperienceBean;
import com.zalvilix.aizhaopin.entry.JobExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ProvinceBean1;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增工作经验界面
 * 1：新增
 * 2：修改
 */
public class JobExperienceAddActivity extends BaseActivity implements IEditJobExperienceView{

    /**
     * Result codes passed to setResult: 4 after a successful save and 5 after a successful delete,
     * so the launching activity can tell in onActivityResult which one happened.
     */
    public final static int JOB_EXPR_RESULT_SAVE = 4;
    public final static int JOB_EXPR_RESULT_DEL = 5;

    //两种滚轮时间选择器
    private TimePickerView pvStartTime;
    /**
     * Both pickers are built in initTimePicker, which initView calls before any row can be
     * clicked. onRequestGetJobExperienceSuccess also moves their selected month to the loaded
     * entry's month.
     */
    private TimePickerView pvEndTime;

    //所有的当前选择的三级联动的值
    private List<ProvinceBean1> options1Items = new ArrayList<>();
    /**
     * Filled on the worker thread by initJsonData. Entry i holds the city names of province i, and
     * the matching entry of options3Items holds each of those cities' district lists, so the three
     * lists stay aligned by index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.tv_job_start_time)TextView tvJobStartTime;
    @BindView(R.id.tv_job_end_time)TextView tvJobEndTime;
    @BindView(R.id.lly_job_end_time)LinearLayout llyJobEndTime;
    @BindView(R.id.tv_job_adr)TextView tvJobAdr;
    @BindView(R.id.lly_job_adr) LinearLayout llyJobAdr;
    @BindView(R.id.lly_job_start_time)LinearLayout llyJobStartTime;

    @BindView(R.id.et_company_name)EditText etCompanyName;
    @BindView(R.id.et_job_name)EditText etJobName;
    @BindView(R.id.et_job_performance)EditText etJobPerformance;
    @BindView(R.id.btn_job_experience_delete)Button btnJobExperienceDelete;

    /**
     * Parsed counterparts of startTime and endTime, set either by a picker or by loading an entry.
     * The range checks at save time run only when both are non-null.
     */
    private Date startDate;
    private Date endDate;

    //工作地区
    private String jobAdr;
    /**
     * Month strings in yyyy-MM form, written by getTime or taken from the loaded entry. A null or
     * empty value blocks saving.
     */
    private String startTime;
    private String endTime;

    /**
     * A null or empty jobCode means add mode: the delete button is hidden and nothing is fetched.
     * resumeCode is passed on with every save and delete request.
     */
    private String jobCode;
    private String resumeCode;

    //是否加载完毕
    private boolean isLoaded = false;
    /**
     * Created in initView and released in onDestroy. It reports back through the
     * IEditJobExperienceView callbacks below.
     */
    private EditJobExperiencePresenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views must be bound before initTimePicker and the delete-button visibility below touch
        // them.
        ButterKnife.bind(this);

        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_new_resume_edit_job_title));
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));

        initTimePicker();
        // Starts parsing the asset through the Handler, so the address picker stays unavailable
        // until MSG_LOAD_SUCCESS is handled.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        presenter = new EditJobExperiencePresenter(mContext, this);

        // Both extras are put there by launch, and jobCode alone decides between add mode and edit
        // mode.
        jobCode = getIntent().getStringExtra("jobCode");
        resumeCode = getIntent().getStringExtra("resumeCode");

        if(TextUtils.isEmpty(jobCode)){
            btnJobExperienceDelete.setVisibility(View.GONE);
        }else{
            btnJobExperienceDelete.setVisibility(View.VISIBLE);
            //修改
            presenter.requestGetJobExperience(jobCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_experience_add;
    }

    /**
     * Starts this screen for a result. Pass a null or empty jobCode to add an entry, or an
     * existing code to edit it. The caller's requestCode comes back together with result code 4 or
     * 5.
     */
    public static void launch(Activity context, int requestCode, String jobCode, String resumeCode){
        Intent intent = new Intent(context, JobExperienceAddActivity.class);
        intent.putExtra("jobCode", jobCode);
        intent.putExtra("resumeCode", resumeCode);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. The order is company
     * name, job title, address, start month, end month, date range, then duty text. The presenter
     * is asked to save only when every check passes.
     */
    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        String companyName = etCompanyName.getText().toString().trim();
        if(TextUtils.isEmpty(companyName)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_company_name_input_please));
            return;
        }
        String jobName = etJobName.getText().toString().trim();
        if(TextUtils.isEmpty(jobName)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_current_name_please));
            return;
        }
        if(TextUtils.isEmpty(jobAdr)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_adr_choose_please));
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_start_time_please));
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_end_time_please));
            return;
        }
        // These checks run only when both dates are known. Neither month may lie after the current
        // moment, and the end may not come before the start. For example, a start of 2020-03 with
        // an end of 2019-12 fails the second check.
        if(startDate != null && endDate != null){
            Date date = new Date();
            if(date.before(endDate) || date.before(startDate)){
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_time_before_please));
                return;
            }
            if(endDate.before(startDate)){
                ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_end_before_please));
                return;
            }
        }
        String jobDuty = etJobPerformance.getText().toString().trim();
        if(TextUtils.isEmpty(jobDuty)){
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_job_duty_please));
            return;
        }
        // jobCode is passed unchanged, including when it is empty in add mode.
        presenter.requestSaveJobExperience(jobCode, resumeCode,
                companyName, jobName, jobAdr, startTime, endTime, jobDuty);

    }

    /**
     * Shared click target for the address row, both month rows and the delete button, wired by the
     * generated view binding.
     */
    @OnClick({R.id.lly_job_adr, R.id.lly_job_start_time, R.id.lly_job_end_time, R.id.btn_job_experience_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_job_adr:
                // The address picker reads the parsed province lists, so it is refused until the
                // worker thread has reported success.
                if(isLoaded){
                    showPickerView();
                }else{
                    ToastUtils.showToast(mContext, "Please waiting until the data is parsed");
                }
                break;
            case R.id.lly_job_start_time:
                //时间选择器显示
                pvStartTime.show();
                break;
            case R.id.lly_job_end_time:
                //时间选择器显示
                pvEndTime.show();
                break;
            case R.id.btn_job_experience_delete:
                showDelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first. Only onSureClick sends the delete request; cancelling does
     * nothing.
     */
    private void showDelDialog() {
        MakeSureDialog dialog = new MakeSureDialog();
        dialog.setContent(getString(R.string.string_new_resume_job_experience_del_ensure));
        dialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
            @Override
            public void onSureClick() {
                presenter.requestDelJobExperience(jobCode, resumeCode);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * A null bean leaves the screen open. Otherwise the save result code is returned with an empty
     * intent and the screen closes.
     */
    @Override
    public void onRequestSaveJobExperienceSuccess(EditJobExperienceBean bean) {
        if(bean != null){
            setResult(JOB_EXPR_RESULT_SAVE, new Intent());
            finish();
        }
    }

    /**
     * Same pattern for delete, with a success toast before returning the delete result code.
     */
    @Override
    public void onRequestDelJobExperienceSuccess(ResultInfoBean bean) {
        if(bean != null){
            ToastUtils.showToast(mContext, getString(R.string.string_del_success));
            setResult(JOB_EXPR_RESULT_DEL, new Intent());
            finish();
        }
    }

    /**
     * Fills the form from a fetched entry and copies the address and both months into the fields
     * that validation reads, so an unchanged entry can be saved without opening any picker. Each
     * month string is also parsed back into a Date and pushed into its picker. A parse failure
     * leaves that Date and picker as they were.
     */
    @Override
    public void onRequestGetJobExperienceSuccess(JobExperienceDetailsBean bean) {
        if(bean != null){
            JobExperienceDetailsBean.ItemBean itemBean = bean.getItem();
            etCompanyName.setText(itemBean.getName());
            etJobName.setText(itemBean.getPosition());
            tvJobAdr.setText(itemBean.getAddress());
            startTime = itemBean.getStartTime();
            tvJobStartTime.setText(startTime);
            endTime = itemBean.getEndTime();
            tvJobEndTime.setText(endTime);
            etJobPerformance.setText(itemBean.getDuty());
            jobAdr = itemBean.getAddress();
            // Same "yyyy-MM" pattern that getTime writes, so a loaded "2019-05" reopens as May 2019.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
            if(!TextUtils.isEmpty(startTime)){
                try {
                    startDate = formatter.parse(startTime);
                    if(pvStartTime != null){
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        pvStartTime.setDate(calendar);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(!TextUtils.isEmpty(endTime)){
                try {
                    endDate = formatter.parse(endTime);
                    if(pvEndTime != null){
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        pvEndTime.setDate(calendar);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only shows a toast; the form and any values entered so far are kept.
     */
    @Override
    public void onNetError() {
        ToastUtils.showToast(mContext, getString(R.string.string_data_error));
    }

    /**
     * Messages for mHandler: LOAD_DATA starts the parsing thread, and LOAD_SUCCESS and LOAD_FAILED
     * set isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parsing thread.
     */
    private Thread thread;

    /**
     * Created during activity construction on the main thread, so messages posted by the worker
     * thread are handled on the main thread, where click handling reads isLoaded.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 弹出三级联动
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    // Joins the selected province and city as "province-city". For example,
                    // indices 0 and 1 give the first province's name, a dash, and that province's
                    // second city. Each level is read only when its list is non-empty, so a
                    // province without cities yields "province-". The joined text becomes both
                    // jobAdr and the shown address.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = "";
                        String city = "";
                        String area = "";
                        if (options1Items.size() > 0) {
                            tx = options1Items.get(options1).getPickerViewText();
                        }
                        if (options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0) {
                            city = options2Items.get(options1).get(option2);
                        }
                        if (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0) {
                            area = options3Items.get(options1).get(option2).get(options3);
                        }
                        tx = tx + "-" + city;
                        jobAdr = tx;
                        tvJobAdr.setText(tx);
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only the province and city levels are shown in the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads province1.json from assets, parses it into provinces,
     * and then builds the per-province city names and per-city district names in matching order.
     * It ends by posting MSG_LOAD_SUCCESS.
     */
    private void initJsonData(){
        String JsonData = new GetJsonDataUtil().getJson(this,"province1.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean1> provinceBeans = parseData(JsonData);//用Gson转成实体
        options1Items = provinceBeans;
        for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> pList = new ArrayList<>();
            List<ProvinceBean1.CBean> cList = provinceBeans.get(i).getC();
            for (int j = 0; j < cList.size(); j++) {
                cityList.add(cList.get(j).getN());
                ArrayList<String> sList = new ArrayList<>();
                List<ProvinceBean1.CBean.ABean> aListBean = cList.get(j).getA();
                // A city without districts still gets an empty list, so the indices in
                // options3Items keep matching options2Items.
                if (aListBean != null) {
                    for (int k = 0; k < aListBean.size(); k++) {
                        sList.add(aListBean.get(k).getS());
                    }
                }
                pList.add(sList);
            }
            options2Items.add(cityList);
            options3Items.add(pList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Reads the "citylist" array and maps each object to a ProvinceBean1 with Gson. Any exception
     * stops the loop, posts MSG_LOAD_FAILED and returns the provinces parsed so far, which may be
     * none.
     */
    public ArrayList<ProvinceBean1> parseData(String result){
        ArrayList<ProvinceBean1> detail = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(result);
            JSONArray jsonArray = jObject.getJSONArray("citylist");
            Gson gson = new Gson();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.optJSONObject(index);
                String pStr = jsonObject.toString();
                ProvinceBean1 provinceBean = gson.fromJson(pStr, ProvinceBean1.class);
                detail.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;

    }

    /**
     * Builds the start and end pickers with identical setup, showing year and month only. A
     * selection stores both the yyyy-MM string and the raw Date, then shows the string.
     */
    private void initTimePicker(){
        //选中时间和范围
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = getTime(date);
                startDate = date;
                tvJobStartTime.setText(startTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).build();

        // When the picker has a dialog, its content is stretched to full width at the bottom of
        // the screen. The window also slides in from the bottom with a light dim.
        Dialog startDialog = pvStartTime.getDialog();
        if (startDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = startDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        //选中时间和范围
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = getTime(date);
                endDate = date;
                tvJobEndTime.setText(endTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).build();

        // Same bottom-sheet layout and window styling as the start picker.
        Dialog endDialog = pvEndTime.getDialog();
        if (endDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = endDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Keeps year and month only, so a date in May 2019 becomes "2019-05". This is the form sent on
     * save and parsed back on load.
     */
    private String getTime(Date date){//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * The presenter is released after the base class has done its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
