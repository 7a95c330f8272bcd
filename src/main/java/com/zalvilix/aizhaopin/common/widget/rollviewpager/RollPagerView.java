/*
 * Wraps a ViewPager that fills the frame and advances it on a timer. playTask moves one page
 * forward and reposts itself on a main-thread Handler. startPlay cancels any pending task before
 * posting, so at most one is queued. Playback starts on a new adapter, on data changes, on attach
 * to the window and on touch release, and stops on touch down and on detach.
 */
package com.zalvilix.aizhaopin.common.widget.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zalvilix.aizhaopin.common.widget.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

/**
 * 轮播图：内含一个ViewPager，每隔playDelay毫秒自动翻到下一页，手指按住时暂停
 */
public class RollPagerView extends FrameLayout {

    private ViewPager mViewPager;
    private int playDelay = 3000;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a task is scheduled; setPlayDelay uses it to restart playback only when it was
     * running.
     */
    private boolean isPlaying = false;

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null || adapter.getCount() <= 1) {
                isPlaying = false;
                return;
            }
            // Wraps to the first page after the last, so with 5 pages item 4 goes to 0; the move
            // is animated.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            mHandler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置自动播放的间隔（毫秒）
     */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        if (isPlaying) {
            startPlay();
        }
    }

    /**
     * 设置翻页动画的时长（毫秒）
     */
    public void setAnimationDurtion(final int duration) {
        try {
            // Reaches the ViewPager private fields mScroller and sInterpolator by reflection. If
            // either is not found, the error is printed and the default speed stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Ignores the duration ViewPager asks for and always uses the given one, for
                    // example 800 ms for every page change, swipes included.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            //从中间开始，左右都能循环滑动
            mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        startPlay();
    }

    /**
     * 数据变化后回到起始页并重新开始播放
     */
    public void dataSetChanged() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        startPlay();
    }

    private void startPlay() {
        // Removing first keeps repeated calls from queuing several tasks, which would make pages
        // turn faster.
        stopPlay();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            isPlaying = true;
            mHandler.postDelayed(playTask, playDelay);
        }
    }

    private void stopPlay() {
        isPlaying = false;
        mHandler.removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按住时暂停，松开后继续
        switch (ev.getAction()) {
            // Handled before super, so the pause applies even when the ViewPager consumes the
            // touch.
            case MotionEvent.ACTION_DOWN:
                stopPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the Handler does not keep posting page changes to a view that is no
        // longer shown.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
