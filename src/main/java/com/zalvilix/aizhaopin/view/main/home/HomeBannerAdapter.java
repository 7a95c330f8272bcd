/*
 * Supplies the pages of a looping image banner: each page inflates the banner item layout, and
 * Glide loads the image URL of the carousel entry at that position into the page's ImageView.
 * getRealCount reports how many carousel entries there are, or zero while the list is null.
 * setBeanList swaps the list and calls notifyDataSetChanged so the pager rebuilds its pages.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;

import java.util.List;

public class HomeBannerAdapter extends LoopPagerAdapter {
    /**
     * Context passed to Glide: the constructor argument, or the pager's own context when the
     * one-argument constructor is used.
     */
    private Context mContext;
    private List<SearchJobListBean.CarouselBean> beanList;

    public void setBeanList(List<SearchJobListBean.CarouselBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public HomeBannerAdapter(Context mContext,RollPagerView viewPager, List<SearchJobListBean.CarouselBean> beanList) {
        super(viewPager);
        this.beanList = beanList;
        this.mContext = mContext;
    }
    /**
     * Leaves beanList null, so getRealCount returns 0 until setBeanList supplies a list.
     */
    public HomeBannerAdapter(RollPagerView viewPager) {
        super(viewPager);
        this.mContext = viewPager.getContext();
    }

    /**
     * position indexes beanList directly, so it must be below getRealCount. Glide loads through
     * mContext, the given context or else the pager's.
     */
    @Override
    public View getView(ViewGroup container, int position) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_view, container, false);
        ImageView view = layout.findViewById(R.id.iv_home_banner_item);
        // Padding is cleared and FIT_XY stretches the image to fill the whole view, ignoring its
        // aspect ratio.
        view.setPadding(0,0,0,0);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        SearchJobListBean.CarouselBean carouselBean=beanList.get(position);
        Glide
                .with(mContext)
                .load(carouselBean.getImageUrl())
                .into(view);
        return layout;
    }

    @Override
    public int getRealCount() {
        return beanList == null ? 0 : beanList.size();
    }

}
