/*
 * Shows an interview invite as a web page and lets the user accept or reject it. launch passes the
 * invite id, a relative page URL and the current reply state, and getLayoutId reads them back.
 * initView loads the page and labels the two buttons by that state, then creates the presenter. A
 * button tap sends the reply through the presenter. On success the screen posts an
 * InviteDetailUpdateEvent, shows a toast and closes.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AppConstants;
import com.zalvilix.aizhaopin.common.base.BaseActivity;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.AzpWebView;
import com.zalvilix.aizhaopin.entry.InviteDetailUpdateEvent;
import com.zalvilix.aizhaopin.entry.ResultInfoBean;

import org.greenrobot.eventbus.EventBus;

public class InviteDetailsActivity extends BaseActivity implements IInviteDetailView {

    /**
     * Reply codes sent to the server, 2 to accept and 3 to reject; operaType uses the same numbers
     * to choose the toast.
     */
    private static final String OPERA_TAKE = "2";
    private static final String OPERA_REJECT = "3";

    @BindView(R.id.wv_invite_details)
    AzpWebView webView;
    @BindView(R.id.btn_invite_details_take)
    Button btnTake;
    @BindView(R.id.btn_invite_details_reject)
    Button btnReject;

    private InviteDetailPresenter presenter;
    /**
     * Records which reply is in flight so onRequestUpdateInviteSuccess can pick the right message;
     * 0 means none.
     */
    private int operaType = 0;
    private String inviteId, jobUrl;
    /**
     * The invite's current reply state from the launcher; defaults to 0 when the extra is missing.
     */
    private int replyResult = 0;

    public static void launch(Context context, String inviteId, String jobUrl, int replyResult){
        Intent intent = new Intent(context, InviteDetailsActivity.class);
        // The invite id travels under the key "jobId", which getLayoutId must read back.
        intent.putExtra("jobId",inviteId);
        intent.putExtra("jobUrl",jobUrl);
        intent.putExtra("replyResult",replyResult);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        inviteId = getIntent().getStringExtra("jobId");
        jobUrl = getIntent().getStringExtra("jobUrl");
        replyResult = getIntent().getIntExtra("replyResult", 0);
        return R.layout.activity_invite_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarNavigationIcon(R.drawable.icon_left_arrow);
        setToolbarTitle(getString(R.string.string_invite_detail_title));

        if(!TextUtils.isEmpty(jobUrl)){
            jobUrl = AppConstants.getBaseUrl()+jobUrl;
            webView.loadUrl(jobUrl);
        }
        // State 1 keeps both actions live. States 2, 3 and 4 disable the accept button, show the
        // state text on it and turn the reject button into a back button. Any other value,
        // including the default 0, leaves the layout's own labels.
        switch (replyResult){
            case 1:
                btnReject.setText(getString(R.string.string_invite_detail_reject));
                btnTake.setText(getString(R.string.string_invite_detail_take));
                break;
            case 2:
                btnTake.setText(getString(R.string.string_invite_state_2));
                btnTake.setEnabled(false);
                btnTake.setBackgroundResource(R.drawable.btn_details_enable);
                btnReject.setText(getString(R.string.string_job_details_back));
                break;
            case 3:
                btnTake.setText(getString(R.string.string_invite_state_3));
                btnTake.setEnabled(false);
                btnTake.setBackgroundResource(R.drawable.btn_details_enable);
                btnReject.setText(getString(R.string.string_job_details_back));
                break;
            case 4:
                btnTake.setText(getString(R.string.string_invite_state_4));
                btnTake.setEnabled(false);
                btnTake.setBackgroundResource(R.drawable.btn_details_enable);
                btnReject.setText(getString(R.string.string_job_details_back));
                break;
        }

        // The presenter is created only here, so button taps and onDestroy rely on initView having
        // run.
        presenter = new InviteDetailPresenter(mContext, this);
    }

    @OnClick({R.id.btn_invite_details_take, R.id.btn_invite_details_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_details_take:
                operaType = 2;
                // A take tap always sends the accept request; in states 2 to 4 the button is
                // disabled, so the tap does not reach this point.
                presenter.requestUpdateInvite(inviteId,OPERA_TAKE);
                break;
            case R.id.btn_invite_details_reject:
                // The reject button sends a rejection only while the invite is still open (state
                // 1); in every other state it acts as back and closes the screen.
                if(replyResult == 1){
                    operaType = 3;
                    presenter.requestUpdateInvite(inviteId,OPERA_REJECT);
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRequestUpdateInviteSuccess(ResultInfoBean resultInfoBean) {
        // The event is posted before finishing so other screens that listen for it can refresh
        // their invite lists.
        EventBus.getDefault().post(new InviteDetailUpdateEvent());
        if(operaType == 2){
            ToastUtils.showToast(mContext, "已接受邀约");
        }else if(operaType == 3){
            ToastUtils.showToast(mContext, "已拒绝邀约");
        }
        // operaType is reset after the toast so a later success does not reuse the old message.
        operaType = 0;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the presenter as destroyed so replies that arrive after this point are not
        // delivered to the view.
        presenter.onDestroy();
    }

    @Override
    public void onNetError() {

    }
}
