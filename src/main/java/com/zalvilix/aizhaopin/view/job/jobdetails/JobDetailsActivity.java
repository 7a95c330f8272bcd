/*
 * Shows a job posting in a web view and lets a logged-in user deliver an application to it. Launch
 * extras supply the job code, a relative page URL, the list position and a delivery flag. When
 * logged in, the screen asks JobDetailsPresenter whether delivery is allowed. The IJobDetailsView
 * callbacks then set the want button from that answer or from a finished save. After a successful
 * save, leaving the screen hands the list position back to the caller.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AppConstants;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;
import com.zalvilix.aizhaopin.entry.IsCanDeliveryBean;
import com.zalvilix.aizhaopin.entry.JobDetailsBean;
import com.zalvilix.aizhaopin.entry.JobDetailsDeliveryBean;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;

/**
 * description：JobDetailsActivity 招聘详细
 * projectName：aizhaopin
 */
public class JobDetailsActivity extends BaseActivity implements IJobDetailsView {

    /**
     * Result code set in onBackPressed after a delivery, so the calling fragment must compare
     * against this value rather than RESULT_OK.
     */
    public static final int JOB_DETAILS_RESULT = 1002;

    @BindView(R.id.wv_job_details)
    AzpWebView webView;
    @BindView(R.id.btn_job_details_want)
    Button btnJobDetailsWant;
    @BindView(R.id.btn_job_details_back)
    Button btnJobDetailsBack;

    private String jobCode;
    private String jobUrl;

    private JobDetailsPresenter presenter;

    /**
     * Delivery flag: 1 lets the want button send a save and 0 shows the button disabled. It is -1
     * when the launch carried no flag, and then no save is sent until the check returns.
     */
    private int isCanDelivery;
    private int position;
    private boolean isSuccess = false;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, JobDetailsActivity.class));
    }

    /**
     * Uses startActivity, so no result comes back, and the missing isCanDelivery and position
     * extras read as -1.
     */
    public static void launch(Activity activity, String jobCode, String jobUrl) {
        Intent intent = new Intent(activity, JobDetailsActivity.class);
        intent.putExtra("jobCode", jobCode);
        intent.putExtra("jobUrl", jobUrl);
        activity.startActivity(intent);
    }

    /**
     * The only launcher that can receive a result: the fragment starts the screen for a result
     * with its own requestCode, and position is echoed back after a delivery.
     */
    public static void launch(Fragment fragment, Context context, int requestCode, int position, String jobCode, String jobUrl, int isCanDelivery) {
        Intent intent = new Intent();
        intent.setClass(context, JobDetailsActivity.class);
        intent.putExtra("jobCode", jobCode);
        intent.putExtra("jobUrl", jobUrl);
        intent.putExtra("isCanDelivery", isCanDelivery);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        // Extras are read here rather than in initView; initView depends on jobUrl and jobCode
        // already being set.
        jobCode = getIntent().getStringExtra("jobCode");
        jobUrl = getIntent().getStringExtra("jobUrl");
        isCanDelivery = getIntent().getIntExtra("isCanDelivery", -1);
        position = getIntent().getIntExtra("position", -1);
        return R.layout.activity_job_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_job_details_title));

        // jobUrl arrives relative, so a path such as "/job/7" is loaded as getBaseUrl() + "/job/7"
        // and the field then holds the full URL; null or empty leaves the web view blank.
        if (!TextUtils.isEmpty(jobUrl)) {
            jobUrl = AppConstants.getBaseUrl() + jobUrl;
            webView.loadUrl(jobUrl);
        }

        presenter = new JobDetailsPresenter(mContext, this);
        // The delivery check sends the user code, so it runs only when logged in. Otherwise
        // isCanDelivery keeps the value from the intent until onRestart runs it.
        if (AzpApp.getInstance().isLogin()) {
            presenter.requestIsCanDelivery(jobCode);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from login (opened by the want button): the delivery check runs now.
        if (AzpApp.getInstance().isLogin()) {
            presenter.requestIsCanDelivery(jobCode);
        }
    }

    @Override
    public void onClickLeftMenu() {
        // The toolbar arrow leaves through onBackPressed too.
        onBackPressed();
    }


    @OnClick({R.id.btn_job_details_back, R.id.btn_job_details_want})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_job_details_back:
                // Leaves through onBackPressed, so a delivery is handed back as with the back key.
                onBackPressed();
                break;
            case R.id.btn_job_details_want:
                if (AzpApp.getInstance().isLogin()) {
                    // Any value other than 1, including the -1 default, ignores the click; a
                    // two-argument launch stays inert until the delivery check has returned 1.
                    if (isCanDelivery == 1) {
                        presenter.requestSaveDeliveryJob(jobCode);
                    }
                } else {
                    LoginActivity.launch(this);
                }
                break;
        }
    }

    @Override
    public void onRequestGetJobDetailsSuccess(JobDetailsBean bean) {
        if (bean == null) {
            return;
        }
    }

    @Override
    public void onRequestSaveDeliveryJobSuccess(JobDetailsDeliveryBean bean) {
        if (bean == null) {
            return;
        }
        // The button takes the same disabled look as an isCanDelivery of 0, so a second save
        // cannot be sent, while isCanDelivery itself stays 1.
        isSuccess = true;
        btnJobDetailsWant.setEnabled(false);
        btnJobDetailsWant.setText(getString(R.string.string_deliver_record_state));
        btnJobDetailsWant.setBackgroundResource(R.drawable.btn_details_enable);
        ToastUtils.showToast(mContext, getString(R.string.string_job_details_delivery_success));
    }

    @Override
    public void onRequestIsCanDeliverySuccess(IsCanDeliveryBean bean) {
        if (bean == null) {
            return;
        }
        // An exception here, such as from a null item, unwinds into the model's onNext try block
        // and is reported as a data error.
        isCanDelivery = bean.getItem().getIsCanDelivery();
        // 0 disables the button; any other value enables it, though onViewClicked still sends a
        // save only for 1.
        if (isCanDelivery == 0) {
            btnJobDetailsWant.setText(getString(R.string.string_deliver_record_state));
            btnJobDetailsWant.setEnabled(false);
            btnJobDetailsWant.setBackgroundResource(R.drawable.btn_details_enable);
        } else {
            btnJobDetailsWant.setText(getString(R.string.string_job_details_want));
            btnJobDetailsWant.setEnabled(true);
            btnJobDetailsWant.setBackgroundResource(R.drawable.btn_details_dark);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a save no result is set, so the caller receives the default cancelled result.
        if(isSuccess){
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(JOB_DETAILS_RESULT, intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the presenter's flag so responses still in flight are not passed to this finished
        // activity.
        presenter.onDestroy();
    }

    @Override
    public void onNetError() {

    }
}
