package com.zalvilix.aizhaopin.view.resume.person;

import com.zalvilix.aizhaopin.entry.ResumeNewBean;

/***
 * 修改个人信息
 *
 */

public interface IEditPersonInfoView {

    // 新增或者保存 简历基本信息
    void onRequestUpdateResumeBaseSuccess(ResumeNewBean resumeNewBean);
    // 网络异常
    void onNetError();
}
