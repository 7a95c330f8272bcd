/*
 * Shows the logged-in user's delivery records as a paged, pull-to-refresh list and opens a
 * record's detail screen on tap. Requests go from the fragment to RecordPresenter and then to
 * RecordModel, and results come back on the main thread through the IRecordView callbacks. The
 * request paths and the callbacks share pageNum and isRefresh. A refresh resets to page 1 and
 * replaces the list, while scrolling to the bottom asks for the next page and appends it. Both
 * paths stop with a toast when no user is logged in.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.base.BaseFragment;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.MultipleStatusView;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.entry.RecordListBean;
import com.zalvilix.aizhaopin.view.DeliveryRecordDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment implements IRecordView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.app_title_text)
    TextView tvTitle;
    @BindView(R.id.record_list_multiple_status_view)
    MultipleStatusView statusView;
    @BindView(R.id.swipe_refresh_record)
    PullToRefreshView mRefreshView;
    @BindView(R.id.recycler_record)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    private RecordListAdapter mAdapter;
    private RecordPresenter presenter;
    private Context mContext;
    /**
     * Number of the next page to request. Each request sends the current value and then increments
     * it, so after page 1 is sent it is 2.
     */
    private int pageNum = 1;
    /**
     * Decides how the next reply is used: true replaces the list and false appends to it.
     * onNetError also reads it to decide whether to step pageNum back.
     */
    private boolean isRefresh = true;
    private MainActivity activity;
    /**
     * Working list handed to the adapter. A refresh reply replaces it with the reply's own item
     * list, and later pages are appended to that list.
     */
    private List<RecordListBean.ItemBean> recordData;

    public RecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecordFragment.
     */
    public static RecordFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, so onCreate reads them back, also after
        // the system recreates the fragment.
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. The activity is kept for launching the detail screen.
        activity = (MainActivity) getActivity();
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
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views must be bound before any of them is touched below. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        tvTitle.setText(getString(R.string.string_tab_record));
        // The presenter must exist before refreshData is called below, because that method sends
        // the first request through it.
        presenter = new RecordPresenter(mContext,this);
        mAdapter = new RecordListAdapter(mContext);
        mAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the clicked position in the adapter's current data and passes that
                // item's code and url to the detail screen.
                RecordListBean.ItemBean bean = mAdapter.getData().get(position);
                DeliveryRecordDetailsActivity.launch(activity, bean.getCode(), bean.getUrl());
            }
        });
        // Created before refreshData, which clears this list and would otherwise fail on null.
        recordData = new ArrayList<>();
        refreshData();
        mRefreshView.setColorSchemeResources(R.color.color_666666);
        mRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checked on every scroll event, so a logged-out user sees this toast again and
                // again while scrolling.
                if (!AzpApp.getInstance().isLogin()) {
                    ToastUtils.showToast(mContext, "请先登录");
                    return;
                }
                if (presenter.isSlideToBottom(recyclerView)) {
                    // A page is asked for only when the list holds at least (pageNum - 1) * 10
                    // items. While page 2 loads, pageNum is already 3, so bottom scrolls need 20
                    // items and send nothing. If page 3 comes back empty, pageNum stays 4 and 30
                    // items are needed, so requests stop.
                    if (mAdapter.mList.size() >= (pageNum - 1) * 10) {
                        // Append mode only for a page actually asked for.
                        isRefresh = false;
                        presenter.requestDeliverList(pageNum, 10);
                        // Incremented right after the request, without waiting for its answer;
                        // onNetError steps it back when that page fails.
                        pageNum++;
                    }
                }
            }
        });
    }

    /**
     * Reloads from page 1 in replace mode and leaves pageNum at 2. It shows the spinner, which the
     * reply or error callback turns off.
     */
    private void refreshData() {
        if (!AzpApp.getInstance().isLogin()) {
            ToastUtils.showToast(mContext, "请先登录");
            return;
        }
        isRefresh = true;
        recordData.clear();
        pageNum = 1;
        presenter.requestDeliverList(pageNum, 10);
        pageNum++;
        mRefreshView.setRefreshing(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment is shown again after being hidden.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestDeliverListSuccess(RecordListBean recordListBean) {
        // Stops the spinner for both refresh and page replies. A null reply does only this and
        // leaves the list as it is.
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        if (recordListBean != null) {
            if (recordListBean.getItem().size() > 0) {
                if (isRefresh) {
                    // Keeps the reply's own list rather than a copy, so later pages are appended
                    // into that list.
                    recordData = recordListBean.getItem();
                } else {
                    recordData.addAll(recordListBean.getItem());
                }
            } else {
                // After a refresh pageNum is 2, and page loads leave it at 3 or more, so this
                // toast is for an empty first page.
                if (pageNum == 2) {
                    ToastUtils.showToast(mContext, getString(R.string.string_tab_record_empty));
                }
            }
            // An empty reply too: the adapter then shows recordData as it stands, emptied by a refresh.
            mAdapter.setData(recordData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetError() {
        // When a refresh fails, only the spinner stops: pageNum stays 2 and the adapter is not
        // updated.
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        // A failed next page is asked for again on the next scroll.
        if (!isRefresh) {
            pageNum--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies that reach the presenter after this are dropped, because unbind below sets the
        // bound view fields to null.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
