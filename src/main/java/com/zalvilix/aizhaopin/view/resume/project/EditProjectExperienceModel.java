/*
 * Runs four network operations on a resume's project experience: save, delete, fetch details, and
 * list company names. Each builds a map of encrypted values, adds token public parameters, calls
 * Retrofit on the IO scheduler and observes on the main thread. It then parses the response's
 * ciphertext value into its own bean type. A result of 1001 triggers the matching success
 * callback, other results go to onFailure, and exceptions go to onError. Save and delete pass the
 * server's resultInfo as the failure message, while details and company list pass the result code
 * as text.
 */
package com.zalvilix.aizhaopin.view.resume.project;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.CompanyNameListBean;
import com.zalvilix.aizhaopin.entry.EditProjectExperienceBean;
import com.zalvilix.aizhaopin.entry.ProjectExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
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
 * 编辑项目经验
 */

public class EditProjectExperienceModel {

    private Context mContext;
    private static String TAG="EditProjectExperienceModel";
    /**
     * One DesUtils per model. It encrypts every value and also goes to addTokenPublicParam.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(true);
    private OnPresenterListener presenterListener;
    /**
     * Callbacks are always invoked on the main thread because every request observes on
     * AndroidSchedulers.mainThread.
     */
    public interface OnPresenterListener {

        // 保存项目经验Bean
        void onRequestSaveProjectExperienceSuccess(EditProjectExperienceBean editProjectExperienceBean);
        // 删除项目经验Bean
        void onRequestDelProjectExperienceSuccess(ResultInfoBean resultInfoBean);
        // 获取项目经验Bean
        void onRequestGetProjectExperienceSuccess(ProjectExperienceDetailsBean projectExperienceDetailsBean);
        // 获取公司名称列表Bean
        void onRequestGetCompanyNameListSuccess(CompanyNameListBean companyNameListBean);

        void onFailure(String msg);
        void onFailure(int resultCode, String msg);
        void onError(String error);

    }
    /**
     * The context is used only to resolve the error strings passed to onError.
     */
    public EditProjectExperienceModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * 保存项目经验
     */
    public void requestSaveProjectExperience(String code,String resumeCode,
                                             String workCode,String projectName,
                                             String positionName,String companyName,
                                             String startTime,String endTime,String description,
                                             String duty,String achievement) {

        Map<String,String> param = new HashMap<>();
        // The code and resumeCode keys are added only when non-empty, so an empty code sends a
        // record with no code key.
        if (!TextUtils.isEmpty(code)){param.put("code",desUtils.ebotongEncrypto(code));}
        if (!TextUtils.isEmpty(resumeCode)){param.put("resumeCode",desUtils.ebotongEncrypto(resumeCode));}
        // The remaining fields are sent whatever their value. Null or empty strings go to
        // ebotongEncrypto as they are.
        param.put("workCode", desUtils.ebotongEncrypto(workCode));
        param.put("projectName", desUtils.ebotongEncrypto(projectName));
        param.put("companyName", desUtils.ebotongEncrypto(companyName));
        param.put("startTime", desUtils.ebotongEncrypto(startTime));
        param.put("endTime", desUtils.ebotongEncrypto(endTime));
        param.put("positionName", desUtils.ebotongEncrypto(positionName));
        param.put("description", desUtils.ebotongEncrypto(description));
        param.put("duty", desUtils.ebotongEncrypto(duty));
        param.put("achievement", desUtils.ebotongEncrypto(achievement));

        // The call is subscribed on IO and observed on the main thread, so the callbacks below may
        // touch UI-facing listeners directly.
        AzpTokenRetrofit
                .create(UserApi.class)
                .requestSaveProjectExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils,param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    // The Disposable is discarded, so the save cannot be cancelled from this class
                    // once started.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {

                        try {

                            // The envelope's ciphertext value is parsed as JSON into
                            // EditProjectExperienceBean.
                            EditProjectExperienceBean projectExperienceBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),EditProjectExperienceBean.class);
                            // Only 1001 counts as success. Any other result, including a missing
                            // one, takes the failure branch.
                            if (projectExperienceBean.getResult()==1001) {
                                presenterListener.onRequestSaveProjectExperienceSuccess(projectExperienceBean);
                            }else {
                                presenterListener.onFailure(projectExperienceBean.getResultInfo());
                            }
                        }catch (Exception e) {
                            // This also catches a null bean from Gson (when the ciphertext is
                            // null) and exceptions thrown by the listener itself.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors give a generic localized message, and the Throwable
                        // goes only to the log.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" +e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 删除项目经验
     */
    public void requestDelProjectExperience(String code,String resumeCode) {

        // Both keys are optional. With both empty, the request carries only the token public
        // parameters.
        Map<String,String> param = new HashMap<>();
        if (!TextUtils.isEmpty(code)){param.put("code",desUtils.ebotongEncrypto(code));}
        if (!TextUtils.isEmpty(resumeCode)){param.put("resumeCode",desUtils.ebotongEncrypto(resumeCode));}
        AzpTokenRetrofit
                .create(UserApi.class)
                .requestDelProjectExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils,param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {

                        try {

                            // The delete response only needs a result code and info, so it is
                            // parsed into the generic ResultInfoBean.
                            ResultInfoBean resultInfoBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),ResultInfoBean.class);
                            if (resultInfoBean.getResult()==1001) {
                                presenterListener.onRequestDelProjectExperienceSuccess(resultInfoBean);
                            }else {
                                // On failure the server's resultInfo text is forwarded, as with
                                // save.
                                presenterListener.onFailure(resultInfoBean.getResultInfo());
                            }
                        }catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP errors reach here rather than onNext and are reported
                        // with the generic error string.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestUpdateResumeBase onError" +e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 获取项目经验详情
     */
    public void requestGetProjectExperience(String code,String resumeCode) {

        // Same optional-key rule as delete: empty code or resumeCode values are left out of the
        // map.
        Map<String,String> param = new HashMap<>();
        if (!TextUtils.isEmpty(code)){param.put("code",desUtils.ebotongEncrypto(code));}
        if (!TextUtils.isEmpty(resumeCode)){param.put("resumeCode",desUtils.ebotongEncrypto(resumeCode));}

        AzpTokenRetrofit
                .create(UserApi.class)
                .requestGetProjectExperience(RetrofitRequestUtils.addTokenPublicParam(desUtils,param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {

                        try {

                            // The details response is parsed into ProjectExperienceDetailsBean.
                            ProjectExperienceDetailsBean projectExperienceDetailsBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),ProjectExperienceDetailsBean.class);
                            if (projectExperienceDetailsBean.getResult()==1001) {
                                presenterListener.onRequestGetProjectExperienceSuccess(projectExperienceDetailsBean);
                            }else {
                                // Unlike save and delete, the failure message is the numeric
                                // result turned into text, so a result of 2 shows the message "2".
                                presenterListener.onFailure(projectExperienceDetailsBean.getResult()+"");
                            }
                        }catch (Exception e) {
                            // Parse failures and a null bean both end up as the data-error string.
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for this lookup are logged and reported with the
                        // generic error string.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestGetJobExperience onError" +e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取工作经验公司名称列表
     */
    public void requestGetCompanyNameList(String resumeCode) {

        // Only resumeCode is sent, and only when non-empty.
        Map<String,String> param = new HashMap<>();
        if (!TextUtils.isEmpty(resumeCode)){param.put("resumeCode",desUtils.ebotongEncrypto(resumeCode));}
        AzpTokenRetrofit
                .create(UserApi.class)
                .requestGetCompanyNameList(RetrofitRequestUtils.addTokenPublicParam(desUtils,param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {

                        try {

                            // The company list response is parsed into CompanyNameListBean.
                            CompanyNameListBean companyNameListBean = AzpApp.getInstance().getGson().fromJson(bean.getCiphertext(),CompanyNameListBean.class);
                            if (companyNameListBean.getResult()==1001) {
                                presenterListener.onRequestGetCompanyNameListSuccess(companyNameListBean);
                            }else {
                                // As with details, the failure message is the result code as text,
                                // not resultInfo.
                                presenterListener.onFailure(companyNameListBean.getResult()+"");
                            }
                        }catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is logged, and the presenter receives only the generic
                        // localized message.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestGetJobExperience onError" +e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
