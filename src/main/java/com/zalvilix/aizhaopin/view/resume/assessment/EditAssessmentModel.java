/*
 * Saves a resume's self-assessment text on the server and reports the outcome to an
 * OnPresenterListener. requestSaveAssessment puts the resume code, user code and text into a map,
 * passes each value through desUtils.ebotongEncrypto, adds the shared token parameters and runs
 * UserApi.requestSaveAssessment on the io scheduler, observing on the main thread. The reply text
 * from getCiphertext is parsed into an AssessmentBean whose result code decides between success
 * and onFailure, while parse errors and transport errors end in onError.
 */
package com.zalvilix.aizhaopin.view.resume.assessment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.AssessmentBean;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EditAssessmentModel {

    private static String TAG = "EditAssessmentModel";
    private OnPresenterListener presenterListener;
    private Context mContext;
    /**
     * Built once per model from AzpApp.getInstance() and reused for every parameter of each
     * request.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);

    public EditAssessmentModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 保存自我评价
     */
    public void requestSaveAssessment(String resumeCode, String selfAppraise) {
        Map<String, String> params = new HashMap<>();
        // The resume code goes under the key "code" here, not "resumeCode", and is left out when
        // null or empty; userCode and selfAppraise are always sent.
        if (!TextUtils.isEmpty(resumeCode)){
            params.put("code", desUtils.ebotongEncrypto(resumeCode));
        }
        params.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        // selfAppraise is not checked here; the activity calls this only with non-empty trimmed
        // text.
        params.put("selfAppraise", desUtils.ebotongEncrypto(selfAppraise));

        AzpTokenRetrofit.create(UserApi.class)
                .requestSaveAssessment(RetrofitRequestUtils.addTokenPublicParam(desUtils, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean entry) {
                        try {
                            // If the text is not valid JSON or parses to a null bean, the
                            // exception is caught below and reported as on_net_data_error.
                            AssessmentBean assessmentBean = AzpApp.getInstance().getGson()
                                    .fromJson(entry.getCiphertext(), AssessmentBean.class);
                            // 1001 is the only success value; any other value sends the server's
                            // getResultInfo text to onFailure.
                            if (assessmentBean.getResult() == 1001) {
                                presenterListener.onRequestSaveAssessmentSuccess(assessmentBean);
                            } else {
                                presenterListener.onFailure(assessmentBean.getResultInfo());
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP failure: the listener gets the generic on_error text and
                        // the Throwable is only logged under TAG.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSaveAssessment onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks for the save request; onFailure(int, String) is not called from this class.
     */
    public interface OnPresenterListener {

        void onRequestSaveAssessmentSuccess(AssessmentBean assessmentBean);

        void onFailure(String message);

        void onFailure(int code, String message);

        void onError(String message);
    }
}
