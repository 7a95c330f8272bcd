/*
 * Turns a finite set of pages into an endless carousel. With more than one real page it reports
 * Integer.MAX_VALUE pages and maps each virtual position to a real one by taking the remainder by
 * getRealCount(). Subclasses supply the real count and build each page's View, which the adapter
 * adds to and removes from the container. getStartPosition gives a middle position that maps to
 * real page 0, so the user can page either way. A data change is also passed on to the owning
 * RollPagerView.
 */
package com.zalvilix.aizhaopin.common.widget.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;

/**
 * 循环轮播的adapter：子类只需给出真实页数和每一页的View
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    /**
     * @param position 真实位置：0 到 getRealCount()-1
     */
    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /**
     * 多于一页时页数取很大的值，向两边都能一直翻下去
     */
    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE;
    }

    /**
     * 起始位置：中间附近且对应真实的第0页
     */
    public int getStartPosition() {
        int realCount = getRealCount();
        if (realCount <= 1) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        // Rounds the middle down to a multiple of realCount so the start maps to page 0. For
        // example, with 5 pages, 1073741823 % 5 = 3, so the start is 1073741820, which maps to
        // page 0.
        return middle - middle % realCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every virtual position is folded back into 0..getRealCount()-1 before the subclass
        // builds the page.
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        //数据变化时所有页重新生成
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mViewPager.dataSetChanged();
    }
}
