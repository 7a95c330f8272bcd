/*
 * Passes page requests from InviteFragment to InviteModel, and forwards the model's outcomes to
 * the IInviteView until onDestroy sets isActivityDestroy. It also tells the fragment whether the
 * list has been scrolled to the bottom.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.InviteListBean;

public class InvitePresenter implements InviteModel.OnPresenterListener{
    private static final String TAG = "RecordPresenter";
    private IInviteView view;
    private InviteModel model;
    private Context mContext;
    /**
     * Set by onDestroy and never reset, so after the fragment's onDestroyView this presenter
     * delivers nothing more to the view.
     */
    private boolean isActivityDestroy;

    public InvitePresenter(Context context, IInviteView view) {
        mContext = context;
        this.view = view;
        model = new InviteModel(context, this);
        isActivityDestroy = false;
    }

    public void requestIntentList(int pageNo, int pageSize) {
        model.requestIntentList(pageNo,pageSize);
    }
    public void onDestroy() {
        isActivityDestroy = true;
    }
    @Override
    public void onRequestIntentSuccess(InviteListBean bean) {
        if (!isActivityDestroy) {
            view.onRequestIntentSuccess(bean);
        }
    }

    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at the bottom when the visible extent plus the scroll offset reaches the
        // full range. For example, extent 800 and offset 1200 against a range of 2000 give 2000 >=
        // 2000, which is true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onFailure(String failure) {
        // The server message is toasted before the flag check, so it shows even after onDestroy;
        // the view then steps back its page number.
        ToastUtils.showToast(mContext,failure);
        if(!isActivityDestroy){
            view.onNetError();
        }
    }

    @Override
    public void onFailure(int errCode, String errStr) {

    }

    @Override
    public void onError(String error) {
        if(!isActivityDestroy){
            view.onNetError();
        }
    }
}
