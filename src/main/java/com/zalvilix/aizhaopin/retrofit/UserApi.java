/*
 * Retrofit service that declares the job-search app's calls to the server: sending SMS codes,
 * registering and logging in, home page banners and version checks, job search, job details and
 * applications, and reading, saving or deleting profile, intent and resume parts such as work,
 * project and education history. Every method has the same shape: a POST to a relative path,
 * resolved against the base URL of the Retrofit instance that creates this interface, with a
 * string-to-string map sent as the request body. Every method returns an RxJava Observable of
 * BaseResultBean, so the client needs an RxJava2 call adapter, and unpacking the result is left to
 * the caller.
 */
package com.zalvilix.aizhaopin.retrofit;

import com.zalvilix.aizhaopin.entry.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation, and each returned Observable is cold: the HTTP call
 * starts only when it is subscribed to, and it runs again on each new subscription. The body maps
 * have the same type that RetrofitRequestUtils.addPublicParam and addTokenPublicParam fill. How
 * the map is written to the body depends on the converter registered with Retrofit. The methods
 * for updating base resume info and for saving an assessment both post to
 * api/resume/saveOrUpdateApplicantResume, so which change is made depends only on the fields the
 * caller puts in the map.
 */
public interface UserApi {
    //请求获取注册验证码
    @POST("api/sendRegistSMS")
    Observable<BaseResultBean> requestGetRegisterSms(@Body Map<String, String> request);

    //提交注册
    @POST("api/register")
    Observable<BaseResultBean> requestRegister(@Body Map<String, String> request);

    //用户密码登录
    @POST("api/login")
    Observable<BaseResultBean> requestLoginPsw(@Body Map<String, String> request);

    //用户短信登录
    @POST("api/smsLogin")
    Observable<BaseResultBean> requestLoginMsg(@Body Map<String, String> request);

    //发送登录短信验证码
    @POST("api/requestSMS")
    Observable<BaseResultBean> requestLoginMsgVerify(@Body Map<String, String> request);

    //首页轮播图获取
    @POST("api/search/getCarouselMap")
    Observable<BaseResultBean> requestCarouselMap(@Body Map<String, String> request);

    //安卓发布APP版本
    @POST("api/version/android")
    Observable<BaseResultBean> requestAndroidVersion(@Body Map<String, String> request);

    //首页分页查询岗位信息（筛选）
    @POST("api/search/jobList")
    Observable<BaseResultBean> requestSearchJobList(@Body Map<String, String> request);

    //获取岗位详情
    @POST("api/position/jobDetail")
    Observable<BaseResultBean> requestGetJobDetails(@Body Map<String, String> request);

    //投递简历
    @POST("api/position/saveDeliveryJob")
    Observable<BaseResultBean> requestSaveDeliveryJob(@Body Map<String, String> request);

    //是否可以投递
    @POST("api/position/isCanDelivery")
    Observable<BaseResultBean> requestIsCanDelivery(@Body Map<String, String> request);

    //修改个人基本信息
    @POST("api/personal")
    Observable<BaseResultBean> requestPersonalInfo(@Body Map<String, String> request);

    //提交修改意向职位
    @POST("api/intent/updateIntent")
    Observable<BaseResultBean> requestUpdateInvite(@Body Map<String, String> request);

    //获取求职意向
    @POST("api/intent/intentList")
    Observable<BaseResultBean> requestIntentList(@Body Map<String, String> request);

    //获取简历列表
    @POST("api/resume/resumeList")
    Observable<BaseResultBean> requestResumeList(@Body Map<String, String> request);

    //简历删除
    @POST("api/resume/deleteResume")
    Observable<BaseResultBean> requestDeleteResume(@Body Map<String, String> request);

    //获取简历投递列表
    @POST("api/position/getDeliverList")
    Observable<BaseResultBean> requestDeliverList(@Body Map<String, String> request);

    //认证
    @POST("api/authenCard")
    Observable<BaseResultBean> requestAuthentication(@Body Map<String, String> request);

    //个人简历-工作经历
    @POST("api/resume/getWork")
    Observable<BaseResultBean> requestGetJobExperience(@Body Map<String, String> request);

    //更新或新增基本信息
    @POST("api/resume/saveOrUpdateApplicantResume")
    Observable<BaseResultBean> requestUpdateResumeBase(@Body Map<String, String> request);

    //保存评价
    @POST("api/resume/saveOrUpdateApplicantResume")
    Observable<BaseResultBean> requestSaveAssessment(@Body Map<String, String> request);

    //获取全部公司名字
    @POST("api/resume/getCompanyName")
    Observable<BaseResultBean> requestGetCompanyNameList(@Body Map<String, String> request);

    //更新或新增工作经历
    @POST("api/resume/saveOrUpdateApplicantWork")
    Observable<BaseResultBean> requestSaveJobExperience(@Body Map<String, String> request);

    //删除工作经历
    @POST("api/resume/removeWork")
    Observable<BaseResultBean> requestDelJobExperience(@Body Map<String, String> request);

    //修改/ 完善简历信息
    @POST("api/resume/editResume")
    Observable<BaseResultBean> requestResumeDetails(@Body Map<String, String> request);

    //获取项目经验 列表
    @POST("api/resume/getProject")
    Observable<BaseResultBean> requestGetProjectExperience(@Body Map<String, String> request);

    //保存/修改项目
    @POST("api/resume/saveOrUpdateApplicantProject")
    Observable<BaseResultBean> requestSaveProjectExperience(@Body Map<String, String> request);

    //删除项目经验
    @POST("api/resume/removeProject")
    Observable<BaseResultBean> requestDelProjectExperience(@Body Map<String, String> request);

    //获取教育经历列表
    @POST("api/resume/getEducation")
    Observable<BaseResultBean> requestGetEducExperience(@Body Map<String, String> request);


    //保存教育经历
    @POST("api/resume/saveOrUpdateApplicantEducation")
    Observable<BaseResultBean> requestSaveEducExperience(@Body Map<String, String> request);

    //删除教育经历
    @POST("api/resume/removeEducation")
    Observable<BaseResultBean> requestDelEducExperience(@Body Map<String, String> request);
}
