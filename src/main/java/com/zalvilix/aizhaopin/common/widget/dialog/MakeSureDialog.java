/*
 * A confirmation dialog fragment: callers set its text, confirm-button color, listener and flags
 * through setters, and onCreateView inflates the layout and copies those values into the views
 * through initView. Both buttons notify the optional listener and then dismiss the dialog. The
 * values are read only while the view is built, so setters called after the dialog is shown take
 * effect only when the view is created again.
 */
package com.zalvilix.aizhaopin.common.widget.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;

/**
 * 自定义弹窗
 */

public class MakeSureDialog extends DialogFragment {

    private View mView;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvContent;
    private View mVDivider;
    private onDialogClickListener mListener;
    /**
     * Passed to setCancelable when the view is created; false stops back-press and outside touches
     * from cancelling, leaving closing to the buttons or to code that calls dismiss.
     */
    private boolean isDismissAble = true;
    /**
     * When true, initView hides the cancel button and its divider, leaving only the confirm
     * button.
     */
    private boolean isCancelIinvisible = false;

    private String content = "您确认执行此操作吗？";
    private String sureText = "确定";
    private String cancelText = "取消";
    /**
     * Holds a color resource id, not a color; the starting value is a marker meaning none was set,
     * so the layout's own color stays unless setSureTextColor stores a different value.
     */
    private int sureTextColor = -0x65;

    /**
     * 回调接口
     */
    public interface onDialogClickListener {
        void onCancelClick();

        void onSureClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_make_sure, container);
        //背景色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(isDismissAble);
        initView();
        return mView;
    }

    private void initView() {
        mTvSure = mView.findViewById(R.id.tv_sure);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvContent = mView.findViewById(R.id.tv_dialog_make_sure_content);
        mVDivider = mView.findViewById(R.id.v_dialog_divide);

        mTvContent.setText(content);
        mTvSure.setText(sureText);
        //设置过确定键颜色时才替换布局里的颜色
        if (sureTextColor != -0x65) {
            mTvSure.setTextColor(ContextCompat.getColor(getContext(), sureTextColor));
        }
        mTvCancel.setText(cancelText);
        if (isCancelIinvisible) {
            mTvCancel.setVisibility(View.GONE);
            mVDivider.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mVDivider.setVisibility(View.VISIBLE);
        }

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSureClick();
                }
                // Dismiss runs whether or not a listener is set, and only after the callback
                // returns.
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    /**
     * Expects a color resource id, since initView resolves it with ContextCompat.getColor; passing
     * the marker value keeps the layout's color.
     */
    public void setSureTextColor(int colorId) {
        this.sureTextColor = colorId;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDialogClickListener(onDialogClickListener listener) {
        this.mListener = listener;
    }

    public boolean isDismissAble() {
        return isDismissAble;
    }

    public void setDismissAble(boolean dismissAble) {
        isDismissAble = dismissAble;
    }

    public void setCancelIinvisible(boolean cancelIinvisible) {
        isCancelIinvisible = cancelIinvisible;
    }
}
