/*
 * Hosts the app's four bottom tabs in one frame and, on start, asks for location and storage
 * access. initView puts the home fragment in main_frame under the "home" tag. onViewClicked routes
 * each tab tap to switchFrag, which hides the fragment under currentFragTag, shows or creates the
 * one for the new tag, then repaints the tab icons through switchImg. currentFragTag is the shared
 * state tying these together: it must name a fragment already added, because switchFrag hides
 * whatever it finds under it. Starting through launch with tag 1 makes onResume open the mine tab
 * once.
 */
package com.zalvilix.aizhaopin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.view.main.home.HomeTempFragment;
import com.zalvilix.aizhaopin.view.main.invite.InviteFragment;
import com.zalvilix.aizhaopin.view.main.mine.MineFragment;
import com.zalvilix.aizhaopin.view.main.record.RecordFragment;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.tv_home_line)
    TextView tvHomeLine;

    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.lin_main_home)
    LinearLayout linMainHome;
    @BindView(R.id.iv_main_record)
    ImageView ivMainRecord;
    @BindView(R.id.tv_main_record)
    TextView tvMainRecord;
    @BindView(R.id.lin_main_record)
    LinearLayout linMainRecord;
    @BindView(R.id.iv_main_invite)
    ImageView ivMainInvite;
    @BindView(R.id.tv_main_invite)
    TextView tvMainInvite;
    @BindView(R.id.lin_main_invite)
    LinearLayout linMainInvite;
    @BindView(R.id.iv_main_mine)
    ImageView ivMainMine;
    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R.id.lin_main_mine)
    LinearLayout linMainMine;
    @BindView(R.id.main_ber)
    LinearLayout mainBer;

    /**
     * These strings are both fragment-manager tags and the exact names of the FragTags constants,
     * because switchFrag and switchImg turn them into enum values with valueOf. Renaming one
     * without the other makes valueOf throw IllegalArgumentException.
     */
    private static final String TAG_home = "home";
    private static final String TAG_record = "record";
    private static final String TAG_invite = "invite";
    private static final String TAG_mine = "mine";

    private FragmentManager fragmentManager;
    /**
     * Tag of the tab now visible; it starts as home because initView adds the home fragment first.
     */
    private String currentFragTag = TAG_home;
    private HomeTempFragment homeFragment;

    /**
     * Copy of the "tag" intent extra; -1 when the extra is absent, and reset to -1 after onResume
     * has acted on it.
     */
    private int tag = -1;
    private LocationManager lm;

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * getAuthority.
     */
    private static final int LOCATION_CODE = 1;

    /**
     * Starts MainActivity with an int extra under "tag"; passing 1 opens the mine tab on the next
     * resume, and any other value leaves home showing.
     */
    public static void launch(Activity activity, int tag){
        Intent toMain = new Intent(activity, MainActivity.class);
        toMain.putExtra("tag", tag);
        activity.startActivity(toMain);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        homeFragment = new HomeTempFragment();
        fragmentManager = getSupportFragmentManager();

        // Read before the first onResume so that a launch with tag 1 can switch tabs there.
        tag = getIntent().getIntExtra("tag", -1);
        // replace rather than add, so main_frame holds only the home fragment at start;
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost of
        // the change being lost if the activity is restored.
        fragmentManager.beginTransaction().replace(R.id.main_frame, homeFragment, TAG_home).commitAllowingStateLoss();
        //申请定位和存储权限
        getAuthority();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts once: tag is cleared so later resumes, such as returning from another screen, keep
        // whichever tab the user picked.
        if (tag == 1){
            switchFrag(currentFragTag, TAG_mine);
            tag = -1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * All four tab rows share this handler; the view id picks the target tag, and tapping the tab
     * already shown reaches switchFrag with equal tags, so no transaction runs.
     */
    @OnClick({R.id.lin_main_home, R.id.lin_main_record, R.id.lin_main_invite, R.id.lin_main_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_main_home:

                switchFrag(currentFragTag, TAG_home);
                break;
            case R.id.lin_main_record:
                switchFrag(currentFragTag, TAG_record);
                break;
            case R.id.lin_main_invite:
                switchFrag(currentFragTag, TAG_invite);
                break;
            case R.id.lin_main_mine:
                switchFrag(currentFragTag, TAG_mine);
                break;
        }
    }

    /**
     * Constant names match the TAG_ strings so a tag string can become a switch value through
     * valueOf.
     */
    private enum FragTags {
        home,
        record,
        invite,
        mine
    }

    /**
     * Every caller passes currentFragTag as lastTag. Example: going from home to record the first
     * time, findFragmentByTag("record") is null, so a new RecordFragment is added under "record"
     * while home is hidden; switching back later finds both, so only visibility is toggled and
     * each tab fragment is created once.
     */
    private void switchFrag(String lastTag, String currentTag) {

        if (!lastTag.equals(currentTag)) {
            // 不是同一个fragment的时候需要切换
            Fragment currentFrag = fragmentManager.findFragmentByTag(currentTag);
            Fragment lastFrag = fragmentManager.findFragmentByTag(lastTag);

            if (currentFrag == null) {
                // 还没有创建的话创建一个

                String Tag = "";
                Fragment frag = null;
                FragTags tags = FragTags.valueOf(currentTag);
                switch (tags) {
                    case home:
                        Tag = TAG_home;
                        frag = new HomeTempFragment();
                        break;
                    case record:
                        Tag = TAG_record;
                        frag = new RecordFragment();
                        break;
                    case invite:
                        Tag = TAG_invite;
                        frag = new InviteFragment();
                        break;
                    case mine:
                        Tag = TAG_mine;
                        frag = new MineFragment();
                        break;
                    default:
                        break;
                }

                // Hiding the old tab and adding the new one are committed together, so both
                // changes apply in one step.
                fragmentManager.beginTransaction().hide(lastFrag).add(R.id.main_frame, frag, Tag).commitAllowingStateLoss();
            } else {

                /* 替换fragemnt */
                fragmentManager.beginTransaction().hide(lastFrag).show(currentFrag).commitAllowingStateLoss();
            }

            switchImg(currentTag);
        }
        // Set only after switchImg, which still needs the old value of currentFragTag to reset the
        // tab being left.
        currentFragTag = currentTag;

    }

    /**
     * The first switch greys the tab named by currentFragTag, which at this point is still the tab
     * being left; the second marks currentTag. Example: home to mine resets home to color_999999
     * with icon_tab_home_normal, then sets mine to color_333333 with icon_tab_mine_press.
     */
    private void switchImg(String currentTag) {
        FragTags tags = FragTags.valueOf(currentFragTag);
        switch (tags) {
            case home:
                tvMainHome.setTextColor(getResources().getColor(R.color.color_999999));
                ivMainHome.setImageResource(R.mipmap.icon_tab_home_normal);
                break;
            case record:
                tvMainRecord.setTextColor(getResources().getColor(R.color.color_999999));
                ivMainRecord.setImageResource(R.mipmap.icon_tab_record_normal);
                break;
            case invite:
                tvMainInvite.setTextColor(getResources().getColor(R.color.color_999999));
                ivMainInvite.setImageResource(R.mipmap.icon_tab_invite_normal);
                break;
            case mine:
                tvMainMine.setTextColor(getResources().getColor(R.color.color_999999));
                ivMainMine.setImageResource(R.mipmap.icon_tab_mine_normal);
                break;
            default:
                break;
        }

        FragTags tags1 = FragTags.valueOf(currentTag);
        switch (tags1) {
            case home:
                tvMainHome.setTextColor(getResources().getColor(R.color.color_333333));
                ivMainHome.setImageResource(R.mipmap.icon_tab_home_press);
                break;
            case record:
                tvMainRecord.setTextColor(getResources().getColor(R.color.color_333333));
                ivMainRecord.setImageResource(R.mipmap.icon_tab_record_press);
                break;
            case invite:
                tvMainInvite.setTextColor(getResources().getColor(R.color.color_333333));
                ivMainInvite.setImageResource(R.mipmap.icon_tab_invite_press);
                break;
            case mine:
                tvMainMine.setTextColor(getResources().getColor(R.color.color_333333));
                ivMainMine.setImageResource(R.mipmap.icon_tab_mine_press);
                break;
            default:
                break;
        }


    }

    /**
     * Runs only when the GPS provider is on; with GPS off nothing is requested. If any of the
     * three permissions is missing, all three are requested together, and the answer arrives in
     * onRequestPermissionsResult with LOCATION_CODE.
     */
    public void getAuthority() {

        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，申请权限。
                LogInfo.e("BRG", "没有权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, LOCATION_CODE);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // Only the first result is checked, which is fine location because it comes first
                // in the array getAuthority passes; an empty array, as when the request is
                // interrupted, counts as denied and shows the toast.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(mContext, "定位权限被禁止，相关功能无法使用！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
