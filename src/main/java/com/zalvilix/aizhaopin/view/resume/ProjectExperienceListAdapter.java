package com.zalvilix.aizhaopin.view.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.ResumeDetailsBean;

/**
 * 简历中的项目经验：项目名称、所属公司与职务、起止时间
 */
public class ProjectExperienceListAdapter extends BaseRecyclerViewAdapter<ResumeDetailsBean.ItemBean.ApplicantProjectListBean> {

    public ProjectExperienceListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_resume_experience, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResumeDetailsBean.ItemBean.ApplicantProjectListBean bean = mList.get(position);
        ((ViewHolder) holder).show(bean.getProjectName(), bean.getCompanyName() + " | " + bean.getPositionName(),
                bean.getStartTime(), bean.getEndTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDetail;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_experience_title);
            tvDetail = itemView.findViewById(R.id.tv_experience_detail);
            tvTime = itemView.findViewById(R.id.tv_experience_time);
            // 点击条目打开该条经历的编辑页
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

        void show(String title, String detail, String startTime, String endTime) {
            tvTitle.setText(title);
            tvDetail.setText(detail);
            tvTime.setText(startTime + " - " + endTime);
        }
    }
}
