/*
 * Binds each project entry of the resume to the shared experience row: the project name as title,
 * the company and the role as detail, and its start and end times.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;

/**
 * 简历中的项目经验：项目名称、所属公司与职务、起止时间
 */
public class ProjectExperienceListAdapter extends ExperienceListAdapter<ResumeDetailsBean.ItemBean.ApplicantProjectListBean> {

    public ProjectExperienceListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The detail joins company and role: company "C" and role "P" give "C | P".
        ResumeDetailsBean.ItemBean.ApplicantProjectListBean bean = mList.get(position);
        ((ViewHolder) holder).show(bean.getProjectName(), bean.getCompanyName() + " | " + bean.getPositionName(),
                bean.getStartTime(), bean.getEndTime());
    }
}
