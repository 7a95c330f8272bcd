/*
 * Renders one job section for the home page: each SearchJobListBean.ItemBean.RowsBean in mList
 * becomes a card with name, address, education, source, distance, experience, company, salary,
 * publish date and a row of highlight tags, and one extra footer row closes the list.
 * onBindViewHolder turns raw bean fields into display text, choosing labels for coded values and
 * hiding views whose data is absent. Highlights are split on commas and handed to a new
 * HomePageListFlickerAdapter in a horizontal nested list. Row taps go to the base class's
 * mOnItemClickLitener, which HomePageAdapter wires to its jobClick callback.
 */
package com.zalvilix.aizhaopin.view.main.home.adapter;

import android.content.Context;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class HomePageListJobAdapter extends BaseRecyclerViewAdapter<SearchJobListBean.ItemBean.RowsBean> {

    /**
     * TYPE_FOOTER marks the single extra row after the data; TYPE_NORMAL marks the job cards.
     */
    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_FOOTER = 3;

    private Context context;

    public HomePageListJobAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer: 3 jobs give 4 rows, and an empty list still
        // gives a lone footer.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last job, mList.size(), is the footer; with 3 jobs that is
        // position 3.
        if (position == mList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_NORMAL) {
            viewHolder = new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            // The footer has no bound fields, so FooterViewHolder only wraps the inflated view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position equals mList.size(), so this check also keeps it from being bound.
        if (mList == null || position >= mList.size()) {
            return;
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (viewHolder != null) {
                SearchJobListBean.ItemBean.RowsBean rowsBean = mList.get(position);
                viewHolder.tvName.setText(rowsBean.getName());

                //判断地址是否为空
                String adr = rowsBean.getWorkAddr();
                // Visibility is set both ways because holders are recycled: a row with no address
                // must hide a view the previous row showed.
                if (!TextUtils.isEmpty(adr)) {
                    viewHolder.tvAdr.setVisibility(View.VISIBLE);
                    viewHolder.tvAdr.setText(adr);
                } else {
                    viewHolder.tvAdr.setVisibility(View.GONE);
                }

                //判断学历
                String education = null;
                int educ = rowsBean.getEducation();
                // Codes 1, 2, 3, 6, 9, 12, 16 and 20 each pick a school-level label; any other
                // value, such as 0, falls to the default 学历不限 label.
                switch (educ) {
                    case 1:
                        education = "小学";
                        break;
                    case 2:
                        education = "初中";
                        break;
                    case 3:
                        education = "高中";
                        break;
                    case 6:
                        education = "中专";
                        break;
                    case 9:
                        education = "大专";
                        break;
                    case 12:
                        education = "本科 ";
                        break;
                    case 16:
                        education = "硕士";
                        break;
                    case 20:
                        education = "博士";
                        break;
                    default:
                        education = "学历不限";
                        break;
                }
                if (!TextUtils.isEmpty(education)) {
                    viewHolder.tvEduc.setVisibility(View.VISIBLE);
                    viewHolder.tvEduc.setText(education);
                } else {
                    viewHolder.tvEduc.setVisibility(View.GONE);
                }


                String sourcFrom = rowsBean.getSourceFrom();
                // A missing source leaves the prefix alone rather than writing "null" after it.
                viewHolder.tvFrom.setText("来源于" + (sourcFrom == null ? "" : sourcFrom));
                String distance = rowsBean.getDistance();
                // Empty or null distance shows the prompt to turn on location; otherwise a km
                // suffix is added, so "3.5" shows as 3.5km.
                if (TextUtils.isEmpty(distance)) {
                    viewHolder.tvDistance.setText("请开启定位");
                } else {
                    viewHolder.tvDistance.setText(distance + "km");
                }

                int life = rowsBean.getWorkLifeMax();
                // A negative maximum hides the experience view, 0 shows the no-requirement label,
                // and 3 shows 3年工作经验.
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
                viewHolder.tvCompany.setText(rowsBean.getEnterpriseInfoBO().getCompanyName());

                int isNegotiate = rowsBean.getIsNegotiate();
                //判断薪资是否面议
                if (isNegotiate == 1) {
                    viewHolder.tvPrice.setText("面议");
                } else {
                    String priceMin = rowsBean.getMonthSalaryMin();
                    String priceMax = rowsBean.getMonthSalaryMax();
                    // Min and max strings are joined as given, so "5" and "8" show as 5-8K.
                    viewHolder.tvPrice.setText(priceMin + "-" + priceMax + "K");
                }

                //输入的日期格式
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                //要转换成的日期格式
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // If parsing fails, tvDate is cleared, so a recycled holder shows no date from the
                // row it showed before.
                try {
                    // A yyyyMMddHHmmss stamp is reformatted to its yyyy-MM-dd part, dropping the
                    // time of day.
                    Date date = inputFormat.parse(rowsBean.getPublishTime());
                    viewHolder.tvDate.setText(simpleDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.tvDate.setText("");
                }
                viewHolder.rcyFlicker.setFocusableInTouchMode(false);
                viewHolder.rcyFlicker.requestFocus();
                String brightPoints = rowsBean.getBrightPoints();
                if (!TextUtils.isEmpty(brightPoints)) {
                    // split drops trailing empty strings, so "a,b," gives two tags, while a lone
                    // "," gives an empty array and the list is hidden.
                    String[] brightPointArr = brightPoints.split(",");
                    if (brightPointArr == null || brightPointArr.length == 0) {
                        viewHolder.rcyFlicker.setVisibility(View.GONE);
                    } else {
                        viewHolder.rcyFlicker.setVisibility(View.VISIBLE);
                        // A new horizontal layout manager and flicker adapter are created on every
                        // bind, replacing whatever a recycled holder held.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        viewHolder.rcyFlicker.setLayoutManager(layoutManager);
                        HomePageListFlickerAdapter flickerAdapter = new HomePageListFlickerAdapter(mContext);
                        // Arrays.asList gives a fixed-size list backed by the split array as the
                        // flicker adapter's data.
                        flickerAdapter.setData(Arrays.asList(brightPointArr));
                        viewHolder.rcyFlicker.setAdapter(flickerAdapter);
                    }
                } else {
                    viewHolder.rcyFlicker.setVisibility(View.GONE);
                }
            }
        }
    }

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

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once at creation; the position and mOnItemClickLitener are both read at tap
            // time, so a listener set after the holder exists still fires.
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

    /**
     * Footer row: a plain item_recy_footview with nothing bound to it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
