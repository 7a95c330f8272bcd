/*
 * Base fragment that prepares a progress dialog with a network-request message in onCreate,
 * inflates its layout from getLayoutId once and reuses it, then calls both initView overloads. As
 * a click listener it drops clicks within MIN_CLICK_DELAY_TIME ms of the last accepted one and
 * forwards the rest by view id to onViewClick. It also offers helpers that start activities, most
 * only while the given activity is not finishing, and a static keyboard hider.
 */
package com.zalvilix.aizhaopin.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * 项目对Fragment操作的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mView;

    private long lastClickTime = 0;//这里来存储上一点击事件的时间
    public static final int MIN_CLICK_DELAY_TIME = 1000;//这里设置连续点击的指定时间间隔
    private Context mContext;

    /**
     * 是否加载过图片
     */
    public static boolean isLoadImg = false;

    public static final int INTENT_REQUEST_CODE = 0;
    public ProgressDialog mDefaultDialog;


    WeakReference mWeakReference = new WeakReference(this);

    /**
     * Creates the fragment through its no-argument constructor by reflection; any failure is
     * printed and rethrown as a RuntimeException, so it never returns null.
     */
    public static BaseFragment newInstance(Class<BaseFragment> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException("Fragment implements failure!");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mDefaultDialog = new ProgressDialog(mContext);
        mDefaultDialog.setMessage("正在进行网络请求...");
        mDefaultDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a cached view, both initView methods run only on the first inflation, and a later
        // savedInstanceState is never passed to them.
        if (mView != null) {
            return mView;
        }

        // Inflating with a null parent means the layout root's layout parameters are not resolved
        // against a container.
        mView = inflater.inflate(getLayoutId(), null);

        initView();
        initView(savedInstanceState);

        return mView;
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: clicks at 1000 ms and 1800 ms give a gap of 800, not greater than 1000, so only
        // the first reaches onViewClick; lastClickTime stays 1000, so a click at 2100 ms passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onViewClick(v.getId());
        }
    }

    /**
     * 点击事件
     */
    protected void onViewClick(int resId) {

    }


    /**
     * 设置主layout
     */
    protected abstract int getLayoutId();

    /**
     * 根据 R.id.xxx 获取对应的 View
     *
     * @param resid R.id.xxx 的资源 ID
     * @return View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(View v, int resid) {
        return (T) v.findViewById(resid);
    }

    protected <T extends View> T getView(int resid) {
        // Needs mView, so it works only after onCreateView; the unchecked cast means a wrong type
        // fails at the caller's assignment.
        return (T) mView.findViewById(resid);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    /**
     * 初始化控件
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 重连
     */
    final View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view given this listener triggers onNoNetWorkloading, which does nothing unless
            // overridden.
            onNoNetWorkloading();
        }
    };

    /**
     * 无网络重新加载
     */
    public void onNoNetWorkloading() {

    }

    /**
     * 点击左边按钮
     */
    public void onClickLeftMenu() {
    }


    /**
     * 点击右边图标
     */
    public void onClickRightImgMenu() {
    }

    /**
     * 点击右边按钮
     */
    public void onClickRightMenu() {
    }

    /**
     * 跳转
     *
     * @param cls
     */
    protected void SkipActivity(Activity aty, Class<? extends Activity> cls, Bundle bundle) {
        // The bundle goes in as extras and the fragment's own startActivity launches it; aty
        // serves only as the class's context and for the finishing check.
        if (aty != null && !aty.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(aty, cls);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 跳转
     *
     * @param cls
     */
    public void SkipActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        startActivity(intent);
    }

    /**
     * 跳转
     *
     * @param cls
     */
    protected void SkipActivity(Activity aty, Class<? extends Activity> cls) {
        if (aty != null && !aty.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(aty, cls);
            startActivity(intent);
        }
    }

    protected void SkipActivityFinish(Activity aty, Class<? extends Activity> cls) {
        if (aty != null && !aty.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(aty, cls);
            startActivity(intent);
            // The new activity is started before aty.onBackPressed, which leaves the current
            // screen through the activity's normal back handling.
            aty.onBackPressed();
        }
    }

    /**
     * 跳转到其他界面问题请求结果
     *
     * @param cls
     */
    protected void SkipActivityForResult(Activity aty, Class<? extends Activity> cls) {
        if (aty != null && !aty.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(aty, cls);
            // Started from the activity rather than the fragment, so the result with request code
            // 0 goes to the activity's onActivityResult.
            aty.startActivityForResult(intent, INTENT_REQUEST_CODE);
        }
    }

    /**
     * 跳转到其他界面问题请求结果
     *
     * @param cls
     */
    protected void SkipActivityForResult(Activity aty, Class<? extends Activity> cls, Bundle bundle) {
        if (aty != null && !aty.isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(aty, cls);
            intent.putExtras(bundle);
            aty.startActivityForResult(intent, INTENT_REQUEST_CODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        // Uses the view's own context to reach the input method service, so any attached view of
        // the screen can be passed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
