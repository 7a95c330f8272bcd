/*
 * FrameLayout that switches between its own content children and two status text views created on
 * first use. Each show method only changes child visibility. showContent hides the two status
 * views and shows every other child. showEmpty and showError show just one status view and hide
 * everything else, including the content.
 */
package com.zalvilix.aizhaopin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;

/**
 * 多状态布局：内容、空数据、加载失败（点击重试）
 * XML 中写在它里面的子 View 即为内容
 */
public class MultipleStatusView extends FrameLayout {

    private TextView mEmptyView;
    private TextView mErrorView;
    /**
     * Read when the error view is clicked, so it may be set before or after showError.
     */
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mEmptyView || child == mErrorView ? GONE : VISIBLE);
        }
    }

    /**
     * 显示空数据
     */
    public void showEmpty(String hint) {
        if (mEmptyView == null) {
            mEmptyView = newStatusView();
        }
        // The hint is set on every call, unlike the error text, which is set once when the view is
        // created.
        mEmptyView.setText(hint);
        showOnly(mEmptyView);
    }

    /**
     * 显示加载失败，点击重试
     */
    public void showError() {
        if (mErrorView == null) {
            mErrorView = newStatusView();
            mErrorView.setText(R.string.string_status_error);
            mErrorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRetryClickListener != null) {
                        mOnRetryClickListener.onClick(v);
                    }
                }
            });
        }
        showOnly(mErrorView);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
    }

    private TextView newStatusView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // setTextSize takes sp here, so 15 scales with the user's font setting.
        view.setTextSize(15);
        view.setTextColor(getResources().getColor(R.color.color_999999));
        // Added after the content children and fills the whole layout.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showOnly(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
    }
}
