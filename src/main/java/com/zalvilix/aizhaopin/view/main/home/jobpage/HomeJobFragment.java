/*
 * Shows one tab of the home job list: a pull-to-refresh RecyclerView that loads pages of ten jobs
 * through HomeJobPresenter and adds more pages as the user scrolls to the bottom. refreshData asks
 * for page 1 and replaces the list. The scroll listener asks for the next page in append mode. The
 * presenter answers through the IHomeJobView callbacks on the main thread. pageNum and isRefresh
 * are shared by these paths; when a reply arrives they decide whether it replaces or extends
 * jobList, and whether an error takes over the page. initView must run before any of them, because
 * it binds the views and creates the presenter and the list.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.base.BaseFragment;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.common.widget.MultipleStatusView;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.view.job.jobdetails.JobDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeJobFragment extends BaseFragment implements IHomeJobView {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the two must stay in step.
     */
    private static final String ARG_SORT_TYPE = "param1";
    private static final String ARG_POST_DELAYED = "param2";

    private static final String TAG = HomeJobFragment.class.getSimpleName();

    @BindView(R.id.home_job_status_view)
    MultipleStatusView statusView;  //状态View
    @BindView(R.id.refresh_frag_job_home)
    PullToRefreshView mRefreshView; //刷新
    @BindView(R.id.rcy_frag_job)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    //控制页面数字
    private int pageNum = 1;
    //控制是否是刷新，刷新时重置列表，否则追加数据
    private boolean isRefresh = true;
    private boolean postDelayed;

    //页面传进来的排序类型参数
    private String sortType;
    //工作地址
    private String workAddr;
    private JobListAdapter mAdapter;
    //列表数据
    private List<SearchJobListBean.ItemBean.RowsBean> jobList;
    //presenter
    private HomeJobPresenter presenter;

    /**
     * sortType is sent with every request. postDelayed makes the first load wait
     * 1.5 seconds behind the loading dialog.
     */
    public static HomeJobFragment newInstance(String sortType, boolean
            postDelayed) {
        HomeJobFragment fragment = new HomeJobFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SORT_TYPE, sortType);
        args.putBoolean(ARG_POST_DELAYED, postDelayed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with its plain constructor,
        // sortType stays null and the first load is not delayed.
        if (getArguments() != null) {
            sortType = getArguments().getString(ARG_SORT_TYPE);
            postDelayed = getArguments().getBoolean(ARG_POST_DELAYED);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_job;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must come first, because the refresh view, recycler and status view used below
        // stay null until it runs.
        unbinder = ButterKnife.bind(this, mView);

        //初始化presenter
        presenter = new HomeJobPresenter(getContext(), this);
        // Created before the first refreshData call, which clears it.
        jobList = new ArrayList<>();
        mRefreshView.setColorSchemeResources(R.color.color_666666);
        mRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Paging at the bottom of the list: each scroll event that reaches the end may request the
        // page numbered pageNum.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter.isSlideToBottom(recyclerView)) {
                    // Lists of zero or one row never trigger paging.
                    if (mAdapter.mList.size() <= 1) {
                        return;
                    }
                    if (mAdapter.mList == null) {
                        return;
                    }
                    // pageNum is always one past the last page sent, so this checks whether every
                    // earlier page came back full. Example: after a refresh pageNum is 2; if page
                    // 1 held 10 rows, 10 >= 10 sends page 2 and pageNum becomes 3, and later
                    // scrolls test 10 >= 20 and wait for page 2. A first page of 7 rows gives 7 >=
                    // 10, which is false, so paging stops at a short page.
                    if (mAdapter.mList.size() >= (pageNum - 1) * 10) {
                        // Append mode only for a page actually asked for, so a refresh reply still
                        // replaces the list.
                        isRefresh = false;
                        presenter.requestSearchJobList(sortType, workAddr, "", pageNum, 10);
                        // Incremented when the request is sent, not when it answers, so the check
                        // above holds back duplicates while a request is in flight. A failed page
                        // steps it back.
                        pageNum++;
                    }
                }
            }
        });

        //初始化recyclerView
        mAdapter = new JobListAdapter(getContext());
        mAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                SearchJobListBean.ItemBean.RowsBean jobItem = mAdapter.getItem(position);
                // The row's code and url are passed to the details screen.
                JobDetailsActivity.launch(getActivity(), jobItem.getCode(), jobItem.getUrl());
            }
        });

        // The Handler is created here on the main thread, so the delayed refresh runs there too;
        // whichever callback answers dismisses the dialog.
        if (postDelayed) {
            //延迟加载
            mDefaultDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1500);
        } else {
            refreshData();
        }

        // Retry after an error or an empty result runs a full refresh behind the loading dialog.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDefaultDialog.show();
                refreshData();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Resets paging and asks for page 1 in replace mode; pull-to-refresh, retry and the first load
     * all come through here.
     */
    public void refreshData() {
        //每次刷新时读取城市，延迟加载期间定位到的城市也能用上
        //工作地点默认为城市
        workAddr = AzpApp.getInstance().getCity();
        if (TextUtils.isEmpty(workAddr)) {
            workAddr = "北京";
        }
        // Drops the last character whenever the name contains 市; for example, 北京市 becomes 北京.
        if (workAddr.contains("市")) {
            workAddr = workAddr.substring(0, workAddr.length() - 1);
        }
        // These resets must come before the request: isRefresh makes the reply replace the list,
        // and pageNum ends at 2 so the scroll check expects a full first page.
        isRefresh = true;
        jobList.clear();
        pageNum = 1;
        presenter.requestSearchJobList(sortType, workAddr, "", pageNum, 10);
        pageNum++;

        // After onDestroy unbinds the views, mRefreshView is null, so a late delayed refresh still
        // sends its request but skips the spinner.
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.setRefreshing(true);
    }

    @Override
    public void onRequestSearchJobListSuccess(SearchJobListBean bean) {
        // The spinner and dialog are stopped before the null check, so they end on any reply.
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
        if (bean == null) {
            return;
        }

        List<SearchJobListBean.ItemBean.RowsBean> rows = bean.getItem().getRows();
        //如果是刷新数据，则把列表重置
        if (isRefresh) {
            // An empty refresh shows the empty view and returns before the adapter is updated and
            // before isRefresh is reset.
            if (rows.size() == 0) {
                statusView.showEmpty("暂无数据");
                return;
            } else {
                // The reply's own rows list becomes jobList, so later pages are appended into it.
                jobList = rows;
            }
        } else {
            jobList.addAll(rows);
        }
        mAdapter.setData(jobList);
        mAdapter.notifyDataSetChanged();
        statusView.showContent();
        // The scroll listener sets this back to false when it sends a next-page request.
        isRefresh = true;
    }

    @Override
    public void onRequestSearchJobListError(String message) {
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        if (mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
        }
        // An error while appending leaves the list on screen and steps pageNum back, so the next
        // scroll asks for that page again. Only a refresh error replaces the page with the error
        // view.
        if (isRefresh) {
            //刷新出错时显示整页的错误提示
            statusView.showError();
        } else {
            pageNum--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told first, so replies that arrive after this are dropped instead of
        // reaching views that unbind clears.
        presenter.onDestroy();
        unbinder.unbind();
    }
}
