/*
 * Turns invite rows into list items: one item per row plus a trailing footer item. Each row item
 * shows the reply state, the job name, a combined address, education and experience line, the
 * company, the salary and the creation time. The row list, inflater, context and click listener
 * come from BaseRecyclerViewAdapter. InviteFragment supplies the rows and reads the same position
 * back when a row item is tapped.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.InviteListBean;

public class InviteListAdapter extends BaseRecyclerViewAdapter<InviteListBean.ItemBean.RowsBean> {
    /**
     * The only two view types getItemViewType returns; onCreateViewHolder inflates a separate
     * layout for each.
     */
    private final static int TYPE_NORMAL=1;
    private static final int TYPE_FOOTER =3 ;
    private Context context;
    public InviteListAdapter(Context context) {
        super(context, true);
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer: 10 rows give a count of 11, and a null list gives 0 with
        // no footer.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last row is the footer; with 10 rows, positions 0 to 9 are
        // rows and 10 is the footer.
        if(position==mList.size()){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_NORMAL){
            return new ViewHolder(inflater.inflate(R.layout.item_invite_list_rcy, parent, false));
        }else if(viewType==TYPE_FOOTER){
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position, equal to mList.size(), returns here, so the footer is never filled
        // with data.
        if(mList==null||position>=mList.size()){
            return;
        }
        if(holder instanceof  ViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            if(viewHolder!=null){
                InviteListBean.ItemBean.RowsBean row=mList.get(position);
                // Values other than 1 to 4 clear tvState, so a recycled holder does not keep the
                // previous row's state.
                switch (row.getReplyResult()){
                    case 1:viewHolder.tvState.setText(mContext.getString(R.string.string_invite_state_1));
                            viewHolder.tvState.setTextColor(Color.parseColor("#5954D9"));
                        break;
                    case 3:viewHolder.tvState.setText(mContext.getString(R.string.string_invite_state_3));
                            viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 2:viewHolder.tvState.setText(mContext.getString(R.string.string_invite_state_2));
                        viewHolder.tvState.setTextColor(Color.parseColor("#DF737A"));
                        break;
                    case 4:viewHolder.tvState.setText(mContext.getString(R.string.string_invite_state_4));
                        viewHolder.tvState.setText("已过期");
                        viewHolder.tvState.setTextColor(Color.parseColor("#666666"));
                        break;
                    default:viewHolder.tvState.setText("");
                        break;
                }
                viewHolder.tvName.setText(row.getName());
                String des;
                // des joins the address, the education label and the experience text with " | ".
                // For example, workAddr "X", education 12 and workLifeMax 3 give "X | 本科 |
                // 3年工作经验".
                des= row.getWorkAddr()+" | ";
                int edu=row.getEducation();
                // Education codes other than the eight listed fall to the default label.
                switch (edu){
                    case 1:des+="小学 | ";break;
                    case 2:des+="初中 | ";break;
                    case 3:des+="高中 | ";break;
                    case 6:des+="中专 | ";break;
                    case 9:des+="大专 | ";break;
                    case 12:des+="本科 | ";break;
                    case 16:des+="硕士 | ";break;
                    case 20:des+="博士 | ";break;
                    default:des+="学历不限 | ";break;
                }
                int workLife=row.getWorkLifeMax();
                // A negative maximum and a zero maximum get the same fixed label; only a positive
                // value is printed with the years suffix.
                if(workLife<0){
                    des+="工作经验不限";
                }else if(0==workLife){
                    des+="工作经验不限";
                }else{
                    des+=workLife+"年工作经验";
                }
                viewHolder.tvDes.setText(des);
                viewHolder.tvCompany.setText(row.getEnterpriseInfo().getCompanyName());
                // When getIsNegotiate() is 1, a fixed label is shown. Otherwise the min and max
                // strings are joined with a dash and a K suffix, so "8" and "12" give 8-12K.
                if(row.getIsNegotiate()==1){
                    viewHolder.tvPrice.setText("面议");
                }else {
                    String minText=row.getMonthSalaryMin();
                    String maxText = row.getMonthSalaryMax();
                    viewHolder.tvPrice.setText(minText+"-"+maxText+"K");
                }
                viewHolder.tvDate.setText(row.getCreateTime());
            }
        }
    }
    /**
     * Holds the six text views of a row item; its fields are filled by the ButterKnife binding for
     * this class.
     */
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
        @BindView(R.id.tv_invite_state)
        TextView tvState;
        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click reports the holder's current position, which InviteFragment uses to index
            // the adapter's data; nothing happens until a listener has been set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null)
                        mOnItemClickLitener.onItemClick(view, getPosition());
                }
            });
        }
    }
    /**
     * Wraps the footer layout for the last slot; it has no fields because onBindViewHolder never
     * binds it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
