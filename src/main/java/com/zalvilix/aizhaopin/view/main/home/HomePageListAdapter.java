/*
 * Binds job-search rows to a list and adds one footer row after them. getItemCount adds one to the
 * list size, getItemViewType marks the position equal to the list size as the footer, and
 * onCreateViewHolder inflates either a job row or the footer layout to match. onBindViewHolder
 * fills only job rows, turning each RowsBean into display text: address, education label, source,
 * distance, experience, company, salary, publish date and a horizontal list of highlight tags. Row
 * clicks go to the base class's item click listener with the clicked position.
 */
package com.zalvilix.aizhaopin.view.main.home;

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

public class HomePageListAdapter extends BaseRecyclerViewAdapter<SearchJobListBean.ItemBean.RowsBean> {

    private Context context;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 3; // 最后的加载

    public HomePageListAdapter(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // This is one extra slot for the footer: 5 rows give 6 items, and position 5 is the
        // footer. A null list gives 0, so no footer appears then.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mList.size(), right after the last row. With 3 rows, positions
        // 0 to 2 are normal and position 3 is the footer.
        if (position == mList.size())
            return TYPE_FOOTER;
        else
            return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL)
            return new ViewHolder(inflater.inflate(R.layout.item_home_job_list_rcy, parent, false));
        else if (viewType == TYPE_FOOTER)
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recy_footview, parent, false));
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's position equals mList.size(), so this check skips it and the footer keeps
        // its inflated layout unchanged.
        if (mList != null && position < mList.size()) {
            if (holder instanceof ViewHolder) {
                ViewHolder mHolder = (ViewHolder) holder;
                if(mHolder!=null) {
                    final SearchJobListBean.ItemBean.RowsBean bean = mList.get(position);
                    //职位名称
                    mHolder.tvName.setText(bean.getName());
                    //地址
                    String workAdr = bean.getWorkAddr();
                    // A null or empty address hides the view with GONE instead of showing blank
                    // text, so the row closes the gap.
                    if (!TextUtils.isEmpty(workAdr)) {
                        mHolder.tvAdr.setVisibility(View.VISIBLE);
                        mHolder.tvAdr.setText(workAdr);
                    } else {
                        mHolder.tvAdr.setVisibility(View.GONE);
                    }
                    //学历

                    int educationId = bean.getEducation();
                    String educStr = "";
                    // Maps the numeric education code to a label. Only codes 1, 2, 3, 6, 9, 12, 16
                    // and 20 have their own label; any other code, 0 included, falls to the
                    // default label.
                    switch (educationId) {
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
                        mHolder.tvEduc.setVisibility(View.VISIBLE);
                        mHolder.tvEduc.setText(educStr);
                    } else {
                        mHolder.tvEduc.setVisibility(View.GONE);
                    }
                    //来源
                    String from = bean.getSourceFrom();
                    // A null source becomes an empty suffix, so the text never shows the word
                    // null.
                    mHolder.tvFrom.setText("来源于" + (from == null ? "" : from));
                    //距离
                    String ditance = bean.getDistance();
                    // A null or empty distance shows a prompt to turn on location. Otherwise the
                    // value gets a km suffix, so "2.5" shows as "2.5km".
                    if (TextUtils.isEmpty(ditance)) {
                        mHolder.tvDistance.setText("请开启定位");
                    } else {
                        mHolder.tvDistance.setText(ditance + "km");
                    }
                    //工作经验
                    int exp = bean.getWorkLifeMax();
                    // A negative value hides the field and 0 shows the no-requirement label. For
                    // example, 3 shows 3 followed by the years-of-experience text.
                    if (exp >= 0) {
                        mHolder.tvLife.setVisibility(View.VISIBLE);
                        if (exp == 0) {
                            mHolder.tvLife.setText("工作经验不限");
                        } else {
                            mHolder.tvLife.setText(exp + "年" + "工作经验");
                        }
                    } else {
                        mHolder.tvLife.setVisibility(View.GONE);
                    }
                    //公司
                    mHolder.tvCompany.setText(bean.getEnterpriseInfoBO().getCompanyName());
                    int negotiable = bean.getIsNegotiate();
                    String price = "";
                    // An isNegotiate of 1 shows the negotiable label. Any other value joins the
                    // minimum and maximum salary strings, so "8" and "12" give "8-12K".
                    if (negotiable == 1) {
                        price = "面议";
                        mHolder.tvPrice.setText(price);
                    } else {
                        String sal_b = bean.getMonthSalaryMin();
                        String sal_e = bean.getMonthSalaryMax();
                        price = sal_b + "-" +
                                sal_e + "K";
                        mHolder.tvPrice.setText(price);
                    }
                    //时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyyMMddHHmmss");
                    SimpleDateFormat simpleFormat = new SimpleDateFormat(
                            "yyyy-MM-dd");
                    // publishTime is read as 14 digits in yyyyMMddHHmmss form and shown as
                    // yyyy-MM-dd. A string that fails to parse is logged, and the date text is
                    // cleared on this bind.
                    try {
                        Date d = simpleDateFormat.parse(bean.getPublishTime());
                        mHolder.tvDate.setText(simpleFormat.format(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        mHolder.tvDate.setText("");
                    }
                    //      职位闪光点
                    mHolder.rcyFlicker.setFocusableInTouchMode(false);
                    mHolder.rcyFlicker.requestFocus();
                    String flicker = bean.getBrightPoints();
                    if (TextUtils.isEmpty(flicker)) {
                        mHolder.rcyFlicker.setVisibility(View.GONE);
                    } else {
                        // Tags arrive as one comma-separated string, so "a,b,c" becomes three
                        // items. A string of only commas splits to an empty array and hides the
                        // list.
                        String[] flickerArr = flicker.split(",");
                        if (flickerArr == null || flickerArr.length == 0) {
                            mHolder.rcyFlicker.setVisibility(View.GONE);
                        } else {
                            mHolder.rcyFlicker.setVisibility(View.VISIBLE);
                            // Each bind builds a new horizontal layout manager and
                            // HomePageListFlickerAdapter for this row's tags. This keeps a
                            // recycled row from showing the tags of the job it displayed before.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mHolder.rcyFlicker.setLayoutManager(layoutManager);
                            HomePageListFlickerAdapter adapter = new HomePageListFlickerAdapter(mContext);
                            adapter.setData(Arrays.asList(flickerArr));
                            mHolder.rcyFlicker.setAdapter(adapter);
                        }
                    }

                }
            }
        }

    }

    /**
     * ButterKnife.bind fills these fields through HomePageListAdapter$ViewHolder_ViewBinding. The
     * click listener reports the holder's current position to the base class's item click listener
     * when one is set.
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
                        mOnItemClickLitener.onItemClick(view, getPosition());
                    }
                }
            });

        }
    }

    //底部刷新布局
    class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer shows its layout as inflated, and no data is ever bound to it.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
