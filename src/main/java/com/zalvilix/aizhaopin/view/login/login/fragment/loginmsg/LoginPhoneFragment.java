/*
 * Phone-number-and-code login page, shown in the second pager slot of the login screen. initView
 * binds the views and creates a LoginMsgPresenter that is handed the get-code button for its
 * countdown. It also pre-fills the phone field from the "mobile" preference, which LoginMsgModel
 * writes after a successful SMS login. Clicks route through onViewClicked to request a code,
 * submit phone and code, or open VerifyEnableDialog. The presenter calls back to focus the code
 * field and start the countdown, or to open MainActivity after login. onDestroyView then flags the
 * presenter, cancels the timer and unbinds.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseFragment;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.TimeCount;
import com.zalvilix.aizhaopin.common.widget.MyEditTextNoEmoji;
import com.zalvilix.aizhaopin.common.widget.dialog.VerifyEnableDialog;
import com.zalvilix.aizhaopin.entry.LoginPswBean;

/**
 * 手机号验证码登录页面
 */
public class LoginPhoneFragment extends BaseFragment implements ILoginMsgView {

    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle; onCreate reads
     * them back with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tedit_login_phone)
    MyEditTextNoEmoji teditLoginPhone;//手机号
    @BindView(R.id.tedit_login_verify)
    MyEditTextNoEmoji teditLoginVerify;// 验证码
    @BindView(R.id.btn_register_msg_get_verify)
    Button btnGetVerify;//获取验证码
    @BindView(R.id.lin_register_verify)
    LinearLayout linRegisterVerify;
    @BindView(R.id.tv_login_verify_failure)
    TextView tvLoginVerifyFailure;//验证码失效？
    @BindView(R.id.btn_login_psw_sure)
    Button btnLoginPswSure;//确认登录

    Unbinder unbinder;

    private String mParam1;
    private String mParam2;

    private LoginMsgPresenter presenter;

    private TimeCount time;


    public LoginPhoneFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginPhoneFragment.
     */
    public static LoginPhoneFragment newInstance(String param1, String param2) {
        LoginPhoneFragment fragment = new LoginPhoneFragment();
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

        // Views must be bound before the presenter is built, because the presenter receives
        // btnGetVerify; building it earlier would hand it a null button.
        unbinder= ButterKnife.bind(this,mView);

        presenter = new LoginMsgPresenter(getContext(), this,btnGetVerify);

        // The empty default means the field is left untouched when no number has been stored yet.
        String mobile= SharedPrefUtil.getInstance(getContext()).getString("mobile","");

        if(!TextUtils.isEmpty(mobile)) {
            teditLoginPhone.setText(mobile);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_phone;
    }

    /**
     * Runs only after the server confirms sending: focus moves to the code field and the button
     * countdown starts.
     */
    @Override
    public void onRequestLoginMsgVerifySuccess(String resultInfo) {

        teditLoginVerify.requestFocus();

        presenter.startCountDown();

    }

    @Override
    public void onRequestLoginMsgSuccess(LoginPswBean loginPswBean) {
        int userAuten = loginPswBean.getItem().getUserAuten();

        // Opens MainActivity with the value 1; this fragment does not finish its host activity
        // itself.
        MainActivity.launch(getActivity(), 1);
    }

    @Override
    public void onDestroyView() {
        // The presenter is flagged first so late network callbacks stop reaching this view. The
        // timer is cancelled because it was given btnGetVerify. Unbinding comes last, after which
        // the bound fields are null.
        super.onDestroyView();
        presenter.onDestroy();
        presenter.cancelTimer();

        unbinder.unbind();
    }

    @OnClick({R.id.btn_login_psw_sure, R.id.btn_register_msg_get_verify, R.id.tv_login_verify_failure})
    public void onViewClicked(View view) {
        // Field text is passed as typed; all validation and toasts for bad input happen in
        // LoginMsgModel.
        switch (view.getId()) {
            case R.id.btn_login_psw_sure:
                presenter.requestLoginMsg(teditLoginPhone.getText().toString(), teditLoginVerify.getText().toString());
                break;
            case R.id.btn_register_msg_get_verify:
                presenter.requestLoginMsgVerify(teditLoginPhone.getText().toString());
                break;
            case R.id.tv_login_verify_failure:
                VerifyEnableDialog dialog = new VerifyEnableDialog();
                // The dialog is shown through the activity's platform FragmentManager, not the
                // support manager used by the pager.
                dialog.show(getActivity().getFragmentManager(), "");
                break;
        }
    }


}
