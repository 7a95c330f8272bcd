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
 * 简历中的教育经历：学校、专业与学历、起止时间
 */
public class EducExperienceListAdapter extends BaseRecyclerViewAdapter<ResumeDetailsBean.ItemBean.ApplicantEducationListBean> {

    public EducExperienceListAdapter(Context context) {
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
        ResumeDetailsBean.ItemBean.ApplicantEducationListBean bean = mList.get(position);
        ((ViewHolder) holder).show(bean.getName(), bean.getMajor() + " | " + gradeName(bean.getGrade()),
                bean.getStartTime(), bean.getEndTime());
    }

    //学历编码：1 小学，2 初中，3 高中，6 中专，9 大专，12 本科，16 硕士，20 博士
    private static String gradeName(int grade) {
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
                return "";
        }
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
