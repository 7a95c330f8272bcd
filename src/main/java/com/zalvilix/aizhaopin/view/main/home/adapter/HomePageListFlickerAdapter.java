/*
 * Shows a list of strings, one TextView per item; HomePageListJobAdapter uses it for a job's
 * comma-separated highlight tags. Each row's text is set from mList in onBindViewHolder, and taps
 * are reported to the base class's mOnItemClickLitener with the holder's position.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;

public class HomePageListFlickerAdapter extends BaseRecyclerViewAdapter<String> {

    private Context context;

    public HomePageListFlickerAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_flicker_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the list size are skipped, leaving a recycled row's old text
        // unchanged.
        if (mList == null || position >= mList.size()) {
            return;
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (viewHolder != null) {
                String jobText = mList.get(position);
                viewHolder.tvName.setText(jobText);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_flicker_name)
        TextView tvName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, at creation, and reads the position and
            // mOnItemClickLitener at tap time, so it follows the row after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
