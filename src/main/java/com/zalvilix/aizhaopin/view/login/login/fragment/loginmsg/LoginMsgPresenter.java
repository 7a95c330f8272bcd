/*
 * Sits between LoginPhoneFragment and LoginMsgModel. It forwards the two requests to the model and
 * passes the model's callbacks on to the view, showing toasts for server messages. The
 * isActivityDestroy flag, set by onDestroy, keeps success callbacks and error toasts away from a
 * view that has gone. The presenter also owns the countdown on the get-code button: startCountDown
 * starts it once a code is sent, and cancelTimer stops it.
 */
package com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg;

import android.content.Context;
import android.widget.Button;

import com.zalvilix.aizhaopin.common.utils.TimeCount;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.LoginPswBean;

public class LoginMsgPresenter implements LoginMsgModel.OnLoginMsgPresenterListener {

    private static final String TAG = LoginMsgPresenter.class.getSimpleName();

    private ILoginMsgView view;

    private LoginMsgModel model;

    private Context mContext;

    private boolean isActivityDestroy;

    private TimeCount time;

    public LoginMsgPresenter(Context context, ILoginMsgView view,Button button) {
        this.mContext = context;
        this.view = view;
        model = new LoginMsgModel(context, this);
        isActivityDestroy = false;
        //验证码倒计时一分钟
        if (time != null) {
            time.cancel();
        }
        // The timer gets the context, the values 60800L and 1000L, and the get-code button. It is
        // created here but not started; startCountDown starts it.
        time = new TimeCount(context, 60800L, 1000L,button);
    }


    public void requestLoginMsg(String mobile, String code) {
        model.requestLoginMsg(mobile, code);
    }

    public void requestLoginMsgVerify(String mobile) {
        model.requestLoginMsgVerify(mobile);
    }


    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestGetSmsSuccess(String resultInfo) {
        ToastUtils.showToast(mContext, resultInfo);
        if (!isActivityDestroy) {
            view.onRequestLoginMsgVerifySuccess(resultInfo);
        }
    }

    @Override
    public void onRequestLoginMsgSuccess(LoginPswBean loginPswBean) {
        if (!isActivityDestroy) {
            view.onRequestLoginMsgSuccess(loginPswBean);
        }
    }

    public void startCountDown() {
        time.start();
    }

    @Override
    public void onFailure(String result) {
        ToastUtils.showToast(mContext, result);
    }

    /**
     * Left empty; LoginMsgModel never calls this overload.
     */
    @Override
    public void onFailure(int result, String message) {

    }

    @Override
    public void onError(String result) {
        // Failure toasts in onFailure(String) show regardless of the flag; only error toasts are
        // suppressed after destroy.
        if (!isActivityDestroy) {
            ToastUtils.showToast(mContext, result);
        }
    }

    public void cancelTimer(){
        if(time!=null) {
            time.cancel();
        }
    }
}
