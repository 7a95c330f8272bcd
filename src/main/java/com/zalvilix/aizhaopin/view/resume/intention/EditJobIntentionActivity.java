/*
 * Lets a user edit the job-intention part of a resume: the desired title, function category,
 * industry, current and expected salary, work address and work type. The caller starts it through
 * launch with the current values as extras. initView copies those values into fields and views,
 * builds the function and industry pickers from asset JSON, and asks the handler to parse the
 * province/city JSON on a worker thread. Each picker or dialog callback writes both a field and
 * its TextView. The save button checks the fields in a fixed order and passes them to the
 * presenter. On success the updated resume is returned to the caller under JOB_INTENT_RESULT.
 */
package com.zalvilix.aizhaopin.view.resume.intention;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.GetJsonDataUtil;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.OneMessageSelectDialog;
import com.zalvilix.aizhaopin.common.widget.tradepicker.JobPickerView;
import com.zalvilix.aizhaopin.common.widget.tradepicker.TradePickerView;
import com.zalvilix.aizhaopin.entry.JobJsonBean;
import com.zalvilix.aizhaopin.entry.ProvinceBean1;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.zalvilix.aizhaopin.entry.TradeJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view for EditJobIntentPresenter: it collects input, calls requestUpdateResumeBase,
 * and receives the success or network-error callback through IEditJobIntentView.
 */
public class EditJobIntentionActivity extends BaseActivity implements IEditJobIntentView{
    @BindView(R.id.lly_job_intention_selected)
    LinearLayout llyJobIntentionSelected;
    @BindView(R.id.lly_trade_intention_selected)
    LinearLayout llyTradeIntentionSelected;
    @BindView(R.id.lly_emolument_current_selected)
    LinearLayout llyEmolumentCurrentSelected;
    @BindView(R.id.lly_emolument_intention_selected)
    LinearLayout llyEmolumentIntentionSelected;
    @BindView(R.id.lly_job_adr_selected)
    LinearLayout llyJobAdrSelected;
    @BindView(R.id.lly_job_state_selected)
    LinearLayout llyJobStateSelected;
    @BindView(R.id.tv_job_intention)
    TextView tvJobIntention;
    @BindView(R.id.tv_trade_intention)
    TextView tvTradeIntention;
    @BindView(R.id.tv_emolument_current)
    TextView tvEmolumentCurrent;
    @BindView(R.id.tv_emolument_intention)
    TextView tvEmolumentIntention;
    @BindView(R.id.tv_job_adr)
    TextView tvJobAdr;
    @BindView(R.id.tv_job_state)
    TextView tvJobState;
    @BindView(R.id.et_job_intention_name)
    EditText etJobIntentionName;
    /**
     * Created in initView and released in onDestroy, so it must not be used before initView runs.
     */
    private EditJobIntentPresenter presenter;

    private JobPickerView jobPickerView;
    private TradePickerView tradePickerView;
    private List<TradeJsonBean> tradeBeans;
    private List<JobJsonBean> jobBeans;

    /**
     * Last index path chosen in the function picker. It is null until the first selection and is
     * passed back to setSelect so the picker reopens on that choice.
     */
    private int[] jobSelectedArray;
    /**
     * Same as jobSelectedArray, but for the industry picker.
     */
    private int[] tradeSelectedArray;

    private String resumeCode;
    private String expectPosition;
    /**
     * Held as "code,name". The job picker callback writes it in that form, and initView shows only
     * the part after the comma.
     */
    private String expectVocationAbility;
    /**
     * Also held as "code,name", written by the industry picker callback.
     */
    private String expectIndustry;
    private String currentSalary;
    private String expectSalary;
    /**
     * Held as "province/city", built in showPickerView from the first two picker columns.
     */
    private String expectWorkAddr;
    /**
     * Work-type code: 0 full-time, 1 part-time, 2 internship, 3 temporary, 4 full-time/part-time.
     * It is -1 when the launching intent carries no workType.
     */
    private int workType;

    /**
     * Packs the existing intention values under fixed extra keys and starts this screen for a
     * result. The extra key strings must match the ones initView reads.
     */
    public static void launch(Activity activity , int requestCode , String resumeCode , String expectPosition , String expectVocationAbility ,
                              String expectIndustry , String currentSalary , String expectSalary , String expectWorkAddr , int workType){
        Intent intent = new Intent(activity , EditJobIntentionActivity.class);
        intent.putExtra("resumeCode" , resumeCode);
        intent.putExtra("expectPosition" , expectPosition);
        intent.putExtra("expectVocationAbility" , expectVocationAbility);
        intent.putExtra("expectIndustry" , expectIndustry);
        intent.putExtra("currentSalary" , currentSalary);
        intent.putExtra("expectSalary" , expectSalary);
        intent.putExtra("expectWorkAddr" , expectWorkAddr);
        intent.putExtra("workType" , workType);
        // The result comes back to the caller's onActivityResult with this requestCode and, after
        // a successful save, with JOB_INTENT_RESULT as the result code.
        activity.startActivityForResult(intent , requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding has to happen before any @BindView field is used below.
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_new_resume_job_intention_title));
        setToolbarTitleRight(getString(R.string.string_save) , Color.parseColor("#F09F36") );

        // mContext comes from BaseActivity, and this activity is passed in as the
        // IEditJobIntentView callback target.
        presenter = new EditJobIntentPresenter(mContext , this);

        // Starts the province/city parse early so it can finish while the user fills in the other
        // fields. The address picker stays disabled until MSG_LOAD_SUCCESS sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        resumeCode = getIntent().getStringExtra("resumeCode");
        expectPosition = getIntent().getStringExtra("expectPosition");
        expectVocationAbility = getIntent().getStringExtra("expectVocationAbility");
        expectIndustry = getIntent().getStringExtra("expectIndustry");
        currentSalary = getIntent().getStringExtra("currentSalary");
        expectSalary = getIntent().getStringExtra("expectSalary");
        expectWorkAddr = getIntent().getStringExtra("expectWorkAddr");
        // Defaults to -1 when the extra is missing, and that value matches no case below.
        workType = getIntent().getIntExtra("workType" , -1);

        // Maps the code to the same labels that showJobStateChoose offers, in the same order. An
        // unmatched code such as -1 leaves the layout's default text.
        switch (workType){
            case 0:
                tvJobState.setText("全职");
                break;
            case 1:
                tvJobState.setText("兼职");
                break;
            case 2:
                tvJobState.setText("实习");
                break;
            case 3:
                tvJobState.setText("临时工");
                break;
            case 4:
                tvJobState.setText("全职/兼职");
                break;
        }

        if (!TextUtils.isEmpty(expectPosition)){
            // Pre-fills the title box. The value is read back from this box on save, so any user
            // edits replace it.
            etJobIntentionName.setText(expectPosition);
        }

        if (!TextUtils.isEmpty(expectVocationAbility)){
            // The stored value is "code,name". For example, "A1,Name" splits into ["A1", "Name"],
            // and only the name is shown.
            String[] jobStr = expectVocationAbility.split(",");
            if (!TextUtils.isEmpty(jobStr[1])){
                tvJobIntention.setText(jobStr[1]);
            }
        }

        if (!TextUtils.isEmpty(expectIndustry)){
            // Parsed like expectVocationAbility: index 1 of the comma split is the industry name.
            String[] expectStr = expectIndustry.split(",");
            if (!TextUtils.isEmpty(expectStr[1])){
                tvTradeIntention.setText(expectStr[1]);
            }
        }

//        workType : 0：全职 ，1：兼职，2：实习，3：临时工，4：全职/兼职

        if (!TextUtils.isEmpty(currentSalary)){
            // Only the view is filled here; currentSalary already holds the same string for the
            // save check.
            tvEmolumentCurrent.setText(currentSalary);
        }

        if (!TextUtils.isEmpty(expectSalary)){
            tvEmolumentIntention.setText(expectSalary);
        }

        if (!TextUtils.isEmpty(expectWorkAddr)){
            tvJobAdr.setText(expectWorkAddr);
        }

        // The industry and function lists must be loaded before initTradePickerView, because both
        // pickers are built from them.
        getTradeJsonBean();

        getJobJsonBean();

        initTradePickerView();

    }

    @Override
    public void onClickRightMenu() {
        super.onClickRightMenu();
        // Read from the EditText at save time, trimmed, so a title made only of spaces counts as
        // empty.
        expectPosition = etJobIntentionName.getText().toString().trim();
        // Checks run in on-screen order and stop at the first empty field, so the user sees one
        // toast at a time. workType is not checked.
        if (TextUtils.isEmpty(expectPosition)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_name_input));
            return;
        }

        if (TextUtils.isEmpty(expectVocationAbility)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_job_name_input_hint));
            return;
        }

        if (TextUtils.isEmpty(expectIndustry)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_trade_name_input));
            return;
        }

        if (TextUtils.isEmpty(currentSalary)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_emolument_input));
            return;
        }

        if (TextUtils.isEmpty(expectSalary)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_emolument_intention_input));
            return;
        }

        if (TextUtils.isEmpty(expectWorkAddr)){
            ToastUtils.showToast(mContext , getString(R.string.string_job_intention_job_adr_input));
            return;
        }

        LogInfo.e("EditJobIntentionActivity","workType="+workType);
        // workType is sent as decimal text; for example, 2 becomes "2". The result arrives in
        // onRequestUpdateResumeBaseSuccess or onNetError.
        presenter.requestUpdateResumeBase(resumeCode , expectPosition , expectVocationAbility ,
                expectIndustry , currentSalary , expectSalary , workType+"" , expectWorkAddr);

    }

    @OnClick({R.id.lly_job_intention_selected, R.id.lly_trade_intention_selected, R.id.lly_emolument_current_selected,
            R.id.lly_emolument_intention_selected, R.id.lly_job_adr_selected ,R.id.lly_job_state_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_job_intention_selected:
                // Restores the last choice before showing. The picker callback later overwrites
                // jobSelectedArray with the new index path.
                jobPickerView.setSelect(jobSelectedArray);
                jobPickerView.show();
                break;
            case R.id.lly_trade_intention_selected:
                tradePickerView.setSelect(tradeSelectedArray);
                tradePickerView.show();
                break;
            case R.id.lly_emolument_current_selected:
                showEmolumentCurrentChoose();
                break;
            case R.id.lly_emolument_intention_selected:
                showEmolumentIntentionChoose();
                break;
            case R.id.lly_job_adr_selected:
                // isLoaded turns true only when the handler receives MSG_LOAD_SUCCESS from the
                // worker thread. Until then, options1Items and its companion lists may still be
                // filling.
                if (isLoaded){
                    showPickerView();
                }else {
                    ToastUtils.showToast(mContext , "Please waiting until the data is parsed");
                }
                break;
            case R.id.lly_job_state_selected:
                showJobStateChoose();
                break;
            default:
                break;
        }
    }

    /**
     * 读取职能类别json文件
     */
    private void getJobJsonBean() {
        // The TypeToken keeps the List<JobJsonBean> element type, which a plain List.class would
        // lose to erasure, so Gson builds typed beans.
        Gson gson = new Gson();
        Type type = new TypeToken<List<JobJsonBean>>() {
        }.getType();
        jobBeans = gson.fromJson(getJobJson(), type);
    }

    /**
     * 读取行业json文件
     */
    private void getTradeJsonBean() {
        // Same Gson pattern as getJobJsonBean, applied to the industry asset.
        Gson gson = new Gson();
        Type type = new TypeToken<List<TradeJsonBean>>() {
        }.getType();
        tradeBeans = gson.fromJson(getTradJson(), type);
    }

    /**
     * 初始化职能类别JobPickerView和行业TradePickerView,
     * 以及回调接口接收到选中的索引值 jobSelectedArray / tradeSelectedArray
     */
    private void initTradePickerView() {
        // Both pickers take the lists loaded just before this call. The true flag is passed the
        // same way to each picker.
        jobPickerView = new JobPickerView(this , "职能类别" , R.style.Dialog ,jobBeans ,true);
        tradePickerView = new TradePickerView(this, "期望行业", R.style.Dialog, tradeBeans, true);
        tradePickerView.setAreaPickerViewCallback(new TradePickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                //  index代表选中的二级index索引值
                tradeSelectedArray = index;
                if (index.length == 2) {
                    // A two-level index [i, j] selects sub-entry j of top-level entry i. Its code
                    // value and name are stored as "code,name", and the name alone is shown.
                    expectIndustry = tradeBeans.get(index[0]).getMaxhycode().get(index[1]).getCodeValue() + "," + tradeBeans.get(index[0]).getMaxhycode().get(index[1]).getCodeName();
                    tvTradeIntention.setText(tradeBeans.get(index[0]).getMaxhycode().get(index[1]).getCodeName());
                } else {
                    tvTradeIntention.setText(tradeBeans.get(index[0]).getMaxhycode().get(index[1]).getCodeName());
                }
            }
        });

        //职能类别初始化
        jobPickerView.setAreaPickerViewCallback(new JobPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                // Saved for setSelect on the next open. Only a two-level index below updates the
                // stored value and the label.
                jobSelectedArray = index;
                if (index.length == 2){
                    // Builds the "code,name" string that initView later splits on the comma and
                    // that the presenter receives on save.
                    expectVocationAbility = jobBeans.get(index[0]).getSub().get(index[1]).getCode()+","+
                            jobBeans.get(index[0]).getSub().get(index[1]).getName();
                    tvJobIntention.setText(jobBeans.get(index[0]).getSub().get(index[1]).getName());
                }
            }
        });
    }

    /**
     * 获取行业Json字符串
     *
     * @return String
     */
    private String getTradJson() {

        //将trade.json的内容读取为String字符串
        StringBuilder stringBuilder = new StringBuilder();
        //Assets资源管理器
        AssetManager assetManager = getAssets();
        //打开trade.json的输入流，读完或出错时关闭
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("trade.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Reads job.json from assets into one string, the same way getTradJson reads trade.json.
     */
    private String getJobJson() {

        //将job.json的内容读取为String字符串
        StringBuilder stringBuilder = new StringBuilder();
        //Assets资源管理器
        AssetManager assetManager = getAssets();
        //打开job.json的输入流，读完或出错时关闭
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("job.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 选择当前薪资
     */
    private void showEmolumentCurrentChoose() {
        OneMessageSelectDialog dialog1 = new OneMessageSelectDialog();
        // getEmolumentList builds a new list on each call, so adding "保密" here does not build up
        // across openings. The dialog shows 13 ranges plus this one, 14 rows in all.
        List<String> emolumentList = getEmolumentList();
        emolumentList.add("保密");
        dialog1.setContent(emolumentList);
        dialog1.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int index, String content, String value) {
                // The chosen display text itself is stored and later sent on save; no separate
                // code is kept for salaries.
                currentSalary = content;
                tvEmolumentCurrent.setText(content);
            }
        });
        dialog1.show(getSupportFragmentManager(), null);
    }

    /**
     * 期望薪资
     */
    private void showEmolumentIntentionChoose() {
        OneMessageSelectDialog dialog2 = new OneMessageSelectDialog();
        // A fresh list again, so "面议" only appears in the expected-salary dialog and only once.
        List<String> emolumentList = getEmolumentList();
        emolumentList.add("面议");
        dialog2.setContent(emolumentList);
        dialog2.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int index, String content, String value) {
                expectSalary = content;
                tvEmolumentIntention.setText(content);
            }
        });
        dialog2.show(getSupportFragmentManager(), null);
    }

    /**
     * 显示的数据源
     *
     * @return list
     */
    private List<String> getEmolumentList() {
        // Returns a new mutable list on every call, so each caller can append its own extra
        // option.
        List<String> list = new ArrayList<>();
        list.add("1000元/月以下");
        list.add("1000-2000元/月");
        list.add("2001-4000元/月");
        list.add("4001-6000元/月");
        list.add("6001-8000元/月");
        list.add("8001-10000元/月");
        list.add("10001-15000元/月");
        list.add("15001-25000元/月");
        list.add("25001-35000元/月");
        list.add("35001-50000元/月");
        list.add("50001-70000元/月");
        list.add("70001-100000元/月");
        list.add("100000元/月以上");
        return list;
    }

    /**
     * 展示工作状态
     */
    private void showJobStateChoose() {
        OneMessageSelectDialog dialog = new OneMessageSelectDialog();
        List<String> content = new ArrayList<>();
        content.add("全职");
        content.add("兼职");
        content.add("实习");
        content.add("临时工");
        content.add("全职/兼职");
        dialog.setContent(content);
        // value lines up with content by position. Choosing "实习" at index 2 returns value "2", and
        // workType becomes 2, the same code initView maps back to that label.
        List<String> value = new ArrayList<>();
        value.add("0");
        value.add("1");
        value.add("2");
        value.add("3");
        value.add("4");
        dialog.setValue(value);
        dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
            @Override
            public void onSelectResult(int index, String content, String value) {
                // The value strings are all decimal digits, so parsing them into the int workType
                // succeeds.
                workType = Integer.valueOf(value);
                tvJobState.setText(content);
            }
        });
        dialog.show(getSupportFragmentManager() , null);
    }

    //地址选择器
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText()
                        : "";

                // options2Items.get(options1) is the city list of the chosen province, so option2
                // indexes into it.
                String opt2Tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2)
                        : "";

                String s1 = "";
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    s1 = options3Items.get(options1).get(option2).get(options3);//地址
                } else {
                    s1 = "";
                }

                // Only the province and city are kept. For a province "P" and city "C", both field
                // and label become "P/C".
                String addressInfo = tx + "/" + opt2Tx;
                expectWorkAddr = addressInfo;
                tvJobAdr.setText(addressInfo);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only the first two levels are handed to the picker, so it shows two columns and options3
        // is not used in the stored address.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started by the handler. It fills three index-aligned lists:
     * provinces, then cities per province, then districts per city.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province1.json");//获取assets目录下的json文件数据

        // If parsing fails part-way, this holds only the provinces decoded before the error.
        ArrayList<ProvinceBean1> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each pass appends exactly one entry to options2Items and one to options3Items, keeping
        // both lists index-aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_list = new ArrayList<>();//该省的区列表（第三级）

            List<ProvinceBean1.CBean> city_list = jsonBean.get(i).getC();
            for (int j = 0; j < city_list.size(); j++) {//遍历该省份的所有城市
                String cityName = city_list.get(j).getN();
                cityList.add(cityName);//添加城市
                ArrayList<String> arrs = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                List<ProvinceBean1.CBean.ABean> area_list2 = city_list.get(j).getA();
                // A city with no district list still gets an empty list. This keeps
                // options3Items.get(i) the same length as the city list for province i.
                if (area_list2 != null) {
                    for (int g = 0; g < area_list2.size(); g++) {
                        String cityAreasName = area_list2.get(g).getS();
                        arrs.add(cityAreasName);//添加该城市所有区数据
                    }
                }
                area_list.add(arrs);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(area_list);
        }
        // Sent through the main-thread handler so that isLoaded changes on the UI thread that
        // reads it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Filled by the worker thread in initJsonData. The UI reads these lists only after isLoaded is
     * true.
     */
    private List<ProvinceBean1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set once by the handler. Later MSG_LOAD_DATA messages see it is non-null and do not start a
     * second parse.
     */
    private Thread thread;
    /**
     * Handler message codes: one starts the background parse, and the other two report its
     * outcome.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * One per instance, so a later instance waits for its own parse.
     */
    private boolean isLoaded = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check makes the background parse start at most once per activity
                    // instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 解析省市数据较耗时,放到子线程执行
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
     * Expects a top-level JSON object with a "citylist" array. Each element is turned back into a
     * string and decoded by Gson into a ProvinceBean1, in array order.
     */
    public ArrayList<ProvinceBean1> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean1> detail = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray jsonArray = json.getJSONArray("citylist");
            Gson gson = new Gson();

            for (int j = 0; j < jsonArray.length(); j++) {
                ProvinceBean1 entity = gson.fromJson(jsonArray.optJSONObject(j).toString(), ProvinceBean1.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onRequestUpdateResumeBaseSuccess(ResumeNewBean bean) {
        // A null bean is ignored, so the screen stays open and the caller gets no result.
        if (bean == null){
            return;
        }
        Intent intent = new Intent();
        // Sending the bean as an extra requires ResumeNewBean to be Parcelable or Serializable;
        // putExtra has no overload for other objects.
        intent.putExtra("resumeInfo" , bean);
        // The caller sees JOB_INTENT_RESULT as the result code and reads the updated resume from
        // the "resumeInfo" extra.
        setResult(JOB_INTENT_RESULT , intent);
        finish();
    }

    @Override
    public void onNetError() {
        // A failed save shows a toast and leaves all edits in place, so the user can press save
        // again.
        ToastUtils.showToast(mContext , getString(R.string.string_data_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView when the screen is torn down.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by @BindView above, or binding will fail.
        return R.layout.activity_edit_job_intention;
    }

    /**
     * Result code for a successful save. Callers compare the resultCode in onActivityResult
     * against this constant.
     */
    public static final int JOB_INTENT_RESULT = 0x0004;
}
