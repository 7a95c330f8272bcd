/*
 * Lets the user edit the basic personal section of a resume and sends the result through
 * EditPersonInfoPresenter. launch packs the current values into Intent extras. initView unpacks
 * them into fields and widgets, loads the trade list from assets, and posts MSG_LOAD_DATA so the
 * province/city/district tree is parsed on a worker thread. Pickers and dialogs write the user's
 * choices back into the same fields that onClickRightMenu checks, in order, before calling the
 * presenter. A successful save hands the new ResumeNewBean back to the caller under result code
 * PERSON_INFO_RESULT and closes the screen.
 */
package com.zalvilix.aizhaopin.view.resume.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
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
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.OneMessageSelectDialog;
import com.zalvilix.aizhaopin.common.widget.tradepicker.TradePickerView;
import com.zalvilix.aizhaopin.entry.ProvinceBean1;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.zalvilix.aizhaopin.entry.TradeJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditPersonInfoActivity extends BaseActivity implements IEditPersonInfoView {

    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.tv_gender_adr)
    TextView tvGender;
    @BindView(R.id.lly_gender_adr)
    LinearLayout llyGenderAdr;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_trade_current)
    TextView tvTradeCurrent;
    @BindView(R.id.lly_trade_current)
    LinearLayout llyTradeCurrent;
    @BindView(R.id.tv_job_start_time)
    TextView tvJobStartTime;
    @BindView(R.id.lly_job_start_time)
    LinearLayout llyJobStartTime;
    @BindView(R.id.et_job_current)
    EditText etJobCurrent;
    @BindView(R.id.lly_job_current)
    LinearLayout llyJobCurrent;
    @BindView(R.id.tv_city_current)
    TextView tvCityCurrent;
    @BindView(R.id.lly_city_current)
    LinearLayout llyCityCurrent;

    /**
     * Used as the result code in place of RESULT_OK, so a caller has to test for the value 4 to
     * see that a save happened.
     */
    public static final int PERSON_INFO_RESULT = 4; // 个人信息修改结果码

    private EditPersonInfoPresenter presenter;

    private String resumeCode; //简历id
    private String personName; //简历联系人
    /**
     * 1 means 男 and 0 means 女. Any other value from the intent is displayed as 女 but is sent to
     * the presenter unchanged.
     */
    private int gender = 1; //简历联系人性别
    private String companyName; //当前公司
    /**
     * Stored as "code,name", and only the name part is shown. For example, a pick with code value
     * "A1" and name "IT" stores "A1,IT" and the label reads "IT".
     */
    private String tradeCurrent; //当前行业
    /**
     * A four-digit year string, written by getTime and parsed with the same "yyyy" pattern.
     */
    private String startTime; //工作开始时间
    private String jobCurrent; //当前职务
    private String cityCurrent; //当前所在城市

    private TimePickerView pvTime;
    private TradePickerView tradePickerView;
    private List<TradeJsonBean> tradeBeans;
    /**
     * The last [group, item] pair chosen in the trade picker. It is handed back to setSelect so
     * that reopening the picker shows that choice. It is null until the first pick.
     */
    private int[] tradeIndexes;

    /**
     * One per instance, like the lists it guards. It is written only by mHandler, so it changes on
     * the main thread, where onViewClicked reads it.
     */
    private boolean isLoaded = false; //判断是否加载完数据
    /**
     * Message codes for mHandler. LOAD_DATA starts the parse thread; LOAD_SUCCESS and LOAD_FAILED
     * set isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;
    /**
     * The parsed form of startTime. It is used to reject a future year and to preset the time
     * picker. It stays null if startTime is empty or cannot be parsed, and in that case saving is
     * refused.
     */
    private Date startDate; //开始日期
    /**
     * Three levels for the city picker: the provinces; then, for each province, its city names;
     * then, for each city, its district names. Index i at every level refers to the same province.
     */
    private List<ProvinceBean1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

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
     * 启动编辑页面
     *
     * @param activity       Activity
     * @param requestCode    请求码
     * @param resumeCode     简历ID
     * @param personName     简历联系人
     * @param gender         简历联系人性别
     * @param companyName    当前公司
     * @param cityCurrent    当前工作所在城市
     * @param tradeCurrent    当前行业
     * @param startTime      工作开始时间
     * @param jobCurrent     当前职务
     */
    public static void launch(Activity activity, int requestCode,
                              String resumeCode, String personName,
                              int gender, String companyName, String cityCurrent,
                              String tradeCurrent, String startTime,
                              String jobCurrent) {
        // These extra keys must match the ones read in initView. Note that startTime travels under
        // the key "workStart".
        Intent intent = new Intent(activity, EditPersonInfoActivity.class);
        intent.putExtra("resumeCode", resumeCode);
        intent.putExtra("personName", personName);
        intent.putExtra("gender", gender);
        intent.putExtra("companyName", companyName);
        intent.putExtra("cityCurrent", cityCurrent);
        intent.putExtra("tradeCurrent", tradeCurrent);
        intent.putExtra("workStart", startTime);
        intent.putExtra("jobCurrent", jobCurrent);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_person_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must happen before any widget field below is used; until then those fields are
        // null.
        ButterKnife.bind(this);

        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_new_resume_edit_base_title));
        setToolbarTitleRight(getString(R.string.string_save), Color.parseColor("#F09F36"));

        // The message is posted rather than handled inline. The parse thread starts only after
        // initView returns and the main loop processes the message, so the city picker is briefly
        // unavailable.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        resumeCode = getIntent().getStringExtra("resumeCode");
        personName = getIntent().getStringExtra("personName");
        gender = getIntent().getIntExtra("gender", 1);
        companyName = getIntent().getStringExtra("companyName");
        cityCurrent = getIntent().getStringExtra("cityCurrent");
        tradeCurrent = getIntent().getStringExtra("tradeCurrent");
        jobCurrent = getIntent().getStringExtra("jobCurrent");
        startTime = getIntent().getStringExtra("workStart");
        // Only a value that contains a comma is displayed; "A1,IT" becomes "IT". A value without a
        // comma still counts as chosen in onClickRightMenu, but the label is left as laid out.
        if (!TextUtils.isEmpty(tradeCurrent) && tradeCurrent.contains(",")) {
            String[] temp = tradeCurrent.split(",");
            tvTradeCurrent.setText(temp[1]);
        }

        //设置当前职务
        if (!TextUtils.isEmpty(jobCurrent)) {
            etJobCurrent.setText(jobCurrent);
        }
        //设置工作开始时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        tvJobStartTime.setText(startTime);
        if (!TextUtils.isEmpty(startTime)) {
            try {
                // If parsing fails, startDate stays null, and onClickRightMenu will later refuse
                // to save.
                startDate = format.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //设置简历联系人
        if (!TextUtils.isEmpty(personName)) {
            etPersonName.setText(personName);
        }
        //设置性别
        if (gender == 1) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        //设置当前公司
        if (!TextUtils.isEmpty(companyName)) {
            etCompanyName.setText(companyName);
        }
        //设置当前所在城市
        if (!TextUtils.isEmpty(cityCurrent)) {
            tvCityCurrent.setText(cityCurrent);
        }

        // The order matters. The trade list must be loaded before the picker is built from it, and
        // initTimePicker reads the startDate set above.
        getTradeJson();
        initTradePickerView();
        initTimePicker();
        presenter = new EditPersonInfoPresenter(mContext, this);
    }

    /**
     * Gson returns null for empty input, so a missing or empty trade.json leaves tradeBeans null.
     */
    private void getTradeJson() {
        String data = readTradeJson();
        Gson gson = new Gson();
        tradeBeans = gson.fromJson(data, new TypeToken<List<TradeJsonBean>>() {
        }.getType());
    }

    private void initTradePickerView() {
        // The picker is built once and reused. Its callback turns the chosen indexes into
        // tradeCurrent and the label text.
        tradePickerView = new TradePickerView(this, "当前行业", R.style.Dialog, tradeBeans, true);
        tradePickerView.setAreaPickerViewCallback(new TradePickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexes) {
                tradeIndexes = indexes;
                // Only a two-level pick (group, then item) changes the value. Picks of any other
                // length record the indexes and nothing else.
                if (indexes.length == 2) {
                    tradeCurrent = tradeBeans.get(indexes[0]).getMaxhycode().get(indexes[1]).getCodeValue()
                            + "," + tradeBeans.get(indexes[0]).getMaxhycode().get(indexes[1]).getCodeName();
                    tvTradeCurrent.setText(tradeBeans.get(indexes[0]).getMaxhycode().get(indexes[1]).getCodeName());
                }
            }
        });
    }

    /**
     * Reads trade.json. Lines are joined without separators, which
     * JSON tolerates. After an IOException, whatever was read so far is returned. The reader is
     * closed either way.
     */
    private String readTradeJson() {
        StringBuilder buf = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("trade.json")))) {
            String str;
            while ((str = bf.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

    @Override
    public void onClickRightMenu() {
        // The checks run in screen order and stop at the first failure, showing a toast. Name,
        // company and job are read from the edit texts; trade, year and city come from fields set
        // by the pickers.
        super.onClickRightMenu();

        personName = etPersonName.getText().toString().trim(); //简历联系人
        if (TextUtils.isEmpty(personName)) {
            ToastUtils.showToast(mContext, getString(R.string.string_person_name_input_please));
            return;
        }
        companyName = etCompanyName.getText().toString().trim(); //当前公司
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast(mContext, getString(R.string.string_company_name_input_please));
            return;
        }
        // The job is read into a local variable, so the jobCurrent field keeps its launch value.
        String jobInput = etJobCurrent.getText().toString().trim(); //当前职务
        if (TextUtils.isEmpty(jobInput)) {
            ToastUtils.showToast(mContext, getString(R.string.string_job_current_input_please));
            return;
        }
        if (TextUtils.isEmpty(tradeCurrent)) {
            ToastUtils.showToast(mContext, getString(R.string.string_trade_choose_please));
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(mContext, getString(R.string.string_job_start_time_please));
            return;
        }

        // Only a year later than the current one is rejected. startDate is 1 January of the chosen
        // year, so the current year is accepted.
        Date nowData = new Date();
        if (startDate == null || nowData.before(startDate)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.string_birthday_before_please));
            return;
        }

        if (TextUtils.isEmpty(cityCurrent)) {
            ToastUtils.showToast(mContext, getString(R.string.string_city_current_choose_please));
            return;
        }

        // The screen stays open until the presenter calls onRequestUpdateResumeBaseSuccess with a
        // non-null bean.
        presenter.requestUpdateResumeBase(resumeCode, personName,
                gender, companyName, tradeCurrent, startTime, jobInput, cityCurrent);
    }

    @OnClick({R.id.lly_gender_adr, R.id.lly_trade_current, R.id.lly_job_start_time, R.id.lly_city_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_gender_adr:
                showGenderChoose();
                break;
            case R.id.lly_trade_current:
                // setSelect receives null if no trade has been picked yet in this session.
                tradePickerView.setSelect(tradeIndexes);
                tradePickerView.show(); //显示行业选择
                break;
            case R.id.lly_job_start_time:
                pvTime.show(); //显示时间选择
                break;
            case R.id.lly_city_current:
                // The city picker needs the parsed tree. Until MSG_LOAD_SUCCESS has been handled,
                // a toast is shown instead.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtils.showToast(mContext, "Please waiting until the data is parsed");
                }
                break;
        }
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean) {
        // A null bean leaves the screen open and shows no message.
        if (resumeNewBean != null) {
            Intent intent = new Intent();
            intent.putExtra("resumeInfo", resumeNewBean);
            setResult(PERSON_INFO_RESULT, intent);
            finish();
        }
    }

    /**
     * 显示性别选择
     */
    private void showGenderChoose() {
        // Choices are matched by their text, so these strings must equal the cases in the switch
        // below: 男 maps to 1 and 女 maps to 0.
        OneMessageSelectDialog dialog = new OneMessageSelectDialog();
        List<String> contentList = new ArrayList<>();
        contentList.add("男");
        contentList.add("女");
        dialog.setContent(contentList);
        dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int pos, String title, String content) {
                switch (title) {
                    case "男":
                        tvGender.setText(title);
                        gender = 1;
                        break;
                    case "女":
                        tvGender.setText(title);
                        gender = 0;
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 显示城市选择
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditPersonInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to "" when its list is empty. For example, province P,
                // city C and district D give "P-C-D"; with no district the result is "P-C".
                String city1 = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String city2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String city3 = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                String cityValue;
                if (!TextUtils.isEmpty(city3)) {
                    cityValue = city1 + "-" + city2 + "-" + city3;
                } else {
                    cityValue = city1 + "-" + city2;
                }
                cityCurrent = cityValue;
                tvCityCurrent.setText(cityValue);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are passed together, and the picker links the levels by their shared
        // indexes.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It appends one city list and one district list per province, in
     * province order, so all three levels stay index-aligned. A city whose district list is null
     * still gets an empty list, so the district level still lines up with the city level.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String commonCityJson = jsonDataUtil.getJson(this, "province1.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean1> jsonBean1 = parseData(commonCityJson);//用Gson 转成实体

        options1Items = jsonBean1; //省份列表

        for (int i = 0; i < jsonBean1.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> csList = new ArrayList<>();//该省的城市区域

            List<ProvinceBean1.CBean> c = jsonBean1.get(i).getC();

            for (int c1 = 0; c1 < c.size(); c1++) {//遍历该省份的所有城市
                String cityName = c.get(c1).getN();
                cityList.add(cityName);//添加城市

                ArrayList<String> area = new ArrayList<>();
                List<ProvinceBean1.CBean.ABean> a = c.get(c1).getA();
                if (a != null) {
                    //添加区域
                    for (int a1 = 0; a1 < a.size(); a1++) {
                        area.add(a.get(a1).getS());
                    }
                }

                csList.add(area);//添加该城市的区域数据
            }

            options2Items.add(cityList);

            options3Items.add(csList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Expects an object holding a "citylist" array and maps each element to ProvinceBean1. On any
     * exception it posts MSG_LOAD_FAILED and returns the provinces parsed up to that point.
     */
    public ArrayList<ProvinceBean1> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean1> detail = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray citylist = obj.getJSONArray("citylist");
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

    /**
     * A year-only picker: only the first flag (year) in setType is on. It opens on startDate's
     * year, or on the current date when startDate is null.
     */
    private void initTimePicker() {

        Calendar calendar = Calendar.getInstance();
        if (startDate != null) {
            calendar.setTime(startDate);
        } else {
            calendar.setTime(new Date());
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is reduced to its year string, while startDate keeps the full
                // Date. For example, a pick in 2018 stores "2018".
                startTime = getTime(date);
                startDate = date;
                tvJobStartTime.setText(startTime);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isDialog(true)
                .setDate(calendar)
                .build();

        // When the picker runs as a dialog, its content is stretched to full width and its window
        // is moved to the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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
     * 获取指定日期字符串
     *
     * @param date Date
     * @return 指定日期字符串
     */
    private String getTime(Date date) {
        // Uses the same pattern that initView parses, so a chosen year round-trips between
        // startTime and startDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }


    /**
     * Left empty, so a network failure leaves the form unchanged and shows no message.
     */
    @Override
    public void onNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned at the end of initView, so this call relies on initView having
        // completed.
        presenter.onDestroy();
    }
}
