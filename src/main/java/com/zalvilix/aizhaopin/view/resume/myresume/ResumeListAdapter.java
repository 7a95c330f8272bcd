/*
 * RecyclerView adapter for the resume list. Each row shows a resume's name, with a default-resume
 * marker appended where it applies, and forwards taps and long presses to listeners set on the
 * base adapter. Rows are read from the inherited mList, which MyResumeActivity replaces through
 * setData.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.ResumeListItemBean;

public class ResumeListAdapter extends BaseRecyclerViewAdapter<ResumeListItemBean.ItemBean>{

    private Context context;

    public ResumeListAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so mList must be set before the adapter is attached;
        // onBindViewHolder still guards against null.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_resume_list_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Leaves the row unbound rather than throwing when the list is missing or shorter than the
        // position.
        if (mList == null || position >= mList.size()) {
            return;
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (viewHolder != null){
                ResumeListItemBean.ItemBean bean = mList.get(position);
                // Only an isDefault of exactly 1 adds the marker: a resume named "Java" with
                // isDefault 1 shows "Java(默认简历)", and any other value shows "Java".
                if (bean.getIsDefault() == 1) {
                    viewHolder.tvName.setText(bean.getResumeName() + "(默认简历)");
                } else {
                    viewHolder.tvName.setText(bean.getResumeName());
                }
            }
        }
    }

    /**
     * The holder is not static, so its listeners can read the adapter's listener fields. Those
     * fields are read at click time, so listeners set after a row is created still apply.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resume_name)
        TextView tvName;
        @BindView(R.id.tv_resume_edit)
        TextView tvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before any listener is set does nothing.
                    if (mOnItemClickLitener != null){
                        mOnItemClickLitener.onItemClick(view, getPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemLongClickListener != null){
                        mOnItemLongClickListener.onItemLongClick(view, getPosition());
                    }
                    // The long press is consumed, so lifting the finger does not also open the resume.
                    return true;
                }
            });
        }
    }
}
