/*
 * Builds an encrypted parameter map of a resume's basic personal details and sends it through a
 * token-adding Retrofit call. It reports the parsed outcome to an OnPresenterListener. The request
 * runs on the IO scheduler and its result is observed on the Android main thread, so every
 * listener callback runs on the UI thread. Only a parsed result code of 1001 leads to the success
 * callback. Any other code goes to onFailure with the server's resultInfo, and parse or transport
 * errors go to onError with a localized string.
 */
package com.zalvilix.aizhaopin.view.resume.person;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.ResumeNewBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/***
 * 修改个人信息
 */

public class EditPersonInfoModel {

    private Context mContext;
    private static String TAG="EditPersonInfoModel";
    /**
     * Each model instance gets its own DesUtils from the app singleton. The same instance encrypts
     * every value and is also handed to addTokenPublicParam.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);
    private OnPresenterListener presenterListener;
    public interface OnPresenterListener {

        void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean);
        void onFailure(String msg);
        void onFailure(int resultCode, String msg);
        void onError(String error);

    }
    /**
     * The context is used here only to look up error strings from resources.
     */
    public EditPersonInfoModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 新增或者保存 简历基本信息
     *
     */
    public void requestUpdateResumeBase(String resumeCode,String name,int sex,String currentCompanyName,
                                                       String currentIndustry,String workYear,String currentPosition,
                                                       String domicile) {

        Map<String,String> param = new HashMap<>();
        // The code key is sent only for a non-empty resumeCode, so a null or "" resumeCode
        // produces a request with no code entry at all.
        if (!TextUtils.isEmpty(resumeCode)){
            param.put("code",desUtils.ebotongEncrypto(resumeCode));
        }

        // The user code comes from the app singleton, not from the caller.
        param.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        param.put("name", desUtils.ebotongEncrypto(name));
        // The int is turned into text before encryption, so sex 1 is sent as the encrypted form of
        // "1".
        param.put("sex", desUtils.ebotongEncrypto(sex+""));
        param.put("currentCompanyName", desUtils.ebotongEncrypto(currentCompanyName));
        param.put("currentIndustry", desUtils.ebotongEncrypto(currentIndustry));
        param.put("workYear", desUtils.ebotongEncrypto(workYear));
        param.put("currentPosition", desUtils.ebotongEncrypto(currentPosition));
        param.put("domicile", desUtils.ebotongEncrypto(domicile));

        // The map is sent together with the token's public parameters. Work is subscribed on the
        // IO scheduler and observed on the main thread.
        AzpTokenRetrofit
                .create(UserApi.class)
                .requestUpdateResumeBase(RetrofitRequestUtils.addTokenPublicParam(desUtils,param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    // The Disposable is not kept, so nothing here cancels the request. The
                    // presenter's destroy flag is what keeps late results away from the view.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {

                        try {

                            // The ciphertext value of the response envelope is parsed as JSON into
                            // a ResumeNewBean using the app-wide Gson.
                            ResumeNewBean resumeNewBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),ResumeNewBean.class);
                            if (resumeNewBean.getResult()==1001) {
                                presenterListener.onRequestUpdateResumeBaseSuccess(resumeNewBean);
                            }else {
                                presenterListener.onFailure(resumeNewBean.getResultInfo());
                            }
                        }catch (Exception e) {
                            // Any exception in onNext lands here. That includes malformed JSON, a
                            // null bean (Gson returns null for null input, so getResult throws),
                            // or an exception thrown inside the listener callback.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport-level failures report a generic localized message, and the
                        // Throwable is only written to the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" +e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
