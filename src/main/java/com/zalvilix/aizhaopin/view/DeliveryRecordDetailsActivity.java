/*
 * Shows one delivery record as a web page inside the app. launch packs a job code and a relative
 * job URL into the Intent, and getLayoutId copies them into fields. initView binds the views, sets
 * up the toolbar and loads the base URL plus that path into the web view. Of the two buttons, only
 * the back button does anything: it closes the screen.
 */
package com.zalvilix.aizhaopin.view;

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
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;

public class DeliveryRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.wv_deliver_record_details)
    AzpWebView webView;
    @BindView(R.id.btn_deliver_record_details_state)
    Button btnState;
    @BindView(R.id.btn_deliver_record_details_back)
    Button btnBack;

    /**
     * Both are filled from Intent extras in getLayoutId, and jobUrl is rewritten to an absolute
     * address in initView.
     */
    private String jobCode, jobUrl;

    /**
     * Callers pass jobUrl as a path relative to AppConstants.getBaseUrl(); the extra keys must
     * match those read in getLayoutId.
     */
    public static void launch(Context context, String jobCode, String jobUrl){
        Intent intent = new Intent(context, DeliveryRecordDetailsActivity.class);
        intent.putExtra("jobCode",jobCode);
        intent.putExtra("jobUrl",jobUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The extras are read here, so initView relies on jobUrl having been set by this call.
        jobCode = getIntent().getStringExtra("jobCode");
        jobUrl = getIntent().getStringExtra("jobUrl");
        return R.layout.activity_delivery_record_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_deliver_record_title));

        if(!TextUtils.isEmpty(jobUrl)){
            jobUrl = AppConstants.getBaseUrl()+jobUrl;
            webView.loadUrl(jobUrl);
        }
    }

    @OnClick({R.id.btn_deliver_record_details_state, R.id.btn_deliver_record_details_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_deliver_record_details_state:
                break;
            case R.id.btn_deliver_record_details_back:
                // The back button closes the activity.
                finish();
                break;
        }
    }
}
