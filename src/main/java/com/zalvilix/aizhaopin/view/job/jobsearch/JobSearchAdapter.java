/*
 * Binds job search rows into a list and adds one footer row after the last job. Each normal row
 * turns a RowsBean into text: name, address, education from a numeric code, source, distance,
 * experience, company, salary or a negotiable mark, publish date, and a horizontal list of
 * comma-separated points. A click on a row sends its position to the listener held by
 * BaseRecyclerViewAdapter. The footer is inflated but never bound or clickable.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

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
import com.zalvilix.aizhaopin.view.main.home.adapter.HomePageListFlickerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class JobSearchAdapter extends BaseRecyclerViewAdapter<SearchJobListBean.ItemBean.RowsBean> {

    /**
     * View type tags; getItemViewType and onCreateViewHolder only need them to differ.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 3;

    private Context context;

    public JobSearchAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    /**
     * With 10 rows the count is 11 and position 10 is the footer; a null list gives 0 and no
     * footer.
     */
    @Override
    public int getItemCount() {
        // one extra row for the footer
        return null == mList ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Normal rows use the base class inflater, while the footer inflates from mContext.
        if (viewType == TYPE_NORMAL) {
            return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's position equals mList.size(), so it fails this check and keeps its layout
        // as inflated.
        if (mList != null && position < mList.size()) {

            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                if (viewHolder != null) {
                    SearchJobListBean.ItemBean.RowsBean bean = mList.get(position);
                    viewHolder.tvName.setText(bean.getName());
                    String workAdr = bean.getWorkAddr();
                    // Visibility is set in both branches because holders are recycled and would
                    // otherwise keep the previous job's state.
                    if (!TextUtils.isEmpty(workAdr)) {
                        viewHolder.tvAdr.setVisibility(View.VISIBLE);
                        viewHolder.tvAdr.setText(workAdr);

                    } else {
                        viewHolder.tvAdr.setVisibility(View.GONE);

                    }
                    // Education is a numeric code; any code not listed below, such as 0, shows
                    // 学历不限.
                    int eduType = bean.getEducation();
                    String educT = "";
                    switch (eduType) {
                        case 1:
                            educT = "小学";
                            break;
                        case 2:
                            educT = "初中";
                            break;
                        case 3:
                            educT = "高中";
                            break;
                        case 6:
                            educT = "中专";
                            break;
                        case 9:
                            educT = "大专";
                            break;
                        case 12:

                            educT = "本科 ";
                            break;
                        case 16:
                            educT = "硕士";
                            break;
                        case 20:
                            educT = "博士";
                            break;
                        default:
                            educT = "学历不限";
                            break;
                    }
                    if (!TextUtils.isEmpty(educT)) {
                        viewHolder.tvEduc.setVisibility(View.VISIBLE);
                        viewHolder.tvEduc.setText(educT);
                    } else {
                        viewHolder.tvEduc.setVisibility(View.GONE);
                    }

                    String sourecFrom = bean.getSourceFrom();
                    // A null source shows only the 来源于 prefix.
                    viewHolder.tvFrom.setText("来源于" + (sourecFrom == null ? "" : sourecFrom));
                    String distance = bean.getDistance();
                    // A job with no distance asks the user to turn on location; otherwise e.g. 3.5
                    // shows as 3.5km.
                    if (TextUtils.isEmpty(distance)) {
                        viewHolder.tvDistance.setText("请开启定位");
                    } else {
                        viewHolder.tvDistance.setText(distance + "km");
                    }

                    // Negative experience hides the label, 0 shows 工作经验不限, and e.g. 3 shows
                    // 3年工作经验.
                    int life = bean.getWorkLifeMax();
                    if (life >= 0) {
                        viewHolder.tvLife.setVisibility(View.VISIBLE);
                        if (life  == 0) {
                            viewHolder.tvLife.setText("工作经验不限");
                        } else {
                            viewHolder.tvLife.setText(life + "年工作经验");
                        }
                    } else {
                        viewHolder.tvLife.setVisibility(View.GONE);
                    }

                    // getEnterpriseInfoBO must be non-null for each row, or binding throws here.
                    viewHolder.tvCompany.setText(bean.getEnterpriseInfoBO().getCompanyName());

                    int isNego = bean.getIsNegotiate();
                    // isNegotiate 1 shows 面议. Any other value shows the range, e.g. 8 and 12 give
                    // 8-12K.
                    if (isNego == 1) {
                        viewHolder.tvPrice.setText("面议");
                    } else {
                        String minPrice = bean.getMonthSalaryMin();
                        String maxPrice = bean.getMonthSalaryMax();
                        viewHolder.tvPrice.setText(minPrice + "-" + maxPrice + "K");
                    }

                    // publishTime is read as yyyyMMddHHmmss and shown as yyyy-MM-dd. If parsing
                    // fails, tvDate is cleared, not left with the holder's previous row's date.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = format1.parse(bean.getPublishTime());
                        viewHolder.tvDate.setText(format2.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        viewHolder.tvDate.setText("");
                    }

                    // Points are split on commas, so a,b gives two entries. A string of only
                    // commas splits to an empty array and hides the list.
                    String benefitStr = bean.getBrightPoints();
                    if (TextUtils.isEmpty(benefitStr)) {
                        viewHolder.rcyFlicker.setVisibility(View.GONE);
                    } else {
                        String[] benefitArr = benefitStr.split(",");
                        if(benefitArr==null||benefitArr.length==0){
                            viewHolder.rcyFlicker.setVisibility(View.GONE);
                        }else{
                            viewHolder.rcyFlicker.setVisibility(View.VISIBLE);
                            // Each bind sets a new horizontal layout manager and adapter, so a
                            // recycled row never shows the previous job's points.
                            LinearLayoutManager lean = new LinearLayoutManager(mContext);
                            lean.setOrientation(LinearLayoutManager.HORIZONTAL);
                            viewHolder.rcyFlicker.setLayoutManager(lean);
                            HomePageListFlickerAdapter flickerAdapter = new HomePageListFlickerAdapter(mContext);
                            flickerAdapter.setData(Arrays.asList(benefitArr));
                            viewHolder.rcyFlicker.setAdapter(flickerAdapter);
                        }
                    }

                }
                return;
            }
        }
    }

    /**
     * Row holder whose fields are filled by JobSearchAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The whole row is clickable and reports getPosition() to the listener; the activity
            // uses it as an index into getData().
            view.setOnClickListener(new View.OnClickListener() {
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
     * Holds only the footer layout, with no fields and no click listener.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
