/*
 * Sits between the home fragment and HomeModel. It forwards request calls to a model it creates
 * with itself as listener, and passes model results on to the IHomeView. Once onDestroy has set
 * the isActivityDestroy flag, results that arrive after the view is torn down no longer reach it.
 * It also offers a scroll-position test for a RecyclerView.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.AndroidVersionBean;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;

/**
 * 首页数据
 */

public class HomePresenter implements HomeModel.OnPresenterListener {
    private Context mContext;
    private HomeModel model;
    private IHomeView view;
    private boolean isActivityDestroy;
    private static final String TAG = "HomePresenter";

    public HomePresenter(Context mContext, IHomeView view) {
        this.mContext = mContext;
        this.view = view;
        this.model = new HomeModel(mContext, this);
        isActivityDestroy = false;
    }

    //请求轮播图
    public void requestCarouselMap() {
        model.requestCarouselMap();
    }

    //版本更新
    public void requestAndroidVersion(String channel) {
        model.requestAndroidVersion(channel);
    }


    public void onDestroy() {
        isActivityDestroy = true;
    }


    @Override
    public void onRequestCarouselMapSuccess(CarouselMapBean bean) {
        if (!isActivityDestroy) {
            view.onRequestCarouselMapSuccess(bean);
        }
    }

    @Override
    public void onRequestAndroidVersionSuccess(AndroidVersionBean bean) {
        if (!isActivityDestroy) {
            view.onRequestAndroidVersionSuccess(bean);
        }
    }

    /**
     * 判断当前RecyclerView是否滑动到底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view counts as not at the bottom. Otherwise, bottom means the visible extent plus
        // the offset reaches the range, e.g. extent 800 + offset 1200 >= range 2000 gives true.
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }


    @Override
    public void onFailure(int code, String error) {
    }

    @Override
    public void onFailure(String error) {
        // The toast is shown before the flag check, so a failure code still appears as a toast
        // after onDestroy.
        ToastUtils.showToast(mContext, error);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String error) {
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }
}
