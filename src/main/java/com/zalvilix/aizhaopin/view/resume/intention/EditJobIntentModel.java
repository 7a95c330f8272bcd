/*
 * Sends the edited job-intention fields of a resume to the server and reports the outcome through
 * OnPresenterListener. Each field is encrypted with one shared DesUtils instance, token and public
 * parameters are added, and the request runs on an IO thread while its callbacks run on the main
 * thread. The response's ciphertext string is parsed as JSON into a ResumeNewBean. Result code
 * 1001 goes to the success callback, any other code goes to onFailure with the server's message,
 * and parse or transport errors go to onError with a localized string.
 */
package com.zalvilix.aizhaopin.view.resume.intention;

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

public class EditJobIntentModel {

    private static String TAG = EditJobIntentModel.class.getSimpleName();
    private Context mContext;
    private OnPresenterListener presenterListener;

    /**
     * Created once per model and used both to encrypt every field and to add the token parameters,
     * so all values in one request go through the same instance.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);


    public EditJobIntentModel(Context context, OnPresenterListener presenterListener) {
        this.mContext = context;
        this.presenterListener = presenterListener;
    }

    public interface OnPresenterListener {


        void onRequestUpdateResumeBaseSuccess(ResumeNewBean info);

        void onFailure(String msg);

        void onFailure(int code, String msg);

        void onError(String error);
    }

    public void requestUpdateResumeBase(String code, String expectPosition, String expectVocationAbility, String expectIndustry, String currentSalary, String expectSalary, String workType, String expectWorkAddr) {
        Map<String, String> map = new HashMap<>();
        // The resume code is left out of the map entirely when it is null or empty, while every
        // other field is put unconditionally.
        if (!TextUtils.isEmpty(code)) {
            map.put("code", desUtils.ebotongEncrypto(code));//简历编号
        }
        map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));//用户Code
        map.put("expectPosition", desUtils.ebotongEncrypto(expectPosition));//期望职位
        map.put("expectVocationAbility", desUtils.ebotongEncrypto(expectVocationAbility));//所属职能
        map.put("expectIndustry", desUtils.ebotongEncrypto(expectIndustry));//期望行业
        map.put("currentSalary", desUtils.ebotongEncrypto(currentSalary));//当前薪资
        map.put("expectSalary", desUtils.ebotongEncrypto(expectSalary));//期望薪资
        map.put("workType", desUtils.ebotongEncrypto(workType));//工作性质
        map.put("expectWorkAddr", desUtils.ebotongEncrypto(expectWorkAddr));//期望工作地点
        // The same desUtils and map are passed on so the public token parameters are added beside
        // the encrypted fields. Observing on the main thread lets listener callbacks update views
        // directly.
        AzpTokenRetrofit.create(UserApi.class).requestUpdateResumeBase(RetrofitRequestUtils.addTokenPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        try {
                            //把Json字符串自动转换成对象，使用fromJson(字符串，转换类型)
                            ResumeNewBean resumeNewBean = AzpApp.getInstance().getGson().fromJson(result.getCiphertext(), ResumeNewBean.class);
                            // Only 1001 counts as success; any other result sends resultInfo to
                            // the single-argument onFailure.
                            if (resumeNewBean.getResult() == 1001) {//没有异常
                                presenterListener.onRequestUpdateResumeBaseSuccess(resumeNewBean);

                            } else {
                                presenterListener.onFailure(resumeNewBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            // A malformed body ends here as a data error instead of crashing. So
                            // does a null bean from Gson, because the getResult call then throws.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport-level failures such as timeouts get a generic message for the
                        // listener, and the exception text is only logged.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
