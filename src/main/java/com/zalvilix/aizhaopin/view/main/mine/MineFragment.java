/*
 * Shows the signed-in user's profile summary (avatar, name, current position and a
 * resume-completeness score) and routes taps to the login, resume or logout flows. A MinePresenter
 * created with each view asks the model for personal info whenever the fragment resumes, or is
 * unhidden while logged in, and the result comes back through onRequestPersonalInfoSuccess. Login
 * state is read from AzpApp at every decision point rather than cached here. The view fields are
 * set only between ButterKnife binding in onCreateView and unbinding in onDestroyView, so the
 * presenter is flagged destroyed first to keep late results from reaching them.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.widget.dialog.MakeSureDialog;
import com.zalvilix.aizhaopin.entry.PersonalInfoBean;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;
import com.zalvilix.aizhaopin.view.resume.myresume.MyResumeActivity;

public class MineFragment extends Fragment implements IMineView {

    @BindView(R.id.iv_mine_head_img)
    ImageView ivMineHeadImg;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.seek_resume_score)
    SeekBar seekScore;
    @BindView(R.id.tv_mine_job)
    TextView tvMineJob;
    @BindView(R.id.tv_mine_resume)
    TextView tvMineResume;
    @BindView(R.id.lly_mine_resume)
    LinearLayout llyMineResume;
    @BindView(R.id.lly_mine_exit)
    LinearLayout llyMineExit;
    @BindView(R.id.lly_mine_psw)
    LinearLayout llyMinePsw;
    @BindView(R.id.lly_mine_evaluating)
    LinearLayout llyMineEvaluating;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to null the bound view
     * fields.
     */
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG="MineFragment";
    /**
     * A new one is made in every onCreateView, and the previous one is only flagged destroyed, not
     * reused.
     */
    private MinePresenter presenter;
    private String mParam1;
    private String mParam2;

    /**
     * Packs both strings into the argument Bundle, which Android keeps when the fragment is
     * re-created; onCreate reads them back into mParam1 and mParam2.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view gets a fresh presenter that reports back to this fragment as its
        // IMineView; onResume and onHiddenChanged rely on it being set here.
        presenter=new MinePresenter(getContext(),this);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills the @BindView fields, which stay null until this runs, so initView must come after
        // it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the user may have logged in or out in LoginActivity
        // while this screen was paused: logged out shows the login/register prompt and hides the
        // exit row, logged in shows the row and reloads the profile.
        if (!AzpApp.getInstance().isLogin()){
            tvMineResume.setText("请登录/注册");
            llyMineExit.setVisibility(View.GONE);
        }else {
            llyMineExit.setVisibility(View.VISIBLE);
            presenter.requestPersonalInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume, so becoming visible again refreshes
        // the profile here, but only when logged in; being hidden does nothing.
        if (!hidden){
            if (AzpApp.getInstance().isLogin()){
                presenter.requestPersonalInfo();
            }
        }
    }

    private void initView(){
        // The seek bar only displays the resume score; disabling it stops the user from dragging
        // it.
        seekScore.setEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPersonalInfoSuccess(PersonalInfoBean bean) {
        // A null bean leaves whatever is currently displayed untouched.
        if (bean==null){
            return;
        }
        // One score drives both widgets: a score of 80 gives text ending in "80%" and a bar
        // progress of 80.
        tvMineResume.setText("简历完整度："+bean.getScore()+"%");
        seekScore.setProgress(bean.getScore());
        // Glide shows the default avatar until the head portrait has loaded.
        Glide.with(getContext()).load(bean.getHeadPortrait()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_avatar)).into(ivMineHeadImg);
        tvMineJob.setText(bean.getCurrentPosition());
        tvMineName.setText(bean.getResumeName());
    }

    @Override
    public void onFailure(String message) {
        presenter.requestPersonalInfo();
    }

    /**
     * One handler for all six clickable views, dispatched by id: the head image and the resume
     * text only act when logged out, and the resume row opens either the resume screen or login
     * depending on login state.
     */
    @OnClick({R.id.iv_mine_head_img, R.id.tv_mine_resume, R.id.lly_mine_resume, R.id.lly_mine_exit, R.id.lly_mine_psw, R.id.lly_mine_evaluating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head_img:
                goLogin();
                break;
            case R.id.tv_mine_resume:
                if (!AzpApp.getInstance().isLogin()){
                    LoginActivity.launch(getActivity());
                }
                break;
            case R.id.lly_mine_resume:
                if (AzpApp.getInstance().isLogin()){
                    MyResumeActivity.launch(getContext());
                }else {
                    LoginActivity.launch(getActivity());
                }
                break;
            case R.id.lly_mine_exit:
                exitAccount();
                break;
            case R.id.lly_mine_psw:
                break;
            case R.id.lly_mine_evaluating:
                break;
        }
    }

    /**
     * A logged-out user is sent to login instead of seeing the confirmation dialog.
     */
    private void exitAccount(){
        if (!AzpApp.getInstance().isLogin()){
            LoginActivity.launch(getActivity());
            return;
        }
        MakeSureDialog dialog=new MakeSureDialog();
        dialog.setContent(getString(R.string.string_ensuere_exit));
        dialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
            @Override
            public void onSureClick() {
                // The token is overwritten and committed before any navigation, so the change is
                // persisted even though the host activity is finished a few lines later.
                SharedPrefUtil preferences = SharedPrefUtil.getInstance(AzpApp.getInstance());
                preferences.putString("token", "");
                preferences.commit();
                // Resets the profile widgets to their logged-out look, so no stale profile is
                // shown if this fragment is seen again.
                tvMineResume.setText("请登录/注册");
                llyMineExit.setVisibility(View.GONE);
                tvMineName.setText("");
                seekScore.setProgress(0);
                ivMineHeadImg.setImageResource(R.mipmap.icon_default_avatar);
                LoginActivity.launch(getActivity());
                // Finishing the host activity leaves LoginActivity as the visible screen.
                getActivity().finish();
            }
            @Override
            public void onCancelClick() {
            }
        });
        // Shown through the activity's platform FragmentManager with an empty tag.
        dialog.show(getActivity().getFragmentManager(),"");
    }
    /**
     * Returns early when already logged in, so tapping the avatar leads to login only for
     * logged-out users.
     */
    private void goLogin(){
        if (AzpApp.getInstance().isLogin()){
            return;
        }
        LoginActivity.launch(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Flagging the presenter before unbinding means a response that arrives later is dropped
        // in MinePresenter instead of touching views that unbind is about to null.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
