/*
 * Builds the home page as a list of sections, each one a HomeLayoutBean whose type decides its
 * row. Type 0 becomes a head row with an auto-playing image banner; any other type becomes a row
 * holding a nested vertical job list. Binding a head row hands its carousel list to a new
 * HomeBannerAdapter, and binding a job row hands its rows to a new HomePageListAdapter. When a
 * HomeAdapterOperaListener is set, a tapped job is looked up in its nested list and passed to
 * jobClick.
 */
package com.zalvilix.aizhaopin.view.main.home;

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
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.view.main.home.all.HomeLayoutBean;

import java.util.List;

/**
 * 首页列表适配器
 */
public class HomePageListTempAdapter extends BaseRecyclerViewAdapter<HomeLayoutBean> {

    private Context context;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEAD = 0;

    public HomePageListTempAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean itself, so a section's place in the list does not
        // decide it; only type 0 becomes a head row.
        HomeLayoutBean layoutBean = getItem(position);
        if (layoutBean.getType() == 0)
            return TYPE_HEAD;
        else
            return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL)
            return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy_temp, parent, false));
        else if (viewType == TYPE_HEAD)
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_home_head, parent, false));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mList != null && position < mList.size()) {
            LogInfo.e("onBindViewHolder", "mList.size()="
                    + mList.size());
            HomeLayoutBean layoutBean = getItem(position);
            // Each case casts holder to the class that onCreateViewHolder made for the same view
            // type.
            switch (getItemViewType(position)) {
                case TYPE_HEAD:
                    HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                    List<SearchJobListBean.CarouselBean> carouselList = layoutBean.getData();
                    // A null or empty carousel hides the banner. Otherwise each bind builds a new
                    // HomeBannerAdapter and sets a play delay of 3000 and an animation duration of
                    // 200 before attaching it.
                    if (carouselList != null && carouselList.size() > 0) {
                        headViewHolder.bannerHome.setVisibility(View.VISIBLE);
                        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, headViewHolder.bannerHome, carouselList);
                        headViewHolder.bannerHome.setPlayDelay(3000);
                        headViewHolder.bannerHome.setAnimationDurtion(200);
                        headViewHolder.bannerHome.setAdapter(adapter);
                    } else {
                        headViewHolder.bannerHome.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_NORMAL:
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    viewHolder.recyclerView.setLayoutManager(layoutManager);
                    viewHolder.recyclerView.setFocusableInTouchMode(false);
                    viewHolder.recyclerView.requestFocus();
                    // A new job adapter on each bind fills the nested list from this section's
                    // data, so a recycled row shows only the current section's jobs.
                    final HomePageListAdapter jobAdapter = new HomePageListAdapter(mContext);
                    jobAdapter.setData(mList.get(position).getData());
                    viewHolder.recyclerView.setAdapter(jobAdapter);
                    // The click bridge is attached only if the listener is already set at bind
                    // time. Setting the listener later affects only rows bound after that.
                    if (listener != null)
                        jobAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Here position is the index inside the nested job list, not in
                                // this section list. A null row from getItem is skipped.
                                SearchJobListBean.ItemBean.RowsBean rowBean = jobAdapter.getItem(position);
                                if (rowBean != null)
                                    HomePageListTempAdapter.this.listener.jobClick(position, rowBean);
                            }
                        });
                    break;
            }
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_home)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_loop_view_pager)
        RollPagerView bannerHome;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void notifyMyItemChanged(int position) {
        super.notifyMyItemChanged(position);
    }

    /**
     * Callback for a tapped job. It receives the job's index within its section's nested list and
     * that row's bean.
     */
    interface HomeAdapterOperaListener {
        void jobClick(int position, SearchJobListBean.ItemBean.RowsBean rowBean);
    }

    HomeAdapterOperaListener listener;

    public void setHomeOperaListener(HomeAdapterOperaListener listener) {
        this.listener = listener;
    }
}
