package com.zalvilix.aizhaopin.view.resume.project;

import com.zalvilix.aizhaopin.entry.CompanyNameListBean;
import com.zalvilix.aizhaopin.entry.EditProjectExperienceBean;
import com.zalvilix.aizhaopin.entry.ProjectExperienceDetailsBean;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

/***
 * 编辑项目经验
 *
 */

public interface IEditProjectExperienceView {

    // 保存项目经验Bean
    void onRequestSaveProjectExperienceSuccess(EditProjectExperienceBean editProjectExperienceBean);
    // 获取项目经验Bean
    void onRequestGetProjectExperienceSuccess(ProjectExperienceDetailsBean projectExperienceDetailsBean);
    // 删除项目经验Bean
    void onRequestDelProjectExperienceSuccess(ResultInfoBean resultInfoBean);
    // 获取公司名称列表Bean
    void onRequestGetCompanyNameListSuccess(CompanyNameListBean companyNameListBean);
    // 网络异常
    void onNetError();
}
