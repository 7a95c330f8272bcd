/*
 * Home screen fragment: it shows a carousel banner, four sort tabs over a ViewPager of job lists,
 * and search entry points, and it checks for an app update. onAttach stores the context and the
 * host MainActivity, which onCreateView relies on when it binds views with ButterKnife and runs
 * initView. initView resolves the city and creates a HomePresenter with this fragment as its
 * IHomeView. It then asks for the carousel and the version record, whose results come back through
 * the IHomeView callbacks. The version callback feeds checkUpdate, which configures UpdateManager
 * and decides between downloading, showing a dialog or doing nothing.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.BaiDuUtils;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.SystemInfo;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.utils.updata.CheckAppVersionMsg;
import com.zalvilix.aizhaopin.common.utils.updata.UpdateManager;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;
import com.zalvilix.aizhaopin.entry.AndroidVersionBean;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;
import com.zalvilix.aizhaopin.view.job.jobsearch.JobSearchActivity;
import com.zalvilix.aizhaopin.view.login.login.TabEntity;
import com.zalvilix.aizhaopin.view.main.home.adapter.HomeBannerAdapter;
import com.zalvilix.aizhaopin.view.main.home.adapter.HomeJobPagerAdapter;
import com.zalvilix.aizhaopin.view.main.home.jobpage.HomeJobFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeTempFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 首页
 */
public class HomeTempFragment extends Fragment implements IHomeView {

    @BindView(R.id.tv_home_load_failed)
    TextView tvLoadFailed;
    @BindView(R.id.tv_home_search)
    TextView tvSearch;
    @BindView(R.id.tv_home_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.home_loop_view_pager)
    RollPagerView bannerHome;
    @BindView(R.id.vp_home_job)
    ViewPager viewPager;
    @BindView(R.id.tab_home_job)
    CommonTabLayout mTabLayout;
    Unbinder unbinder;

    /**
     * initTabLayout indexes the titles and both icon arrays together with i, so all three must
     * keep the same length. That length also has to match the four pages built in initViewPager.
     */
    private String[] mTitles = {"智能排序", "距离排序", "薪资排序", "最新发布"};
    private int[] mIconUnSelectIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round};
    /**
     * Rebuilt from the three arrays on every initTabLayout call.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    private Context mContext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "HomeFragment";

    private String mParam1;
    private String mParam2;
    private View rootView;
    private HomePresenter presenter;
    private ProgressDialog mDefaultDialog;//加载数据的progressDialog
    /**
     * Normalised in initView and passed to JobSearchActivity when the search or filter text is
     * clicked.
     */
    private String workAddr;//城市
    private MainActivity activity;
    private BaiDuUtils baiDuUtils;


    public HomeTempFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeTempFragment.
     */
    public static HomeTempFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, so they survive re-creation of the
        // fragment. onCreate reads them back into mParam1 and mParam2.
        HomeTempFragment fragment = new HomeTempFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the root
        // view itself. Binding must come before initView, since initView uses the bound views.
        rootView = inflater.inflate(R.layout.fragment_home_temp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // mContext is already set here because onAttach runs before onCreateView.
        mDefaultDialog = new ProgressDialog(mContext);
        mDefaultDialog.setMessage("正在进行网络请求...");
        mDefaultDialog.setCanceledOnTouchOutside(false);
        // An empty or null city falls back to 北京 on the next lines.
        workAddr = AzpApp.getInstance().getCity();
        // 城市为空时，默认设置城市为北京
        if (TextUtils.isEmpty(workAddr)) {
            workAddr = "北京";
        }
        // A value containing 市 loses its last character, e.g. 上海市 becomes 上海.
        if (workAddr.contains("市")) {
            workAddr = workAddr.substring(0, workAddr.length() - 1);
        }
        //初始化presenter
        presenter = new HomePresenter(getContext(), this);
        baiDuUtils = new BaiDuUtils(mContext);
        //请求轮播图
        refreshData();
        //初始化TabLayout
        initTabLayout(0);
        //初始化ViewPager
        initViewPager(0);
        //版本判断
        String channel = SystemInfo.getChannelName(activity);
        // The channel name is read from the host activity set in onAttach. The reply arrives later
        // through onRequestAndroidVersionSuccess.
        presenter.requestAndroidVersion(channel);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh BaiDuUtils replaces the one from initView on every resume.
        baiDuUtils = new BaiDuUtils(mContext);
    }

    /**
     * Selecting a tab moves the ViewPager, and the page listener in initViewPager moves the tab in
     * turn, which keeps the two in step in both directions.
     */
    private void initTabLayout(int currentTab) {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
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
     * Page order matches mTitles. The four HomeJobFragment pages take the keys time, distance,
     * salary and time with the flags true, true, false, false, so pages 0 and 3 share a key and
     * differ only by the flag.
     */
    private void initViewPager(int currentItem) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeJobFragment.newInstance("time", true));
        fragmentList.add(HomeJobFragment.newInstance("distance", true));
        fragmentList.add(HomeJobFragment.newInstance("salary", false));
        fragmentList.add(HomeJobFragment.newInstance("time", false));
        // The child fragment manager is used because the pages are nested inside this fragment.
        HomeJobPagerAdapter adapter = new HomeJobPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The position is set before the listener is added, so this initial move does not call
        // back into the tab layout.
        viewPager.setCurrentItem(currentItem);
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
     * 刷新轮播图
     */
    public void refreshData() {
        //轮播图数据
        presenter.requestCarouselMap();
    }


    @OnClick({R.id.tv_home_load_failed, R.id.tv_home_search, R.id.tv_home_filtrate})
    public void onViewClicked(View view) {
        // The load-failed text has no action. Search and filter both open JobSearchActivity with
        // the normalised city.
        switch (view.getId()) {
            case R.id.tv_home_load_failed:
                break;
            case R.id.tv_home_filtrate:
                JobSearchActivity.launch(activity, workAddr);
                break;
            case R.id.tv_home_search:
                JobSearchActivity.launch(activity, workAddr);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both values are captured here because onAttach runs before onCreateView, where initView
        // first uses them. The cast throws ClassCastException if the host is not a MainActivity.
        mContext = getContext();
        activity = (MainActivity) getActivity();
    }


    @Override
    public void onRequestCarouselMapSuccess(CarouselMapBean bean) {
        // The dialog is dismissed if it is showing. A non-null bean then gets a new banner adapter
        // over its item list, a play delay of 3000 and an animation duration of 200.
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
        if (bean != null) {
            List<CarouselMapBean.ItemBean> carouselLists = bean.getItem();
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(mContext, bannerHome, carouselLists);
            //设置播放时间间隔
            bannerHome.setPlayDelay(3000);
            bannerHome.setAnimationDurtion(200);
            //设置适配器
            bannerHome.setAdapter(bannerAdapter);
        }
    }

    @Override
    public void onRequestAndroidVersionSuccess(final AndroidVersionBean bean) {
        // Returns without action on a null bean or an empty download URL, so a record without a
        // URL never leads to an update prompt.
        if (bean == null) {
            return;
        }
        final AndroidVersionBean.ItemBean itemBean = bean.getItem();
        if (TextUtils.isEmpty(itemBean.getDownloadUrl())) {
            return;
        }
        // The work is posted to the activity's UI thread. There, CheckAppVersionMsg.isForceUpDate
        // compares the installed version code with the latest and forced versions, and checkUpdate
        // reads its result as 0, 1 or 2.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int code = SystemInfo.getVersionCode(mContext);
                int updateType = CheckAppVersionMsg.isForceUpDate(code, itemBean.getLatestVer(), itemBean.getForceVer());
                checkUpdate(mContext, updateType, itemBean.getDownloadUrl(), itemBean.getVersionContent(), itemBean.getVersionName());
            }
        });
    }

    @Override
    public void onNetError() {
        // A failure only closes the progress dialog. The banner and the tab pages keep their
        // current content.
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
    }

    /**
     * 判断是否更新 0：不更新 1：大版本更新 2：强制更新
     */
    public void checkUpdate(Context context, int isForce, String downloadUrl, List<String> versionContent, String versionName) {
        // Type 0 returns here, before any permission check, so no toast appears when no update is
        // due.
        if (isForce == 0) {
            //不更新
            return;
        }
        // The rest runs only when both storage permissions are granted. Otherwise a toast asks the
        // user to allow storage access.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            //0：不更新 1：大版本更新 2：强制更新
            int updateType = 0;
            // A null or empty change list gets one default line, so UpdateManager always receives
            // some message text.
            if (versionContent == null || versionContent.size() <= 0) {
                versionContent = new ArrayList<>();
                versionContent.add("版本更新了部分功能");
            }
            // Any isForce other than 1 or 2 leaves updateType at 0. That value matches none of the
            // branches below, although UpdateManager is still configured.
            if (isForce == 2) {
                //强制更新
                updateType = 2;
            } else if (isForce == 1) {
                //大版本更新
                updateType = 1;
            }
            // Downloaded APKs go under aijob/cache/download on external storage, and the folder is
            // created when missing.
            String apkPath = Environment.getExternalStorageDirectory() + "/aijob/cache/download/";
            File file = new File(apkPath);
            if (!file.exists())
                file.mkdirs();
            //获取文件名
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
            // The file name is the URL text after the last slash, e.g. a/b/app-2.apk gives
            // app-2.apk. An empty tail, or one without .apk, falls back to the package name plus
            // .apk.
            if (fileName == null || TextUtils.isEmpty(fileName) || !fileName.contains(".apk")) {
                fileName = context.getPackageName() + ".apk";
            }
            // Whether this file already exists decides between downloading and prompting below,
            // and it is passed to UpdateManager as the download flag.
            File apkFileName = new File(apkPath + fileName);
            //初始化更新信息
            UpdateManager.getInstance()
                    .setType(updateType)
                    .setUrl(downloadUrl)
                    .setUpdateMessage(versionContent)
                    .setFileName(fileName)
                    .setIsDownload(apkFileName.exists())
                    .setVersionName(versionName);
            //今天的时间和更新时间进行比较
            Long updateVersion = SharedPrefUtil.getInstance(AzpApp.getInstance()).getLong("updateVersion", 0L);
            // Type 1 with no file starts a download. Type 1 with the file present shows the dialog
            // only if at least 7 whole days have passed since the stored updateVersion time, e.g.
            // 691200000 ms / 1000 / 3600 / 24 = 8 days passes. A missing key reads as 0, so the
            // span is huge and the dialog shows. Type 1 with a file and under 7 days does nothing,
            // and type 2 always shows the dialog.
            if (updateType == 1 && !apkFileName.exists()) {
                //下载文件弹框
                UpdateManager.getInstance().downloadFile(context);
            } else if (((System.currentTimeMillis() - updateVersion) / 1000 / 3600 / 24 >= 7) && updateType == 1) {
                UpdateManager.getInstance().showDialog(context);
            } else if (updateType == 2) {
                //强制更新
                UpdateManager.getInstance().showDialog(context);
            }
        } else {
            ToastUtils.showToast(mContext, "发现新版本，请开启存储权限获取新版本");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is flagged before the views are unbound, so replies still in flight skip
        // the view callbacks instead of touching views that unbind has nulled.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment is detached.
        activity = null;
    }
}
