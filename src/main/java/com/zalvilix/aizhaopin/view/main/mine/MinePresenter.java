/*
 * Sits between MineFragment and MineModel: it forwards refresh requests to the model and relays
 * the results back. Successful results reach the view only until onDestroy sets the destroyed
 * flag, while failure messages are shown as a toast whatever the flag's value.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import android.content.Context;

import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.entry.PersonalInfoBean;

public class MinePresenter implements MineModel.OnPresenterListener {
    private static final String TAG = "MinePresenter";
    private Context mContext;
    /**
     * Set once by onDestroy and never reset, so from then on this presenter passes no results to
     * the view.
     */
    private boolean isActivityDestroy;
    private MineModel model;
    private IMineView view;

    public MinePresenter(Context context, IMineView view) {
        mContext = context;
        this.view = view;
        model = new MineModel(context, this);
        isActivityDestroy = false;
    }

    public void requestPersonalInfo() {
        model.requestPersonalInfo();
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }

    @Override
    public void onRequestPersonalInfoSuccess(PersonalInfoBean bean) {
        if (!isActivityDestroy) {
            view.onRequestPersonalInfoSuccess(bean);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onError(String message) {
        // Errors are not passed on to the view.
    }

}
