/*
 * Hosts the login screen: a two-tab CommonTabLayout kept in step with a ViewPager whose pages come
 * from LoginViewPagerAdapter. Tapping a tab moves the pager and swiping the pager moves the tab,
 * so each listener writes to the other widget. For that reason onCreate builds the tabs first and
 * the pager second. An optional mobile and psd arrive as intent extras through launch. Pressing
 * back opens MainActivity and closes this screen.
 */
package com.zalvilix.aizhaopin.view.login.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 登录activity
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The extras are read while the layout id is chosen; both stay null when the screen was
        // started with the one-argument launch.
        mobile = getIntent().getStringExtra("mobile");
        psd = getIntent().getStringExtra("psd");

        return R.layout.activity_login;
    }

    private CommonTabLayout mTabLayout;


    private String[] mTitles = {"密码登录", "手机号登录"};

    /**
     * Each array holds three ids, but initTabLayout reads only as many entries as mTitles has, so
     * only indexes 0 and 1 are used.
     */
    private int[] mIconUnSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round};
    private ArrayList<CustomTabEntity> mTabEntities;

    private String mobile, psd;

    ViewPager viewPager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys "mobile" and "psd" must match the ones read in getLayoutId, or the values
     * arrive as null.
     */
    public static void launch(Context context, String mobile, String psd) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("psd", psd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabLayout(0);
        initViewPager(0);
    }

    /**
     * Builds one TabEntity per title, pairing the selected and unselected icon at the same index.
     * The select listener drives viewPager, which is only assigned in initViewPager, so that
     * method has to run before any tab is tapped.
     */
    private void initTabLayout(int currentTab) {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        mTabLayout = findViewById(R.id.tl_8);
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setCurrentTab(currentTab);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The page listener writes back to mTabLayout, so initTabLayout must already have run. The
     * adapter's page order (password, phone) matches mTitles, so tab index and page index mean the
     * same screen.
     */
    private void initViewPager(int currentTab) {
        viewPager = findViewById(R.id.pager_login_fragment);
        viewPager.setAdapter(new LoginViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * These accessors expose the launch extras; nothing else in this class reads the fields after
     * getLayoutId.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPsd() {
        return psd;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    /**
     * The base back handling runs first, then MainActivity is started and this activity is
     * finished, so back never simply returns to the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent=new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
