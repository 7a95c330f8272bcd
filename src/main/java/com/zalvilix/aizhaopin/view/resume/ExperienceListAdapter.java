/*
 * Base adapter for the resume's experience lists. Subclasses supply only onBindViewHolder: they
 * take their bean from mList, cast the holder to ViewHolder and pass four strings to show. A row
 * tap goes to the base class's mOnItemClickLitener, if one is set, with the row's current adapter
 * position.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;

/**
 * 简历中的经历列表：每行一个标题、一行详情和起止时间，点击条目打开该条经历的编辑页
 */
public abstract class ExperienceListAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public ExperienceListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the base class's mList, so the list must be set before
        // the RecyclerView asks for rows.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row view to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_resume_experience, parent, false));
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
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener set means taps do nothing.
                    if (mOnItemClickLitener != null) {
                        // The position is read at tap time, not at bind time, so it follows rows
                        // that have moved; RecyclerView reports NO_POSITION (-1) while a row's
                        // position is pending.
                        mOnItemClickLitener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

        void show(String title, String detail, String startTime, String endTime) {
            tvTitle.setText(title);
            tvDetail.setText(detail);
            // Start "S" and end "E" read "S - E".
            tvTime.setText(startTime + " - " + endTime);
        }
    }
}
