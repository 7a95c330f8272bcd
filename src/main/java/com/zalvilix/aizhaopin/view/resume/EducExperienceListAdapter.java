/*
 * Binds the education rows of a resume into the ViewHolder of ExperienceListAdapter. The school is
 * the first line and the major joined to the grade name by " | " is the second, followed by the
 * start and end times.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;

/**
 * 简历中的教育经历：学校、专业与学历、起止时间
 */
public class EducExperienceListAdapter extends ExperienceListAdapter<ResumeDetailsBean.ItemBean.ApplicantEducationListBean> {

    public EducExperienceListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes mList, which the parent adapter holds.
        ResumeDetailsBean.ItemBean.ApplicantEducationListBean bean = mList.get(position);
        ((ViewHolder) holder).show(bean.getName(), bean.getMajor() + " | " + gradeName(bean.getGrade()),
                bean.getStartTime(), bean.getEndTime());
    }

    //学历编码：1 小学，2 初中，3 高中，6 中专，9 大专，12 本科，16 硕士，20 博士
    private static String gradeName(int grade) {
        // For example, grade 12 with major X shows as "X | 本科".
        switch (grade) {
            case 1:
                return "小学";
            case 2:
                return "初中";
            case 3:
                return "高中";
            case 6:
                return "中专";
            case 9:
                return "大专";
            case 12:
                return "本科";
            case 16:
                return "硕士";
            case 20:
                return "博士";
            default:
                // An unlisted code, such as 4, gives an empty name, so the line reads "X | ".
                return "";
        }
    }
}
