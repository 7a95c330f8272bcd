/*
 * An update prompt dialog assembled through its nested Builder, which writes title, version,
 * message lines, button texts and click listeners straight into the private fields of one dialog
 * instance. onCreate sets the layout, sizes the window and looks up the views; the overridden show
 * first lets the platform run onCreate and display the dialog, then copies the stored fields into
 * those views. Fields left empty keep the text the layout provides, and buttons without a custom
 * listener cancel the dialog.
 */
package com.zalvilix.aizhaopin.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.utils.SystemInfo;

import java.util.List;

public class UpdateApkDialog extends Dialog {

    private List<String> mMessage;
    private String mTitle, versionName, leftText, rightText;
    private TextView tvTitle, tvMsg, tvLeft, tvRight, tvVersion;

    /**
     * Private, so instances come only from Builder.
     */
    private UpdateApkDialog(Context context) {
        super(context, R.style.UpdateApkDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_apk_new);

        DisplayMetrics dm = SystemInfo.getDeviceDisplayMetrics(this.getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is three quarters of the screen: on a 1080-pixel-wide display, 1080 - 1080 / 4 =
        // 1080 - 270 = 810 pixels.
        lp.width = dm.widthPixels - dm.widthPixels / 4;// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);

        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_message);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvVersion = findViewById(R.id.tv_version);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, which assigns the view fields that the
        // private show below dereferences, so this order is required.
        super.show();
        this.show(this);
    }

    private void show(UpdateApkDialog dialog) {

        String tempMsg = "";

        // 设置mMessage
        if (dialog.mMessage != null && dialog.mMessage.size() > 0) {
            // Lines are trimmed and joined with newlines, with none after the last: the lines ' a
            // ' and 'b' become 'a', a newline, then 'b'. A null or empty list leaves the layout's
            // message.
            for (int i = 0; i < dialog.mMessage.size(); i++) {
                if (i == dialog.mMessage.size() - 1) {
                    tempMsg += dialog.mMessage.get(i).trim();
                } else {
                    tempMsg += dialog.mMessage.get(i).trim() + "\n";
                }
            }
        }
        if (!TextUtils.isEmpty(tempMsg)) {
            dialog.tvMsg.setText(tempMsg);
        }

        // 设置mTitle
        if (!TextUtils.isEmpty(mTitle)) {
            dialog.tvTitle.setText(mTitle);
        }

        // 设置mVersionName
        if (!TextUtils.isEmpty(versionName)) {
            dialog.tvVersion.setText(versionName);
        }

        //设置btn
        dialog.tvRight.setOnClickListener(dialog.onRightListener);
        if (!TextUtils.isEmpty(dialog.rightText)) {
            dialog.tvRight.setText(dialog.rightText);
        }
        dialog.tvLeft.setOnClickListener(dialog.onLeftListener);
        if (!TextUtils.isEmpty(dialog.leftText)) {
            dialog.tvLeft.setText(dialog.leftText);
        }
    }

    /**
     * Default action for both buttons; it must be declared before the two fields below, because
     * they copy its value during instance initialization and would otherwise receive null.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            UpdateApkDialog.this.cancel();
        }
    };

    private View.OnClickListener onLeftListener = onDefaultClickListener;
    private View.OnClickListener onRightListener = onDefaultClickListener;

    /**
     * 隐藏取消键
     */
    public void hiddenLeft() {
        // tvLeft is assigned only in onCreate, so call this after show.
        this.tvLeft.setVisibility(View.GONE);
    }

    public static class Builder {
        /**
         * Every setter mutates this one dialog and create returns it as is, so calling create
         * twice returns the same object.
         */
        private UpdateApkDialog mDialog;

        public Builder(Context context) {
            mDialog = new UpdateApkDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(List<String> data) {
            mDialog.mMessage = data;
            return this;
        }

        public Builder setVersionName(String versionName) {
            mDialog.versionName = versionName;
            return this;
        }

        public Builder setLeftClick(View.OnClickListener onClickListener) {
            // Replaces only the listener; the button keeps its layout text or any text set
            // earlier.
            mDialog.onLeftListener = onClickListener;
            return this;
        }

        public Builder setLeftClick(String text, View.OnClickListener onClickListener) {
            mDialog.leftText = text;
            mDialog.onLeftListener = onClickListener;
            return this;
        }

        public Builder setRightClick(View.OnClickListener onClickListener) {
            mDialog.onRightListener = onClickListener;
            return this;
        }

        public Builder setRightClick(String text, View.OnClickListener onClickListener) {
            mDialog.rightText = text;
            mDialog.onRightListener = onClickListener;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            mDialog.setCancelable(flag);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mDialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mDialog.setOnDismissListener(onDismissListener);
            return this;
        }

        public UpdateApkDialog create() {
            return mDialog;
        }
    }
}
