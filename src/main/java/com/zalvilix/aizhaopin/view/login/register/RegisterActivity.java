/*
 * Collects phone, password and SMS code and turns presenter results into toasts and screen
 * changes. Clicks hand raw field text to a RegisterPresenter, which answers through the
 * IRegisterView callbacks here. The presenter is told about destruction in onDestroy so that late
 * network replies are not delivered.
 */
package com.zalvilix.aizhaopin.view.login.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.MyEditTextNoEmoji;
import com.zalvilix.aizhaopin.common.widget.PswEditText;
import com.zalvilix.aizhaopin.common.widget.dialog.VerifyEnableDialog;
import com.zalvilix.aizhaopin.entry.LoginPswBean;
import com.zalvilix.aizhaopin.view.login.auth.IdAuthenticationActivity;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.tedit_register_phone)
    MyEditTextNoEmoji teditRegisterPhone;
    @BindView(R.id.edit_psw)
    PswEditText editPsw;
    @BindView(R.id.tedit_login_verify)
    MyEditTextNoEmoji teditLoginVerify;
    @BindView(R.id.btn_get_verify_register)
    Button btnGetVerify;
    @BindView(R.id.lin_register_verify)
    LinearLayout linRegisterVerify;
    @BindView(R.id.tv_login_verify_failure)
    TextView tvLoginVerifyFailure;
    @BindView(R.id.btn_register_psw_sure)
    Button btnRegisterPswSure;

    private RegisterPresenter presenter;

    /**
     * Starts this screen with an Intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because btnGetVerify is null until then and the
        // presenter hands it to its timer.
        presenter = new RegisterPresenter(mContext, this, btnGetVerify);
    }

    @OnClick({R.id.btn_get_verify_register, R.id.tv_login_verify_failure, R.id.btn_register_psw_sure})
    public void onViewClicked(View view) {
        // Each case sends the fields' current text as-is; format checks happen in the presenter
        // and model, which toast and return on bad input.
        switch (view.getId()) {
            case R.id.btn_get_verify_register:
                presenter.requestGetRegisterSms(teditRegisterPhone.getText().toString());
                break;
            case R.id.tv_login_verify_failure:
                new VerifyEnableDialog().show(getFragmentManager(), "");
                break;
            case R.id.btn_register_psw_sure:
                presenter.requestRegister(teditRegisterPhone.getText().toString(), editPsw.getText().toString(), teditLoginVerify.getText().toString());
                break;
        }
    }

    /**
     * Runs after the server accepts the SMS request: shows its message, focuses the code field and
     * starts the timer built around btnGetVerify.
     */
    @Override
    public void onRequestGetRegisterSmsSuccess(String message) {
        ToastUtils.showToast(mContext, message);
        teditLoginVerify.requestFocus();
        presenter.startCountDown();
    }

    /**
     * Reads phone and password from the fields when the callback arrives, not when the user
     * submitted, and opens the login screen with them.
     */
    @Override
    public void onRequestRegisterSuccess(String message) {
        LoginActivity.launch(mContext,teditRegisterPhone.getText().toString(),editPsw.getText().toString());
    }

    /**
     * Token and user data were already saved by the model. A getUserAuten() of 1 opens
     * MainActivity with 1 after a second toast; any other value opens IdAuthenticationActivity
     * with 0.
     */
    @Override
    public void onRequestLoginPswSuccess(LoginPswBean bean) {
        ToastUtils.showToast(mContext, "注册成功");
        if (bean.getItem().getUserAuten() == 1) {
            ToastUtils.showToast(mContext, bean.getResultInfo());
            MainActivity.launch(this, 1);
        } else {
            IdAuthenticationActivity.launch(mContext, 0);
        }
    }

    @Override
    public void onRequestGetRegisterSmsError(String message) {

    }

    /**
     * Back always opens the login screen and finishes this one.
     */
    @Override
    public void onBackPressed() {
        LoginActivity.launch(mContext);
        finish();
    }

    /**
     * Flags the presenter first, so replies arriving later are dropped instead of reaching this
     * screen's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter.cancelTimer();
    }
}
