/*
 * Base activity that sets the layout from getLayoutId, binds views with ButterKnife, then calls
 * initView, locks portrait orientation and runs initData, in that order. It hides the soft
 * keyboard when a touch lands outside the focused EditText, and manages a toolbar with a title
 * text, an optional right-hand text or image and a navigation icon. All three toolbar click
 * handlers share one lastClickTime, so any accepted toolbar click blocks every toolbar click for
 * MIN_CLICK_DELAY_TIME ms. Subclasses override onClickLeftMenu, onClickRightMenu or
 * onClickRightImgMenu to react.
 */
package com.zalvilix.aizhaopin.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;

import java.util.Calendar;

/**
 * 项目对Activity操作的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Toolbar toolbar;
    private TextView tvTitle;
    protected TextView tvTitleRight;
    protected ImageView imgTitleRight;
    private long lastClickTime = 0;//这里来存储上一点击事件的时间
    public static final int MIN_CLICK_DELAY_TIME = 1000;//这里设置连续点击的指定时间间隔

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // inflated layout; initView therefore sees bound fields.
        setContentView(getLayoutId());//绑定layout文件

        ButterKnife.bind(this);
        initView(savedInstanceState);//加载初始界面，调用基类方法
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏

        initData();//加载数据，调用基类方法
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at the start of a tap; the event
        // is still passed to super in every case so the tapped view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch point to the focused EditText's rectangle in the window, with strict
        // bounds so a touch exactly on an edge counts as outside. Example: an EditText at left
        // 100, top 200, 300 by 80 px spans x 100 to 400 and y 200 to 280; a tap at (150, 250)
        // keeps the keyboard, a tap at (150, 300) hides it.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化View
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * 设置主layout
     */
    protected abstract int getLayoutId();

    private Toolbar getToolbar() {
        // Looks the toolbar up once and caches it; clearing its own title leaves the text in
        // app_title_text as the only visible title.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        return toolbar;
    }

    /**
     * 设置title
     *
     * @param value
     */
    public void setToolbarTitle(String value) {
        getToolbar().setTitle("");
        if (toolbar != null) {
            if (tvTitle == null) {
                tvTitle = findViewById(R.id.app_title_text);
            }
            tvTitle.setText(value);
        }
    }

    /**
     * 设置title
     *
     * @param value
     */
    public void setToolbarTitle(String value, int color) {
        getToolbar().setTitle("");
        if (toolbar != null) {
            if (tvTitle == null) {
                tvTitle = findViewById(R.id.app_title_text);
            }
            tvTitle.setText(value);
            tvTitle.setTextColor(color);
        }
    }

    /**
     * 设置右边title文字
     *
     * @param value
     */
    public void setToolbarTitleRight(String value, int color) {
        // Unlike setToolbarTitle, this acts only once toolbar has been fetched by setToolbarTitle
        // or setToolbarNavigationIcon; called earlier it does nothing.
        if (toolbar != null) {
            if (tvTitleRight == null) {
                tvTitleRight = findViewById(R.id.app_title_text_right);
            }
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText(value);
            tvTitleRight.setTextColor(color);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Shares lastClickTime with the other toolbar handlers: a click at 5000 ms
                    // followed by one at 5600 ms on any of them is ignored, since 600 is not
                    // greater than 1000.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onClickRightMenu();
                    }
                }
            });
        }
    }

    /**
     * 设置右边title图片
     *
     * @param img
     */
    public void setToolbarTitleRightImg(int img) {
        // Same precondition as setToolbarTitleRight: toolbar must already be fetched, or the image
        // stays hidden.
        if (toolbar != null) {
            if (imgTitleRight == null) {
                imgTitleRight = findViewById(R.id.app_title_img_right);
            }
            imgTitleRight.setVisibility(View.VISIBLE);
            imgTitleRight.setImageResource(img);
            imgTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onClickRightImgMenu();
                    }
                }
            });
        }
    }

    /**
     * 点击右边图片
     */
    public void onClickRightImgMenu() {

    }

    /**
     * 设置左边NavigationIcon
     */
    public void setToolbarNavigationIcon(int source) {
        getToolbar().setNavigationIcon(source);
        setSupportActionBar(getToolbar());
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    onClickLeftMenu();
                }
            }
        });
    }

    /**
     * 点击左边按钮
     */
    public void onClickLeftMenu() {
        // Calls super.onBackPressed directly, so an onBackPressed override in a subclass is
        // bypassed by the left button.
        super.onBackPressed();
    }


    /**
     * 点击右边按钮
     */
    public void onClickRightMenu() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
