/*
 * Sits between InviteDetailsActivity and InviteDetailModel. It forwards reply requests to the
 * model and relays the model's callbacks to the view. It also keeps a destroyed flag so that late
 * network results do not touch a finished activity. isSlideToBottom is a standalone scroll check
 * that does not depend on that state.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

public class InviteDetailPresenter implements InviteDetailModel.OnPresenterListener {
    private static final String TAG = "InviteDetailPresenter";

    private Context mContext;
    private IInviteDetailView view;
    private InviteDetailModel model;
    /**
     * Set by onDestroy; every callback that reaches the view checks it first.
     */
    private boolean isActivityDestroy;

    public InviteDetailPresenter(Context mContext, IInviteDetailView view) {
        this.mContext = mContext;
        this.view = view;
        this.model = new InviteDetailModel(mContext, this);
        this.isActivityDestroy = false;
    }

    public void requestUpdateInvite(String inviteId, String replyResult) {
        model.requestUpdateInvite(inviteId, replyResult);
    }

    public void onDestroy(){
        isActivityDestroy =true;
    }

    @Override
    public void onRequestUpdateInviteSuccess(ResultInfoBean resultInfoBean) {
        if(!isActivityDestroy){
            view.onRequestUpdateInviteSuccess(resultInfoBean);
        }
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range, e.g. 500 + 1500
     * >= 2000. A null view gives false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onFailure(String msg) {
        // The failure toast is shown even after the activity is destroyed; only the view callback
        // is skipped.
        ToastUtils.showToast(mContext, msg);
        if(!isActivityDestroy){
            view.onNetError();
        }
    }

    @Override
    public void onError(String msg) {
        // Unlike onFailure, both the toast and the view callback are skipped once the activity is
        // destroyed.
        if(!isActivityDestroy){
            ToastUtils.showToast(mContext, msg);
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int errorId, String msg) {

    }
}
