/*
 * Screen where the user enters a name and ID number for authentication. The confirm button hands
 * both texts to AuthPresenter. On success the screen toasts the server message, navigates
 * according to the fromActivity extra and finishes itself. The two launch overloads set the extras
 * that this screen reads back.
 */
package com.zalvilix.aizhaopin.view.login.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;

public class IdAuthenticationActivity extends BaseActivity implements IAuthenticationView {

    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.et_auth_id_number)
    EditText etAuthIdNumber;
    @BindView(R.id.btn_auth_sure)
    Button btnAuthSure;
    private AuthPresenter presenter;
    /**
     * Stays -1 when the extra is missing; 0 leads to LoginActivity with the stored mobile and psd,
     * 1 leads to MainActivity, and any other value only finishes.
     */
    private int fromActivity = -1;
    private String mobile, psd;

    /**
     * Used when mobile and psd must be carried on to LoginActivity after success.
     */
    public static void launch(Context context, int fromActivity, String mobile, String psd) {
        Intent intent = new Intent(context, IdAuthenticationActivity.class);
        intent.putExtra("fromActivity", fromActivity);
        intent.putExtra("mobile", mobile);
        intent.putExtra("psd", psd);
        context.startActivity(intent);
    }

    /**
     * Sets no mobile or psd, so getStringExtra returns null for both.
     */
    public static void launch(Context context, int fromActivity) {
        Intent intent = new Intent(context, IdAuthenticationActivity.class);
        intent.putExtra("fromActivity", fromActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The mobile and psd extras are read here, alongside returning the layout id.
        mobile = getIntent().getStringExtra("mobile");
        psd = getIntent().getStringExtra("psd");
        return R.layout.activity_id_authentication;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.string_auth_title));
        fromActivity = getIntent().getIntExtra("fromActivity", -1);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        // The click handler uses this presenter, so clicks depend on initView having run.
        presenter = new AuthPresenter(mContext, this);
    }

    @OnClick(R.id.btn_auth_sure)
    public void onViewClicked() {
        presenter.requestAuthentication(etAuthName.getText().toString(),etAuthIdNumber.getText().toString());
    }

    @Override
    public void onRequestAuthenticationSuccess(String data) {
        ToastUtils.showToast(mContext,data);
        // The navigation target follows the launch origin; both branches finish this screen
        // afterwards.
        if(fromActivity == 0) {
            LoginActivity.launch(mContext,mobile,psd);
        }else if(fromActivity == 1) {
            MainActivity.launch(this,0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the presenter so a success arriving after destruction does not call back into this
        // finished screen.
        presenter.onDestroy();
    }
}
