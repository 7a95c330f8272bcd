/*
 * Built on CountDownTimer: after start(), onTick runs right away and then every countDownInterval,
 * and onFinish runs once the time is up.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原来的文字并可再次点击
 */
public class TimeCount extends CountDownTimer {

    private Context mContext;
    private Button button;
    private CharSequence buttonText;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.button = button;
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows 59. CountDownTimer.cancel does not
        // call onFinish, so after a cancel the button keeps its countdown text.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setEnabled(true);
    }
}
