/*
 * Binds each work entry of the resume to the shared experience row: the company name as title, the
 * position as detail, and its start and end times.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;

/**
 * 简历中的工作经历：公司、职位、起止时间
 */
public class JobExperienceListAdapter extends ExperienceListAdapter<ResumeDetailsBean.ItemBean.ApplicantWorkListBean> {

    public JobExperienceListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from the base class's onCreateViewHolder.
        ResumeDetailsBean.ItemBean.ApplicantWorkListBean bean = mList.get(position);
        ((ViewHolder) holder).show(bean.getName(), bean.getPosition(), bean.getStartTime(), bean.getEndTime());
    }
}
