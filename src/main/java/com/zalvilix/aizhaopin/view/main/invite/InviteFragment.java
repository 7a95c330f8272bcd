/*
 * Shows the current user's invite list in pages of ten rows. The list reloads from page 1 on first
 * display, on pull-to-refresh, when the fragment becomes visible again, or when an
 * InviteDetailUpdateEvent arrives from the event bus. Requests go through InvitePresenter, which
 * calls back onRequestIntentSuccess or onNetError on the main thread; the fields pageNum and
 * isRefresh carry the state between a request and its reply. Scrolling to the bottom asks for the
 * next page, and a tapped row opens InviteDetailsActivity. Views are bound in initView and unbound
 * in onDestroyView, where the presenter is also told to drop later replies.
 */
package com.zalvilix.aizhaopin.view.main.invite;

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
import com.zalvilix.aizhaopin.entry.InviteDetailUpdateEvent;
import com.zalvilix.aizhaopin.entry.InviteListBean;
import com.zalvilix.aizhaopin.view.invitedetail.InviteDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFragment extends BaseFragment implements IInviteView {
    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.swipe_refresh_invite)
    PullToRefreshView mRefreshView;
    @BindView(R.id.app_title_text)
    TextView tvTitle;
    @BindView(R.id.invite_list_multiple_status_view)
    MultipleStatusView statusView;
    @BindView(R.id.recycler_invite)
    RecyclerView mRecyclerView;

    Unbinder unbinder;
    private MainActivity activity;


    private String mParam1;
    private String mParam2;

    private InviteListAdapter mAdapter;
    private Context mContext;
    /**
     * Number of the next page to request; refreshData sets it to 1 and it is advanced right after
     * each request, so after a refresh it is 2.
     */
    private int pageNum=1;
    /**
     * Tells onRequestIntentSuccess whether the awaited reply replaces the rows (true, after
     * refreshData) or is appended (false, after a bottom scroll), and tells onNetError whether to
     * step pageNum back.
     */
    private boolean isRefresh=true;
    private InvitePresenter presenter;
    /**
     * Rows handed to the adapter; a refresh reply replaces it with the reply's own row list, and
     * later pages are appended to that list.
     */
    private List<InviteListBean.ItemBean.RowsBean> inviteData;

    public InviteFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InviteFragment.
     */
    public static InviteFragment newInstance(String param1, String param2) {
        InviteFragment fragment = new InviteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=getContext();
        // The host must be a MainActivity, or this cast throws ClassCastException; the reference
        // is later passed to InviteDetailsActivity.launch.
        activity= (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole lifetime rather than only its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must come first, because refreshData below calls mRefreshView.setRefreshing and
        // the remaining lines use the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        tvTitle.setText(getString(R.string.string_tab_invite));
        // The presenter, and inviteData a few lines below, must exist before refreshData runs,
        // since it clears the list and sends the first request through the presenter.
        presenter=new InvitePresenter(mContext,this);
        mAdapter = new InviteListAdapter(mContext);
        mAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is the one the ViewHolder click listener reports; the row's id is
                // passed on as a string together with its url and reply result.
                InviteListBean.ItemBean.RowsBean row=mAdapter.getData().get(position);
                InviteDetailsActivity.launch(activity,row.getId()+"",row.getUrl(),row.getReplyResult());
            }
        });
        inviteData=new ArrayList<InviteListBean.ItemBean.RowsBean>();
        // Loads page 1 as soon as the view is built; when the user is not logged in it only shows
        // a toast.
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
                // Each scroll event while logged out shows the toast again and stops here.
                if(!AzpApp.getInstance().isLogin()){
                    ToastUtils.showToast(mContext,"请先登录");
                    return;
                }
                if (presenter.isSlideToBottom(recyclerView)) {
                    // The next page is requested only when the list already holds (pageNum-1)*10
                    // rows. For example, page 2 needs 10 rows and page 3 needs 20. Because pageNum
                    // moves on as the request is sent, further bottom scroll events are ignored
                    // until that page's rows arrive; onNetError steps it back when the page fails.
                    if(mAdapter.mList.size()>=(pageNum-1)*10){
                        // Append mode only for a page actually asked for.
                        isRefresh=false;
                        presenter.requestIntentList(pageNum,10);
                        pageNum++;
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads page 1 each time the fragment is shown again after being hidden.
            refreshData();
        }
    }

    /**
     * Restarts paging: it requests page 1 with 10 rows in replace mode and leaves pageNum at 2,
     * the next page a bottom scroll will ask for. inviteData is cleared at once, but the adapter
     * is only updated when the reply arrives. Nothing changes when the user is not logged in.
     */
    private void refreshData(){
        if(!AzpApp.getInstance().isLogin()){
            ToastUtils.showToast(mContext,"请先登录");
            return;
        }
        isRefresh=true;
        inviteData.clear();
        pageNum=1;
        presenter.requestIntentList(pageNum,10);
        pageNum++;
        mRefreshView.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteDetailUpdate(InviteDetailUpdateEvent event) {
        if (event == null) {
            return;
        }
        refreshData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestIntentSuccess(InviteListBean bean) {
        // Stops the spinner whether the reply is for a refresh or for a later page.
        if(mRefreshView.isRefreshing()){
            mRefreshView.setRefreshing(false);
        }
        if(bean!=null){
            // When the reply has rows, a refresh replaces inviteData and a later page appends to
            // it.
            if(bean.getItem().getRows().size()>0){
                if(isRefresh){
                    inviteData = bean.getItem().getRows();
                }else{
                    inviteData.addAll(bean.getItem().getRows());
                }
            }else {
                // pageNum is 2 only while the reply to page 1 is handled. So the empty-list toast
                // appears for an empty first page, but not for an empty later page (pageNum 3 or
                // more).
                if(pageNum==2)ToastUtils.showToast(mContext,getString(R.string.string_tab_invite_empty));
            }
            // An empty reply too: the adapter then shows inviteData as it stands, emptied by a refresh.
            mAdapter.setData(inviteData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetError() {
        // Any failure ends the spinner; after a failed refresh, pageNum stays at 2 and inviteData
        // stays cleared.
        if(mRefreshView.isRefreshing()){
            mRefreshView.setRefreshing(false);
        }
        // A failed next page is asked for again on the next scroll.
        if(!isRefresh){
            pageNum--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then makes the presenter drop any reply still in flight so
        // it never reaches views that are gone.
        unbinder.unbind();
        presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }
}
