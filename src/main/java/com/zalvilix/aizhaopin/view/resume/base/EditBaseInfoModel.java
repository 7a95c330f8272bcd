/*
 * Sends a resume's basic details to the server and reports the outcome to a listener. Each field
 * is encrypted with a DesUtils instance, and the token public parameters are added by
 * RetrofitRequestUtils. The request runs on an IO thread while its callbacks run on the Android
 * main thread. The reply's ciphertext is parsed into a ResumeNewBean and routed to the success,
 * failure or error callback of OnPresenterListener.
 */
package com.zalvilix.aizhaopin.view.resume.base;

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

public class EditBaseInfoModel {

    private static String TAG = EditBaseInfoModel.class.getSimpleName();

    private OnPresenterListener presenterListener;
    private Context mContext;

    /**
     * Created once per model, so every field encryption and the addTokenPublicParam call in a
     * request use the same DesUtils instance.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);

    /**
     * Callbacks the model invokes on the main thread; the presenter implements them to pass
     * results on to the screen.
     */
    public interface OnPresenterListener{
        void onRequestUpdateResumeBaseSuccess(ResumeNewBean bean);

        void onFailure(String error);
        void onError(String error);
        void onFailure(int result,String des);
    }

    public EditBaseInfoModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 修改简历基本信息
     * @param code        简历编码
     * @param birthday    生日
     * @param isMarried   婚否
     */
    public void requestUpdateResumeBase(String code,String birthday,String isMarried,String
            mobile,String email,String workStatus,String households) {
        // The resume code is sent only when non-empty, so a null or empty code leaves that key out
        // of the map. userCode comes from the app instance rather than from the caller. Every
        // other field is encrypted and sent whatever its value.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", desUtils.ebotongEncrypto(code));
        }
        map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        map.put("birthday", desUtils.ebotongEncrypto(birthday));
        map.put("isMarried", desUtils.ebotongEncrypto(isMarried));
        map.put("mobile", desUtils.ebotongEncrypto(mobile));
        map.put("email", desUtils.ebotongEncrypto(email));
        map.put("workStatus", desUtils.ebotongEncrypto(workStatus));
        map.put("households", desUtils.ebotongEncrypto(households));

        // subscribeOn puts the network call on an IO thread and observeOn delivers the observer
        // callbacks on the main thread, which the listener relies on because it shows toasts and
        // updates views.
        AzpTokenRetrofit.create(UserApi.class)
                .requestUpdateResumeBase(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is not kept, so the request cannot be cancelled here; replies
                    // that arrive late are filtered by the presenter's destroy flag instead.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        try {
                            ResumeNewBean result = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),
                                    ResumeNewBean.class);
                            // A result of 1001 counts as success; any other value, for example
                            // 1002, passes the server's resultInfo text to onFailure.
                            if (result.getResult() == 1001) {
                                presenterListener.onRequestUpdateResumeBaseSuccess(result);
                            } else {
                                presenterListener.onFailure(result.getResultInfo());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the reply, such as malformed
                            // JSON or a null bean when the ciphertext is missing, ends here with
                            // the data-error string rather than the network-error one.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself, such as a lost connection or an HTTP error
                        // status, reach this callback instead of onNext.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
