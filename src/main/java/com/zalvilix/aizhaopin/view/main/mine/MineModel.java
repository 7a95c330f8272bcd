/*
 * Fetches the user's personal info from the server and reports the outcome to a listener.
 * requestPersonalInfo encrypts the user code taken from AzpApp, adds the token and public
 * parameters, runs the call on an IO thread and delivers results on the Android main thread. The
 * response's ciphertext field is parsed as JSON into a PersonalInfoBean, and its result code
 * decides between the success and failure callbacks.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.PersonalInfoBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineModel {
    private static String TAG = "MineModel";
    private OnPresenterListener presenterListener;
    private Context mContext;
    /**
     * Replaced with a fresh instance on each request.
     */
    private DesUtils desUtils;
    private String mobile;

    public MineModel(Context context, OnPresenterListener listener) {
        mContext = context;
        presenterListener = listener;
    }

    /**
     * Each call starts a new, independent request; the Disposable is not kept, so an earlier
     * request is not cancelled.
     */
    public void requestPersonalInfo() {
        desUtils = AzpApp.getInstance().newDesUtils(true);
        Map<String, String> map = new HashMap<>();
        String userCode = AzpApp.getInstance().getUserCode();
        // Only the encrypted user code goes into the map, and addTokenPublicParam receives the
        // same DesUtils instance.
        map.put("userCode", desUtils.ebotongEncrypto(userCode));
        LogInfo.e(TAG, "userCode=" + userCode);
        AzpTokenRetrofit.create(UserApi.class)
                .requestPersonalInfo(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // Gson parses getCiphertext() directly, so that field must already
                            // hold JSON text here; a parse problem or a null bean ends up in the
                            // catch below.
                            PersonalInfoBean personalInfoBean = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), PersonalInfoBean.class);
                            // A result of 1001 is the only success code; any other value passes
                            // the server's resultInfo on as a failure message.
                            if (personalInfoBean.getResult() == 1001) {
                                presenterListener.onRequestPersonalInfoSuccess(personalInfoBean);
                            } else {
                                presenterListener.onFailure(personalInfoBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            // Parsing problems reach the listener as onError with a local string,
                            // not as onFailure.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors reach the listener as onError with a generic
                        // local message.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestLoginPsw onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These callbacks run on the main thread because the request observes on
     * AndroidSchedulers.mainThread().
     */
    public interface OnPresenterListener {
        void onRequestPersonalInfoSuccess(PersonalInfoBean bean);
        void onFailure(int errorCode, String message);
        void onFailure(String message);
        void onError(String message);
    }
}
