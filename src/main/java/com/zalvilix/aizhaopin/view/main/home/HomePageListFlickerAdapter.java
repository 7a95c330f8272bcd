/*
 * Shows a job's highlight tags, one string per item, each in its own TextView inside the nested
 * list of a job row. HomePageListAdapter creates one of these per bound row and passes in the
 * split tag array through setData. onBindViewHolder writes the string at each position into the
 * holder, and a click forwards the view and its position to the base class's item click listener
 * if one is set.
 */
package com.zalvilix.aizhaopin.view.main.home;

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
        // No footer slot is added here, unlike in the job list, so the count equals the number of
        // tags.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_flicker_rcy, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of the list are left unbound.
        if (mList != null && position < mList.size()) {
            if (holder instanceof ViewHolder) {
                ViewHolder mHolder = (ViewHolder) holder;
                if(mHolder!=null) {
                    String name= mList.get(position);
                    mHolder.tvName.setText(name);
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_home_flicker_name)
        TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
