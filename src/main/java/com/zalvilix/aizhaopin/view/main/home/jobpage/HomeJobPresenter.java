/*
 * Builds and sends the paged job-search request for HomeJobFragment and turns the reply into
 * IHomeJobView callbacks. Each parameter value goes through desUtils.ebotongEncrypto and then
 * RetrofitRequestUtils.addPublicParam before UserApi.requestSearchJobList is called. The call runs
 * on the io scheduler and reports on the Android main thread. The reply's ciphertext field is
 * parsed by Gson into SearchJobListBean and sent to the success or error callback. onDestroy sets
 * a flag that makes later replies be ignored, and isSlideToBottom is the scroll test the fragment
 * uses to decide when to load another page.
 */
package com.zalvilix.aizhaopin.view.main.home.jobpage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeJobPresenter {
    private static final String TAG = HomeJobPresenter.class.getSimpleName();
    /**
     * Obtained from AzpApp with false when the presenter is created, then reused for every
     * request.
     */
    private DesUtils desUtils = AzpApp.getInstance().newDesUtils(false);

    private Context mContext;
    private HomeJobModel model;
    private IHomeJobView view;

    /**
     * Set only by onDestroy and never cleared, so once it is set every later reply is dropped.
     */
    private boolean isActivityDestroy = false;

    public HomeJobPresenter(Context context, IHomeJobView view) {
        this.mContext = context;
        this.view = view;
        model = new HomeJobModel(mContext);
    }

    /**
     * 请求搜索列表数据
     */
    public void requestSearchJobList(String sortType, String workAddr, String companyCode, int pageNum, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // userCode is added only for a logged-in user; pageStart is the 1-based page number and
        // pageLimit the page size, both sent as text.
        if (AzpApp.getInstance().isLogin()) {
            map.put("userCode", desUtils.ebotongEncrypto(AzpApp.getInstance().getUserCode()));
        }
        map.put("workAddr", desUtils.ebotongEncrypto(workAddr));
        map.put("sortType", desUtils.ebotongEncrypto(sortType));
        map.put("pageStart", desUtils.ebotongEncrypto(pageNum + ""));
        map.put("pageLimit", desUtils.ebotongEncrypto(pageSize + ""));
        //经纬度
        double longitude = AzpApp.getInstance().getLongitude();
        double latitude = AzpApp.getInstance().getLatitude();
        // Coordinates are sent only when both are neither 0 nor Double.MIN_VALUE; otherwise the
        // request goes without them.
        if (longitude != 0 && latitude != 0 && longitude != Double.MIN_VALUE && latitude != Double.MIN_VALUE) {
            map.put("longitude", desUtils.ebotongEncrypto(longitude + ""));
            map.put("latitude", desUtils.ebotongEncrypto(latitude + ""));
        }

        AzpRetrofit.create(UserApi.class)
                .requestSearchJobList(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // Replies after onDestroy are dropped, so no callback reaches a destroyed
                        // fragment.
                        if (isActivityDestroy) {
                            return;
                        }
                        try {
                            SearchJobListBean jobListBean = AzpApp.getInstance().getGson()
                                    .fromJson(baseResultBean.getCiphertext(), SearchJobListBean.class);
                            // Only result code 1001 counts as success; any other code is passed to
                            // the view as the error text.
                            if (jobListBean.getResult() == 1001) {
                                view.onRequestSearchJobListSuccess(jobListBean);
                            } else {
                                view.onRequestSearchJobListError(jobListBean.getResult() + "");
                            }
                        } catch (Exception e) {
                            // Any exception in this block, including one thrown inside the success
                            // callback, ends in the generic data-error message.
                            view.onRequestSearchJobListError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActivityDestroy) {
                            return;
                        }
                        // Network or stream failures give the view the generic error string and
                        // are logged.
                        view.onRequestSearchJobListError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 判断获取滑动是否滚到了底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True once the visible extent plus the scroll offset reaches the total range; for
        // example, extent 800, offset 1200 and range 2000 give 2000 >= 2000. A list shorter than
        // the screen also counts as at the bottom, since its extent already covers the range.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public void onDestroy() {
        isActivityDestroy = true;
    }
}
