/*
 * Shows a paged list of jobs that match a search text and a work city. It loads 10 rows per
 * request through JobSearchPresenter and adds pages as the list is scrolled to its bottom. A new
 * search, a pull to refresh and a city pick all go through refreshData, which restarts at page 1
 * in replace mode, while the scroll listener asks for the next page in append mode. The presenter
 * answers through onRequestSearchJobListSuccess or onNetError. These stop the spinner and use
 * isRefresh to replace or append rows, or to step pageNum back. pageNum, isRefresh, workAddr and
 * content are shared by all these paths.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.view.job.jobdetails.JobDetailsActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 工作搜索页面
 */
public class JobSearchActivity extends BaseActivity implements IJobSearchView {

    @BindView(R.id.et_job_search_search)
    EditText etSearch;
    @BindView(R.id.tv_home_location_select)
    TextView tvLocationSelect;
    @BindView(R.id.tv_job_search_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.recycler_job_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_job_search)
    PullToRefreshView mRefreshView;

    private JobSearchAdapter mAdapter;
    /**
     * Rows shown in the list. After a refresh succeeds it becomes the response's own row list, and
     * later pages are appended to it.
     */
    private List<SearchJobListBean.ItemBean.RowsBean> jobRows;
    /**
     * The next page to request, starting at 1. It is incremented right after each request goes
     * out, and stepped back when a next page fails.
     */
    private int pageNum = 1;
    /**
     * True means the next successful response replaces the rows, false means it is appended; every
     * success sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * City sent with each request. It starts as the launch extra and is replaced by a city pick.
     */
    private String workAddr;
    private String province;
    private JobSearchPresenter presenter;
    private static final int DETAILS_REQUEST = 1;
    /**
     * Search text sent with each request; it stays empty until the first non-blank submit.
     */
    private String content = "";

    /**
     * Starts the screen with the given city under the "workAddr" extra, which getLayoutId reads
     * back.
     */
    public static void launch(Activity activity, String addr) {
        Intent intent = new Intent(activity, JobSearchActivity.class);
        intent.putExtra("workAddr", addr);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // getStringExtra gives null here if the activity was started without the extra.
        workAddr = getIntent().getStringExtra("workAddr");
        return R.layout.activity_job_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views must be bound before the refresh view and list are set up below, or those fields
        // are still null.
        ButterKnife.bind(this);
        // No request is sent here; rows first come from refreshData or from the scroll listener.
        presenter = new JobSearchPresenter(mContext, this);
        jobRows = new ArrayList<>();

        mRefreshView.setColorSchemeResources(R.color.color_666666);
        mRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        LinearLayoutManager linearManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearManager);
        mAdapter = new JobSearchAdapter(mContext);
        mAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data. The footer row has no click listener,
                // so it never reaches here.
                SearchJobListBean.ItemBean.RowsBean bean = mAdapter.getData().get(position);
                JobDetailsActivity.launch(JobSearchActivity.this, bean.getCode(), bean.getUrl());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter.isSlideToBottom(recyclerView)) {
                    // load the next page only when the previous pages were full
                    if (mAdapter.mList.size() >= (pageNum - 1) * 10) {
                        // Pages hold 10 rows. With pageNum 3, the next page is requested only once
                        // the list holds at least 20 rows. Append mode is set only for a page
                        // actually asked for, so it is added below the rows already shown.
                        isRefresh = false;
                        presenter.requestSearchJobList(workAddr, content, pageNum, 10);
                        // pageNum moves on as soon as the request goes out. After page 3 is
                        // requested pageNum is 4, so the check needs 30 rows, and scroll events
                        // before that page arrives send nothing more.
                        pageNum++;
                    }
                }
            }
        });
    }

    /**
     * Restarts paging: page 1 goes out in replace mode, pageNum becomes 2, and the spinner shows
     * until a callback stops it.
     */
    private void refreshData() {
        isRefresh = true;
        jobRows.clear();
        pageNum = 1;
        presenter.requestSearchJobList(workAddr, content, pageNum, 10);
        pageNum++;
        mRefreshView.setRefreshing(true);
    }

    @OnClick({R.id.tv_home_location_select, R.id.tv_job_search_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_location_select:
                showCitySelect();
                break;
            case R.id.tv_job_search_filtrate:
                // content is stored only after the empty check, so a blank submit keeps the text
                // that later page loads send.
                String text = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(mContext, "请输入搜索的内容");
                    return;
                }
                content = text;
                refreshData();
                break;
        }
    }

    @Override
    public void onNetError() {
        // Both callbacks stop the spinner, whether the request came from a refresh or a scroll.
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        // A failed next page is asked for again on the next scroll.
        if (!isRefresh) {
            pageNum--;
        }
    }

    @Override
    public void onRequestSearchJobListSuccess(SearchJobListBean bean) {
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        if (bean != null) {
            if (isRefresh) {
                // Replace mode keeps the response's list itself as jobRows, so the next page is
                // added to that list.
                jobRows = bean.getItem().getRows();
            } else {
                jobRows.addAll(bean.getItem().getRows());
            }
            mAdapter.setData(jobRows);
            mAdapter.notifyDataSetChanged();
        }
        // Back to replace mode, so only a request sent from the scroll listener appends.
        isRefresh = true;
    }

    /**
     * Opens the city picker with the current workAddr as the located city. A pick updates the
     * label and reloads from page 1.
     */
    private void showCitySelect() {
        CityPicker.from(this)
                .setLocatedCity(new LocatedCity(workAddr, province, "101210101"))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        if (city == null) {
                            return;
                        }
                        workAddr = city.getName();
                        // A name containing 市 loses its last character before it is sent, e.g. 杭州市
                        // becomes 杭州.
                        if (workAddr.contains("市")) {
                            workAddr = workAddr.substring(0, workAddr.length() - 1);
                        }
                        tvLocationSelect.setText(workAddr);
                        refreshData();
                    }

                    @Override
                    public void onLocate() {
                        // Answers a locate request with the current workAddr, so the picker shows
                        // the city already in use.
                        CityPicker.from(JobSearchActivity.this)
                                .locateComplete(new LocatedCity(workAddr, province, "101280601"), 132);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }
}
