/*
 * Passes page requests from the view to a RecordModel it owns and forwards the model's results
 * back to the IRecordView. After onDestroy, results no longer reach the view, so callbacks that
 * arrive after the view is torn down are dropped. It also answers the fragment's bottom-of-list
 * check used for paging.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.RecordListBean;

public class RecordPresenter implements RecordModel.OnPresenterListener {

    private static final String TAG = "RecordPresenter";
    private IRecordView view;
    private Context mContext;

    private RecordModel model;
    /**
     * Set only by onDestroy and never cleared, so a destroyed presenter stays silent and a new
     * view needs a new presenter.
     */
    private boolean isActivityDestroy;

    public RecordPresenter(Context context,
                           IRecordView view) {
        this.mContext = context;
        this.view = view;
        model = new RecordModel(context, this);
        isActivityDestroy = false;
    }

    /**
     * 设置已经被销毁
     */
    public void onDestroy() {
        isActivityDestroy = true;
    }

    /**
     * 获取投递记录列表
     */
    public void requestDeliverList(int pageStart, int pageSize) {
        model.requestDeliverList(pageStart, pageSize);
    }

    @Override
    public void onRequestDeliverListSuccess(RecordListBean recordListBean) {
        if (!isActivityDestroy) {
            view.onRequestDeliverListSuccess(recordListBean);
        }
    }

    /**
     * 是否滑动到底部，用于分页加载
     *
     * @param recyclerView
     * @return
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // At the bottom when the visible height plus the scroll offset reaches the total content
        // height. For example, extent 800 plus offset 1200 against range 2000 gives true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onFailure(String message) {
        // The toast is shown even after onDestroy; only the call to the view is guarded.
        ToastUtils.showToast(mContext, message);
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }

    @Override
    public void onError(String message) {
        // The message is not shown. The view only stops its spinner and, after a page load, steps
        // its page number back.
        if (!isActivityDestroy) {
            view.onNetError();
        }
    }
}
