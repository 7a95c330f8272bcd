/*
 * Password login screen. When its view is set up, it binds its widgets, builds a presenter with
 * itself as the view, and prefills the phone field from the host activity or from the stored
 * mobile number. Tapping the confirm button passes the typed phone and password to the presenter,
 * which later calls back with success or failure. On success it shows the server's message and
 * opens the main screen. On destruction it tells the presenter to drop any late callbacks.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseFragment;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.MyEditTextNoEmoji;
import com.zalvilix.aizhaopin.common.widget.PswEditText;
import com.zalvilix.aizhaopin.entry.LoginPswBean;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;
import com.zalvilix.aizhaopin.view.login.register.RegisterActivity;

public class LoginPswFragment extends BaseFragment implements ILoginPswView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tedit_login_phone)
    MyEditTextNoEmoji teditLoginPhone;
    @BindView(R.id.edit_psw)
    PswEditText editPsw;
    @BindView(R.id.btn_login_psw_sure)
    Button btnLoginPswSure;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_go_register)
    TextView tvGoRegister;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private LoginPswPresenter presenter;

    public LoginPswFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so they survive recreation of the fragment;
     * onCreate reads them back.
     */
    public static LoginPswFragment newInstance(String param1, String param2) {
        LoginPswFragment fragment = new LoginPswFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding has to come first, because initLoginInfo writes into the bound fields;
        // onDestroyView later calls unbind on this Unbinder.
        unbinder = ButterKnife.bind(this, mView);
        // The presenter keeps this fragment as its view and reports results back through
        // ILoginPswView.
        presenter = new LoginPswPresenter(getContext(), this);
        initLoginInfo();
    }

    /**
     * 从上次登录页面带来的信息
     */
    private void initLoginInfo() {
        // Assumes the host is LoginActivity; any other host makes this cast throw
        // ClassCastException.
        LoginActivity activity = (LoginActivity) getActivity();
        String phone = activity.getMobile();
        // A phone handed over by the activity takes priority, and only in that case is the
        // password filled as well. For example, an empty phone skips the password and falls back
        // to the saved number.
        if (!TextUtils.isEmpty(phone)) {
            teditLoginPhone.setText(phone);
            editPsw.setText(activity.getPsd());
        } else {
            //否则 如果有记住的账号，将账号设置给手机号
            SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(getContext());
            // The model saves the mobile under this same key after a successful login, so a
            // returning user sees the last number used; if nothing is saved, the field stays as
            // laid out.
            String mobile =
                    sharedPrefUtil.getString("mobile", "");
            if (!TextUtils.isEmpty(mobile)) {
                teditLoginPhone.setText(mobile);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the presenter's flag so that a login response arriving after destruction is ignored
        // instead of reaching this fragment.
        presenter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners that were set up in initView.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_psw;
    }

    @OnClick({R.id.btn_login_psw_sure, R.id.tv_forget_psw, R.id.tv_go_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_psw_sure:
                // The inputs are passed exactly as typed; the presenter checks their format and,
                // on bad input, shows a toast and stops.
                presenter.requestLoginPsw(teditLoginPhone.getText().toString(), editPsw.getText().toString());
                break;
            case R.id.tv_forget_psw:
                break;
            case R.id.tv_go_register:
                // Finishing the host after launching removes the login screen from the back stack.
                RegisterActivity.launch(getContext());
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRequestLoginPswSuccess(LoginPswBean data) {
        ToastUtils.showToast(getContext(), data.getResultInfo());
        // Runs only while the fragment is alive, since the presenter drops callbacks once
        // onDestroy has run.
        MainActivity.launch(getActivity(), 1);
    }

    @Override
    public void onRequestLoginPswFailure(String msg) {
        // Shows either the server's result text or a local network or parse error message,
        // whichever the model chose.
        ToastUtils.showToast(getContext(), msg);
    }
}
