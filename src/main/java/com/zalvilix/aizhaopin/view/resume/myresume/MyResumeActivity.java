/*
 * Screen that lists the user's resumes and lets them open, add or delete one. It creates a
 * MyResumePresenter that does the network work and reports back through the IMyResumeView
 * callbacks on the main thread. The list reloads on every onResume, on pull-to-refresh and after a
 * successful delete, each time through refreshData, and every reply or failure stops the refresh
 * spinner. Tapping a row edits that resume, and long-pressing offers deletion behind a
 * confirmation dialog. The add button is capped by the number of rows shown.
 */
package com.zalvilix.aizhaopin.view.resume.myresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.MakeSureDialog;
import com.zalvilix.aizhaopin.common.widget.dialog.OneMessageSelectDialog;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;
import com.zalvilix.aizhaopin.entry.ResumeListItemBean;
import com.zalvilix.aizhaopin.view.resume.add.ResumeNewActivity;

import java.util.ArrayList;
import java.util.List;

public class MyResumeActivity extends BaseActivity implements IMyResumeView {

    @BindView(R.id.lly_my_resume_new)
    LinearLayout llyMyResumeNew;
    @BindView(R.id.lly_my_resume_up)
    LinearLayout llyMyResumeUp;
    @BindView(R.id.recycler_resume)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_my_resume)
    PullToRefreshView mRefreshView;

    private ResumeListAdapter mAdapter;
    private List<ResumeListItemBean.ItemBean> resumeData;
    private MyResumePresenter presenter;
    private boolean isRefresh = true;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyResumeActivity.class));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must come first, because every @BindView field used below is null until this
        // call fills it from the activity's views.
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_my_resume_title));

        presenter = new MyResumePresenter(mContext, this);
        mAdapter = new ResumeListAdapter(mContext);
        mAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row's code, so the next screen works on that resume; the add
                // button below passes null instead.
                ResumeNewActivity.launch(mContext, mAdapter.getItem(position).getCode());
            }
        });
        mAdapter.setOnItemLongClickLitener(new BaseRecyclerViewAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The bean is captured at press time, so the delete targets the row that was
                // pressed even if a reload replaces the list while the dialogs are open.
                final ResumeListItemBean.ItemBean bean = mAdapter.getItem(position);
                OneMessageSelectDialog dialog = new OneMessageSelectDialog();
                List<String> contents = new ArrayList<>();
                contents.add("删除");
                dialog.setContent(contents);
                dialog.setOnSelectListener(new OneMessageSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelectResult(int index, String content, String value) {
                        // The switch matches on the option's text, so the case label must stay
                        // identical to the string added to contents above.
                        switch (content){
                            case "删除":
                                MakeSureDialog makeSureDialog = new MakeSureDialog();
                                makeSureDialog.setContent("确认删除该简历？");
                                makeSureDialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
                                    @Override
                                    public void onSureClick() {
                                        // Only a confirmed delete reaches the server, with the
                                        // string "3" sent as the resume state. The list is then
                                        // reloaded from onRequestDeleteResumeSuccess rather than
                                        // edited locally.
                                        presenter.requestDeleteResume(bean.getCode(), "3");
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }
                                });
                                makeSureDialog.show(getFragmentManager(), "");
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
            }
        });
        resumeData = new ArrayList<>();
        mRefreshView.setColorSchemeResources(R.color.color_666666);
        // 刷新配置
        mRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts on an empty list, so the first layout shows no rows until the first
        // reply replaces it through setData.
        mAdapter.setData(resumeData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up resumes created or edited in the screen launched from this
        // one, since returning to this screen resumes the activity.
        refreshData();

    }

    /**
     * Starts a new list, sends the list request and shows the spinner. The adapter keeps showing
     * the old list until the reply replaces it. The spinner is stopped by either the success or
     * the error callback.
     */
    private void refreshData() {
        isRefresh = true;
        resumeData = new ArrayList<>();
        presenter.requestResumeList();
        mRefreshView.setRefreshing(true);
    }

    @OnClick({R.id.lly_my_resume_new, R.id.lly_my_resume_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_my_resume_new:
                // The cap counts the rows the adapter currently shows: with 10 resumes listed the
                // toast appears and no screen opens, while with 9 the add screen opens.
                if (mAdapter.getItemCount() >= 10) {
                    ToastUtils.showToast(mContext, "简历数量已经达到上限");
                    return;
                }
                ResumeNewActivity.launch(mContext, null);
                break;
            case R.id.lly_my_resume_up:
                // Uploading is not offered here; the user is only told to upload from a computer.
                ToastUtils.showToast(mContext, "请在电脑端上传");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestResumeListSuccess(ResumeListItemBean resumeListItemBean) {
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
        // A null reply leaves the current list untouched. Any list, an empty one too, becomes both
        // resumeData and the adapter's data, so a deleted last resume leaves the screen.
        if (resumeListItemBean != null) {
            resumeData = resumeListItemBean.getItem() != null ? resumeListItemBean.getItem()
                    : new ArrayList<ResumeListItemBean.ItemBean>();
            mAdapter.setData(resumeData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDeleteResumeSuccess(ResultInfoBean resultInfoBean) {
        ToastUtils.showToast(mContext, "删除成功");
        // Reloading after the toast makes the list reflect the server's state rather than removing
        // the row locally.
        refreshData();
    }

    @Override
    public void onNetError() {
        // A failed load or delete only stops the spinner and leaves the rows on screen as they
        // were; any toast comes from the presenter.
        if (mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the presenter drops late replies, so a request still in flight cannot call
        // back into a finished screen.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view ID bound above.
        return R.layout.activity_my_resume;
    }
}
