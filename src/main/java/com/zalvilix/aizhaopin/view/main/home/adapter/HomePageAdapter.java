/*
 * Drives the home page's outer list: each HomeLayoutBean in mList becomes one row, typed by its
 * getType value. A type 0 row is the header, whose data list feeds a HomeBannerAdapter on a
 * RollPagerView; every other type is a job-section row that hosts a nested vertical RecyclerView
 * filled by a fresh HomePageListJobAdapter. Taps in that nested list become jobClick calls on the
 * listener registered through setHomeOperaListener. The listener has to be set before rows are
 * bound for their taps to reach it.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.view.main.home.all.HomeLayoutBean;

import java.util.List;

/**
 * 首页列表：头部轮播图与职位列表
 */

public class HomePageAdapter extends BaseRecyclerViewAdapter<HomeLayoutBean> {

    /**
     * View types returned by getItemViewType; TYPE_HEAD equals the bean type that marks the banner
     * row.
     */
    private final static int TYPE_HEAD = 0;
    private final static int TYPE_NORMAL = 1;

    private Context context;
    HomeAdapterOperaListener listener;

    public HomePageAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any bean type other than 0, say 2, falls to TYPE_NORMAL, so only type 0 gets the banner
        // layout.
        int type = getItem(position).getType();
        if (type == TYPE_HEAD) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType here returns only TYPE_HEAD or TYPE_NORMAL, so one of the two branches
        // always assigns viewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_NORMAL) {
            viewHolder = new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy_temp, parent, false));
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recy_home_head, parent, false);
            viewHolder = new HeadViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list end return early, leaving the recycled row's earlier content in
        // place.
        if (mList == null || position >= mList.size()) {
            return;
        }
        LogInfo.e("onBindViewHolder", "mList.size()=" + mList.size());
        final HomeLayoutBean itemBean = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                final ViewHolder viewHolder = (ViewHolder) holder;
                LinearLayoutManager layoutManager;
                // The layout manager and job adapter are built anew on every bind, so a recycled
                // row drops the nested adapter and jobs it showed before.
                layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                viewHolder.recyclerView.setFocusableInTouchMode(false);
                viewHolder.recyclerView.requestFocus();
                final HomePageListJobAdapter jobAdapter = new HomePageListJobAdapter(mContext);
                jobAdapter.setData(mList.get(position).getData());
                viewHolder.recyclerView.setAdapter(jobAdapter);
                // The click hook is installed only when a listener already exists; a listener set
                // later reaches rows bound earlier only after they are bound again.
                if (listener != null) {
                    jobAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            // pos indexes the nested job adapter, not this outer list, and is
                            // passed to jobClick unchanged.
                            SearchJobListBean.ItemBean.RowsBean rowsBean = jobAdapter.getItem(pos);
                            if (rowsBean != null) {
                                listener.jobClick(pos, rowsBean);
                            }
                        }
                    });
                }
                break;
            case TYPE_HEAD:
                final HeadViewHolder headHolder = (HeadViewHolder) holder;
                final List<?> data = itemBean.getData();
                // A null or empty banner list hides the pager instead of leaving an empty area.
                // Otherwise the pager gets a banner adapter over the list.
                if (data != null && data.size() > 0) {
                    headHolder.bannerHome.setVisibility(View.VISIBLE);
                    // The cast treats a header bean's data as CarouselMapBean.ItemBean objects; a
                    // new banner adapter is attached on each bind.
                    headHolder.bannerHome.setAdapter(new HomeBannerAdapter(mContext, headHolder.bannerHome, (List<CarouselMapBean.ItemBean>) data));
                } else {
                    headHolder.bannerHome.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Job-section row holding one nested RecyclerView, bound by ButterKnife when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_home)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holding the banner pager, bound by ButterKnife when the holder is created.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_loop_view_pager)
        RollPagerView bannerHome;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void notifyMyItemChanged(int position) {
        super.notifyMyItemChanged(position);
    }

    public void setHomeOperaListener(HomeAdapterOperaListener l) {
        listener = l;
    }

    /**
     * Callback for taps in any nested job list; position counts within that nested list.
     */
    public interface HomeAdapterOperaListener {

        void jobClick(int position, SearchJobListBean.ItemBean.RowsBean rowsBean);
    }
}
