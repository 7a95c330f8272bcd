/*
 * Shows the record list in a RecyclerView as one row per item, plus a footer row after the last
 * item. Each record row shows the name and a description built from the address, education code
 * and years of experience. It also shows the company name, a salary range or the negotiable label,
 * and the delivery time. A tap on a record row goes to the base adapter's listener with the row's
 * position, which matches the item index because the footer comes last.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.RecordListBean;

public class RecordListAdapter extends BaseRecyclerViewAdapter<RecordListBean.ItemBean> {

    private Context context;

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 3;

    public RecordListAdapter(Context context) {
        super(context, true);

        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 10 items give 11 rows, the last one being the footer. A
        // null list gives 0 rows, so no footer is shown either.
        return mList == null ? 0 : mList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // Position mList.size() is the extra slot counted in getItemCount, so with 10 items
        // position 10 is the footer.
        if (position == mList.size()) { // 尾布局
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Record rows use the base adapter's inflater, and the footer uses a new inflater from
        // mContext. Any other view type yields null.
        if (viewType == TYPE_NORMAL) {
            return new ViewHolder(inflater.inflate(R.layout.item_record_list_rcy, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer's position equals mList.size(), so binding returns here and the footer layout
        // is shown unchanged.
        if (mList == null || position >= mList.size()) {
            return;
        }

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (viewHolder != null) {
                RecordListBean.ItemBean item = mList.get(position);
                viewHolder.tvName.setText(item.getName());
                // The text is built as address, education, experience, each separated by " | ".
                // For education 12 and workLifeMax 3 it ends in "本科 | 3年工作经验".
                String des = item.getWorkAddr() + " | ";
                switch (item.getEducation()) {
                    case 6:
                        des = des + "中专 | ";
                        break;
                    case 9:
                        des = des + "大专 | ";
                        break;
                    case 12:
                        des = des + "本科 | ";
                        break;
                    case 16:
                        des = des + "硕士 | ";
                        break;
                    case 20:
                        des = des + "博士 | ";
                        break;
                    case 1:
                        des = des + "小学 | ";
                        break;
                    case 2:
                        des = des + "初中 | ";
                        break;
                    case 3:
                        des = des + "高中 | ";
                        break;
                    // Any code not listed above, including 0, gets the unrestricted label.
                    default:
                        des = des + "学历不限 | ";
                        break;
                }
                // Zero and negative values both mean no experience requirement; only positive
                // years are printed.
                if (item.getWorkLifeMax() < 0) {
                    des = des + "工作经验不限";
                } else if (item.getWorkLifeMax() == 0) {
                        des = des + "工作经验不限";
                } else {
                       des = des + item.getWorkLifeMax() + "年工作经验";
                }

                viewHolder.tvDes.setText(des);
                viewHolder.tvCompany.setText(item.getEnterpriseInfoBO().getCompanyName());
                // isNegotiate equal to 1 shows the negotiable label instead of a range. Any other
                // value prints min and max as given, so "8" and "15" show "8-15K".
                if (item.getIsNegotiate() == 1) {
                    viewHolder.tvPrice.setText("面议");
                } else {
                    String min = item.getMonthSalaryMin(), max = item.getMonthSalaryMax();
                    viewHolder.tvPrice.setText(min + "-" + max + "K");
                }
                viewHolder.tvDate.setText(item.getDeliverTime());
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_job_name)
        TextView tvName;
        @BindView(R.id.tv_home_job_des)
        TextView tvDes;
        @BindView(R.id.tv_home_job_company)
        TextView tvCompany;
        @BindView(R.id.tv_home_job_price)
        TextView tvPrice;
        @BindView(R.id.tv_home_job_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is read at click time, so a listener set after the holder is created
            // still receives the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        // Passes the holder's position, which the fragment uses as an index into
                        // the adapter data.
                        mOnItemClickLitener.onItemClick(view, getPosition());
                    }
                }
            });

        }
    }

    /**
     * Holds only the footer layout; nothing is bound into it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
