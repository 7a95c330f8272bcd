/*
 * Callbacks through which the presenter hands list and delete replies to the resume screen;
 * onNetError covers both refused requests and transport failures.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.entry.ResumeListItemBean;

public interface IMyResumeView {

    /**
     * 获取简历列表接口调用成功
     */
    void onRequestResumeListSuccess(ResumeListItemBean resumeListItemBean);

    /**
     * 删除简历接口调用成功
     */
    void onRequestDeleteResumeSuccess(ResultInfoBean resultInfoBean);

    /**
     * 接口访问结果失败
     */
    void onNetError();
}
