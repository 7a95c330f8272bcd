/*
 * Shows job search rows as cards, followed by one footer row. The list always reports one item
 * more than mList holds, and that extra last position gets the footer type, which onBindViewHolder
 * leaves untouched. Each card turns raw row fields into display text: an education code into a
 * label, work years, a salary range or negotiable, a compact publish timestamp into a
 * year-month-day date, and comma-separated highlights into a nested horizontal list. Taps on a
 * card go to the click listener from BaseRecyclerViewAdapter, which the fragment uses to open job
 * details.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.view.main.home.adapter.HomePageListFlickerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class JobListAdapter extends BaseRecyclerViewAdapter<SearchJobListBean.ItemBean.RowsBean> {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 3;

    private Context context;

    public JobListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null data means no rows and no footer; an empty list still gives 1, the footer alone.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the data is the footer; for example, with 10 rows, positions 0 to 9
        // are cards and 10 is the footer.
        if (position == mList.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            // Cards use the base adapter's inflater, while the footer inflates its own layout from
            // mContext.
            return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }
        //  FooterViewHolder不能强制转换成viewholder，否则会报错强制转换，所以position<mList.size()，不会对footerview操作
        if (position >= mList.size()) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder != null) {
            SearchJobListBean.ItemBean.RowsBean item = mList.get(position);

            viewHolder.tvName.setText(item.getName());
            String workAddr = item.getWorkAddr();
            // The address field is hidden when the job has no work address.
            if (!TextUtils.isEmpty(workAddr)) {
                viewHolder.tvAdr.setVisibility(View.VISIBLE);
                viewHolder.tvAdr.setText(workAddr);
            } else {
                viewHolder.tvAdr.setVisibility(View.GONE);
            }

            //学历
            String educStr = "";
            int educ = item.getEducation();
            // Codes other than the eight listed, including 0, fall through to 学历不限.
            switch (educ) {
                case 1:
                    educStr = "小学";
                    break;
                case 2:
                    educStr = "初中";
                    break;
                case 3:
                    educStr = "高中";
                    break;
                case 6:
                    educStr = "中专";
                    break;
                case 9:
                    educStr = "大专";
                    break;
                case 12:
                    educStr = "本科 ";
                    break;
                case 16:
                    educStr = "硕士";
                    break;
                case 20:
                    educStr = "博士";
                    break;
                default:
                    educStr = "学历不限";
                    break;

            }
            if (!TextUtils.isEmpty(educStr)) {
                viewHolder.tvEduc.setVisibility(View.VISIBLE);
                viewHolder.tvEduc.setText(educStr);
            } else {
                viewHolder.tvEduc.setVisibility(View.GONE);
            }

            String from = item.getSourceFrom();
            // A null source shows only the 来源于 prefix rather than the text null.
            viewHolder.tvFrom.setText("来源于" + (from == null ? "" : from));

            String distance = item.getDistance();
            // An empty distance shows a prompt to turn on location; otherwise the value gets a km
            // suffix, so 3.2 becomes 3.2km.
            if (TextUtils.isEmpty(distance)) {
                viewHolder.tvDistance.setText("请开启定位");
            } else {
                viewHolder.tvDistance.setText(distance + "km");
            }
            int life = item.getWorkLifeMax();
            //工作经验
            if (life >= 0) {
                viewHolder.tvLife.setVisibility(View.VISIBLE);
                if (life == 0) {
                    viewHolder.tvLife.setText("工作经验不限");
                } else {
                    viewHolder.tvLife.setText(life + "年工作经验");
                }
            } else {
                viewHolder.tvLife.setVisibility(View.GONE);
            }
            // Every row needs an enterprise object here, because there is no fallback for it.
            viewHolder.tvCompany.setText(item.getEnterpriseInfoBO().getCompanyName());
            //是否面议
            if (item.getIsNegotiate() == 1) {
                viewHolder.tvPrice.setText("面议");
            } else {
                String priceMin = item.getMonthSalaryMin();//月薪资最小
                String priceMax = item.getMonthSalaryMax();//月薪资最大
                viewHolder.tvPrice.setText(priceMin + "-" + priceMax + "K");
            }

            //日期不要显示时间
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(item.getPublishTime());
                viewHolder.tvDate.setText(outFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                viewHolder.tvDate.setText("");
            }

            //职位亮点，以逗号分隔
            viewHolder.rcyFlicker.setFocusableInTouchMode(false);
            viewHolder.rcyFlicker.requestFocus();
            String brightPoints = item.getBrightPoints();
            if (TextUtils.isEmpty(brightPoints)) {
                viewHolder.rcyFlicker.setVisibility(View.GONE);
            } else {
                // Each comma-separated part becomes one tag, so a,b,c gives three. A new layout
                // manager and adapter are set on every bind, replacing those left on a recycled
                // row.
                String[] strings = brightPoints.split(",");
                if (strings == null || strings.length == 0) {
                    viewHolder.rcyFlicker.setVisibility(View.GONE);
                } else {
                    viewHolder.rcyFlicker.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.rcyFlicker.setLayoutManager(manager);
                    HomePageListFlickerAdapter adapter = new HomePageListFlickerAdapter(mContext);
                    adapter.setData(Arrays.asList(strings));
                    viewHolder.rcyFlicker.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Holds one card's views; ButterKnife fills them in the constructor, so they are ready before
     * any bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_job_name)
        TextView tvName;
        @BindView(R.id.tv_home_job_distance)
        TextView tvDistance;
        @BindView(R.id.tv_home_job_from)
        TextView tvFrom;
        @BindView(R.id.tv_home_job_adr)
        TextView tvAdr;
        @BindView(R.id.tv_home_job_educ)
        TextView tvEduc;
        @BindView(R.id.tv_home_job_life)
        TextView tvLife;
        @BindView(R.id.tv_home_job_company_name)
        TextView tvCompany;
        @BindView(R.id.tv_home_job_price)
        TextView tvPrice;
        @BindView(R.id.tv_home_job_date)
        TextView tvDate;
        @BindView(R.id.rcy_home_job_flicker)
        RecyclerView rcyFlicker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        // The listener gets the holder's position at click time, and the fragment
                        // uses it to fetch the row from the adapter.
                        mOnItemClickLitener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    /**
     * The footer row has no fields; its layout is shown as it is and is never bound.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
