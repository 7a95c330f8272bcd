/*
 * Lets the user edit a resume's base details (birth year, marital status, phone, email, job status
 * and registered province and city) and submits them through EditBaseInfoPresenter. launch passes
 * the current values as Intent extras. initView reads them into fields, fills the views, builds
 * the year picker and posts MSG_LOAD_DATA, so a background thread parses the province/city asset
 * into three parallel option lists. Picker and dialog callbacks write the chosen values back into
 * the same fields that onClickRightMenu checks before it calls the presenter. The address picker
 * opens only after mHandler has set isLoaded, and a successful update returns the new
 * ResumeNewBean to the caller with result code BASE_INFO_RESULT.
 */
package com.zalvilix.aizhaopin.view.resume.base;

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
import com.zalvilix.aizhaopin.common.utils.MatcheUtils;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.OneMessageSelectDialog;
import com.zalvilix.aizhaopin.entry.ProvinceBean1;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditBaseInfoActivity extends BaseActivity implements IEditBaseInfoView {
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.lly_birthday)
    LinearLayout llyBirthday;
    @BindView(R.id.tv_marriage_state)
    TextView tvMarriageState;
    @BindView(R.id.lly_marriage_state)
    LinearLayout llyMarriageState;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_email_adr)
    EditText etEmailAdr;
    @BindView(R.id.tv_job_state)
    TextView tvJobState;
    @BindView(R.id.lly_job_state)
    LinearLayout llyJobState;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.lly_registered)
    LinearLayout llyRegistered;
    /**
     * Created at the end of initView and released in onDestroy; it reports back through
     * onRequestUpdateResumeBaseSuccess and onNetError.
     */
    private EditBaseInfoPresenter presenter;
    private OptionsPickerView pvOptions;
    /**
     * Year-only picker built once by initTimePicker; its callback keeps birthday, birthdayDate and
     * the label in step.
     */
    private TimePickerView pvTime;
    /**
     * Parsed form of birthday, used only for the not-in-the-future check. It stays null if the
     * extra is missing or can't be parsed, and then saving is blocked until a year is picked.
     */
    private Date birthdayDate;//生日
    private String birthday;//生日
    private String phone;
    private String eMail;

    /**
     * Passed to setResult on success, so callers must compare the result code with 4, not with
     * RESULT_OK.
     */
    public final static int BASE_INFO_RESULT = 4;
    private String resumeCode;
    /**
     * Filled on the background thread by initJsonData. options2Items holds city names and
     * options3Items holds district names, and both are indexed in parallel with this province
     * list: options2Items.get(p) and options3Items.get(p) belong to options1Items.get(p).
     */
    private List<ProvinceBean1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>
            >> options3Items = new ArrayList<>();

    /**
     * Message codes for mHandler: DATA starts the parse thread, and SUCCESS and FAILED set
     * isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse thread.
     */
    private Thread thread;
    /**
     * Only mHandler writes this flag, and it runs on the thread that created the activity, so the
     * click handler reads it on that same thread. Each instance has its own flag, set once its own
     * lists are filled.
     */
    private boolean isLoaded = false;

    /**
     * Created while the activity is constructed, so it handles messages on the main looper; this
     * is how the background parse hands its outcome to the UI thread.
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
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Handled on the main thread after initJsonData has filled the lists.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
            }
        }
    };

    /**
     * Chosen address stored as "province-city"; while it is empty, saving is blocked.
     */
    private String registeredAdr = "";
    /**
     * -1 means not chosen yet and blocks saving; the dialog sets 1, 2 or 3.
     */
    private int marriageState = -1;//1-已婚;2-未婚;3-保密
    /**
     * -1 means not chosen; initView and showJobStateChoose use 0 to 4, and each value is tied to
     * one label.
     */
    private int jobState = -1;// 1：考虑机会，0-离职，3-在职暂未有跳槽打算

    /**
     * Starts the editor for a result and passes the current values as extras. marriageState goes
     * under the key "isMarriage", which initView reads back with a default of -1.
     */
    public static void launch(Activity from, int requestCode, String resumeCode, String birthday, String phone,
                              int marriageState, String eMail, int jobState, String address) {
        Intent intent = new Intent(from, EditBaseInfoActivity.class);
        intent.putExtra("resumeCode", resumeCode);
        intent.putExtra("birthday", birthday);
        intent.putExtra("phone", phone);
        intent.putExtra("eMail", eMail);
        intent.putExtra("isMarriage", marriageState);
        intent.putExtra("jobState", jobState);
        intent.putExtra("address", address);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_base_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        // Posting here starts the province parse early, so the address data may already be loaded
        // when the user taps that row.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        resumeCode = getIntent().getStringExtra("resumeCode");
        birthday = getIntent().getStringExtra("birthday");
        phone = getIntent().getStringExtra("phone");
        eMail = getIntent().getStringExtra("eMail");
        registeredAdr = getIntent().getStringExtra("address");
        marriageState = getIntent().getIntExtra("isMarriage", -1);
        jobState = getIntent().getIntExtra("jobState", -1);

        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_new_resume_edit_person_title));
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));
        // The birthday extra is treated as a year only: "1995" parses to 1 January 1995 at local
        // midnight. A string that isn't a year throws and leaves birthdayDate null.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
        if (!TextUtils.isEmpty(birthday)) {
            try {
                birthdayDate = sDateFormat.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
        }
        if (!TextUtils.isEmpty(phone)) {
            etPhoneNumber.setText(phone);
        }
        if (!TextUtils.isEmpty(eMail)) {
            etEmailAdr.setText(eMail);
        }
        if(!TextUtils.isEmpty(registeredAdr)){
            tvRegistered.setText(registeredAdr);
        }
        // Only 1, 2 and 3 have labels; any other value except -1 sets no text but still counts as
        // chosen in onClickRightMenu.
        if(marriageState != -1){
            switch (marriageState){
                case 1:
                    tvMarriageState.setText("已婚");
                    break;

                case 2:
                    tvMarriageState.setText("未婚");
                    break;

                case 3:
                    tvMarriageState.setText("保密");
                    break;
            }
        }

        // -1 or any value outside 0 to 4 sets no text here.
        switch (jobState){
            case 0:
                tvJobState.setText("离职");
                break;

            case 1:
                tvJobState.setText("在职，看看新机会");
                break;

            case 2:
                tvJobState.setText("在职，急寻新工作");
                break;

            case 3:
                tvJobState.setText("在职，暂无跳槽打算");
                break;

            case 4:
                tvJobState.setText("上学中");
                break;
        }

        // Must run after birthdayDate is parsed above, because the picker opens on that year.
        initTimePicker();
        presenter = new EditBaseInfoPresenter(mContext, this);
    }

    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        if(TextUtils.isEmpty(birthday)){
            ToastUtils.showToast(mContext,getString(R.string.string_birthday_choose_please));
            return;
        }

        // Example: birthday "2030" parses to 1 January 2030, which is after today, so it is
        // rejected. The current year passes, because now is already on or after its 1 January.
        Date currentDate = new Date();
        //生日无效或晚于今天
        if (birthdayDate == null || currentDate.before(birthdayDate)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_birthday_before_please));
            return;
        }

        if(marriageState == -1){
            ToastUtils.showToast(mContext,getString(R.string.string_marriage_choose_please));
            return;
        }
        // Phone and email are read from the edit texts, not from the phone and eMail extras, so
        // the user's edits are what gets sent.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || !MatcheUtils
                .isMobileNumber(phoneNumber)) {
            ToastUtils.showToast(mContext, mContext
                    .getString(R.string.string_register_phone_null));
            return;
        }
        // The email is only checked for being non-empty; its format is not checked.
        String eMail = etEmailAdr.getText().toString().trim();
        if (TextUtils.isEmpty(eMail)) {
            ToastUtils.showToast(mContext, mContext
                    .getString(R.string.string_email_adr_choose_please));
            return;
        }
        if(jobState == -1){
            ToastUtils.showToast(mContext,getString(R.string.string_job_state_choose_please));
            return;
        }

        if(TextUtils.isEmpty(registeredAdr)){
            ToastUtils.showToast(mContext,getString(R.string.string_registered_choose_please));
            return;
        }

        // The integer states are sent as strings, e.g. marriageState 2 becomes "2".
        presenter.requestUpdateResumeBase(resumeCode,birthday,marriageState + "",phoneNumber,eMail,jobState + "",registeredAdr);
    }

    @OnClick({R.id.lly_birthday, R.id.lly_job_state, R.id.lly_marriage_state, R.id.lly_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_birthday:
                pvTime.show();
                break;
            case R.id.lly_marriage_state:
                showMarriageStateChoose();
                break;

            case R.id.lly_job_state:
                showJobStateChoose();
                break;

            case R.id.lly_registered:
                // The address picker needs the lists filled by initJsonData, so until
                // MSG_LOAD_SUCCESS has been handled a toast is shown instead.
                if(isLoaded){
                    showPickerView();
                }else{
                    ToastUtils.showToast(mContext,"Please waiting until the data is parsed");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Labels are matched by their text in the callback, so the list entries and the switch cases
     * must stay identical. A text with no matching case leaves jobState unchanged, and the values
     * run 0 to 4 in list order.
     */
    private void showJobStateChoose() {
        getString(R.string.string_job_state_0);
        OneMessageSelectDialog dialog = new OneMessageSelectDialog();
        List<String> list = new ArrayList<>();
        list.add("离职");
        list.add("在职，看看新机会");
        list.add("在职，急寻新工作");
        list.add("在职，暂无跳槽打算");
        list.add("上学中");
        dialog.setContent(list);
        dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int position, String content, String value) {
                switch (content) {
                    case "离职":
                        tvJobState.setText("离职");
                        jobState = 0;
                        break;

                    case "在职，看看新机会":
                        tvJobState.setText("在职，看看新机会");
                        jobState = 1;
                        break;

                    case "在职，急寻新工作":
                        tvJobState.setText("在职，急寻新工作");
                        jobState = 2;
                        break;

                    case "在职，暂无跳槽打算":
                        tvJobState.setText("在职，暂无跳槽打算");
                        jobState = 3;
                        break;

                    case "上学中":
                        tvJobState.setText("上学中");
                        jobState = 4;
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Uses the same text matching as showJobStateChoose and gives 1, 2 or 3 in list order.
     */
    private void showMarriageStateChoose() {
        OneMessageSelectDialog dialog = new OneMessageSelectDialog();
        List<String> list = new ArrayList<>();
        list.add("已婚");
        list.add("未婚");
        list.add("保密");
        dialog.setContent(list);
        dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int position, String content, String value) {
                switch (content){
                    case "已婚":
                        tvMarriageState.setText("已婚");
                        marriageState = 1;
                        break;

                    case "未婚":
                        tvMarriageState.setText("未婚");
                        marriageState = 2;
                        break;

                    case "保密":
                        tvMarriageState.setText("保密");
                        marriageState = 3;
                        break;
                }
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens on the parsed birth year when there is one, otherwise on the current date.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar calendarN = Calendar.getInstance();
        if (birthdayDate != null) {
            calendarN.setTime(birthdayDate);
        } else {
            calendarN.setTime(new Date());
        }
        // Picking a year updates birthday (the "yyyy" string), birthdayDate and the label
        // together, which are the values onClickRightMenu checks.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday = getTime(date);
                birthdayDate = date;
                tvBirthday.setText(birthday);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setDate(calendarN)
                .isDialog(true)
                .build();

        // In dialog mode the picker content is made full width at the bottom, and its window
        // slides in with a light dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Formats a date as its year string; any date in 1995 gives "1995".
     */
    private String getTime(Date date) {//只保留年份
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Builds a new picker from the parsed lists on each tap.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                // Only the province and city are stored, joined by "-"; province "A" with city "B"
                // gives "A-B".
                String tx = opt1tx + "-" + opt2tx;
                registeredAdr = tx;
                tvRegistered.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Two levels are passed, so the picker shows only the province and city columns.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Runs on the parse thread. It reads the asset, converts it, fills the three parallel lists
     * and then posts MSG_LOAD_SUCCESS to the main thread.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil util = new GetJsonDataUtil();
        String JsonData = util.getJson(this, "province1.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean1> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one city list to options2Items and one list of per-city
        // district lists to options3Items, which keeps the indices aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            List<ProvinceBean1.CBean> cities = jsonBean.get(i).getC();
            for (int c = 0; c < cities.size(); c++) {//遍历该省份的所有城市
                String cityName = cities.get(c).getN();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时保留空列表，保持三级选项长度一致
                List<ProvinceBean1.CBean.ABean> areas = cities.get(c).getA();
                // A city with no district array still gets an empty list, so
                // options3Items.get(p).get(c) exists for every city.
                if (areas != null) {
                    for (int j = 0; j < areas.size(); j++) {
                        city_AreaList.add(areas.get(j).getS());
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Posted after the loops finish, whatever parseData returned.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Expects a top-level object with a "citylist" array and turns each element into a
     * ProvinceBean1 with Gson. On any exception it posts MSG_LOAD_FAILED and returns the entries
     * parsed so far, which may be none.
     */
    public ArrayList<ProvinceBean1> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean1> detail = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(result);
            JSONArray citylist = data.getJSONArray("citylist");
            Gson gson = new Gson();
            for (int i = 0; i < citylist.length(); i++) {
                ProvinceBean1 entity = gson.fromJson(citylist.optJSONObject(i).toString(), ProvinceBean1.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean) {
        if(resumeNewBean != null){
            Intent intent = new Intent();
            intent.putExtra("resumeInfo",resumeNewBean);
            setResult(BASE_INFO_RESULT,intent);
            finish();
        }
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(mContext,getString(R.string.string_data_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
