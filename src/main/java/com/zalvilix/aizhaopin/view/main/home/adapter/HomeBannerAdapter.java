/*
 * Supplies the home carousel pages to a RollPagerView through LoopPagerAdapter: getRealCount
 * reports how many items the list holds, and getView inflates one banner layout per position and
 * has Glide load that item's image URL into it. The list comes from the three-argument constructor
 * or from setBeanList, which also calls notifyDataSetChanged so the pager rebuilds its pages. With
 * the one-argument constructor and no setBeanList call, the list stays null and the count is zero.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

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
import com.zalvilix.aizhaopin.entry.CarouselMapBean;

import java.util.List;

/**
 * 首页轮播图adapter
 */

public class HomeBannerAdapter extends LoopPagerAdapter {

    /**
     * The given context, or the pager's for the one-argument constructor; Glide in getView loads
     * through it.
     */
    private Context mContext;
    private List<CarouselMapBean.ItemBean> beanList;

    /**
     * Replaces the list wholesale; null is allowed and makes getRealCount return zero.
     */
    public void setBeanList(List<CarouselMapBean.ItemBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public HomeBannerAdapter(Context context, RollPagerView viewPager, List<CarouselMapBean.ItemBean> beanList) {
        super(viewPager);
        this.beanList = beanList;
        mContext = context;
    }

    public HomeBannerAdapter(RollPagerView viewPager) {
        super(viewPager);
        mContext = viewPager.getContext();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        FrameLayout view = (FrameLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_view, container, false);
        ImageView itemView = view.findViewById(R.id.iv_home_banner_item);
        itemView.setPadding(0, 0, 0, 0);
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Indexes beanList directly, so position must lie between 0 and getRealCount() - 1.
        CarouselMapBean.ItemBean itemBean = beanList.get(position);
        Glide.with(mContext)
                .load(itemBean.getImageUrl())
                .into(itemView);
        return view;
    }

    @Override
    public int getRealCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
