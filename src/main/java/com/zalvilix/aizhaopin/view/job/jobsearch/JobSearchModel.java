/*
 * Builds an encrypted job-search request and hands the decoded result to an OnPresenterListener.
 * requestSearchJobList reads the login state from AzpApp and uses it to choose both the Retrofit
 * client (token or plain) and a matching DesUtils. It encrypts every field with that DesUtils,
 * adds the public parameters, then runs the call on the io scheduler. Results are delivered on the
 * main thread, where they become success, failure or error callbacks to the listener, which is
 * normally JobSearchPresenter.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
import com.zalvilix.aizhaopin.retrofit.AzpTokenRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class JobSearchModel {

    private static String TAG = JobSearchModel.class.getSimpleName();

    private OnPresenterListener presenterListener;
    private Context mContext;
    /**
     * Replaced on every request so it always matches the client chosen for that same request.
     */
    private DesUtils desUtils;

    public JobSearchModel(Context mContext, OnPresenterListener presenterListener) {
        this.mContext = mContext;
        this.presenterListener = presenterListener;
    }

    /**
     * An empty jobPlace is left out, while jobName is always sent as content; paging values are
     * sent as decimal text, e.g. pageLimit 20 becomes "20" before encryption.
     */
    public void requestSearchJobList(String jobPlace, String jobName, int pageStart,int pageLimit) {
        UserApi userApi = null;
        // The login check decides the client and the cipher helper together; the same check below
        // also picks the public parameter set.
        if (AzpApp.getInstance().isLogin()) {
            userApi = AzpTokenRetrofit.create(UserApi.class);
            desUtils = AzpApp.getInstance().newDesUtils(true);
        } else {
            userApi = AzpRetrofit.create(UserApi.class);
            desUtils = AzpApp.getInstance().newDesUtils(false);
        }

        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(jobPlace))
            params.put("workAddr", desUtils.ebotongEncrypto(jobPlace));
        params.put("content", desUtils.ebotongEncrypto(jobName));
        params.put("pageStart", desUtils.ebotongEncrypto(pageStart + ""));
        params.put("pageLimit", desUtils.ebotongEncrypto(pageLimit + ""));

        // Coordinates are sent only when both are nonzero and neither equals Double.MIN_VALUE;
        // e.g. longitude 116.4 with latitude 0 sends neither.
        double longitude  =  AzpApp.getInstance().getLongitude();
        double latitude  =  AzpApp.getInstance().getLatitude();
        if(longitude != 0 && latitude != 0)
        if(longitude != Double.MIN_VALUE  && latitude != Double.MIN_VALUE) {
            params.put("longitude",desUtils.ebotongEncrypto(longitude + ""));
            params.put("latitude",desUtils.ebotongEncrypto(latitude + ""));
        }

        // Public parameters are added after all request fields, using the same DesUtils; logged-in
        // requests get the token variant.
        params = (AzpApp.getInstance().isLogin()) ?
                RetrofitRequestUtils.addTokenPublicParam(desUtils, params) :
                RetrofitRequestUtils.addPublicParam(desUtils, params);
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // listeners may update views directly.
        userApi.requestSearchJobList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // The ciphertext field is parsed straight as JSON; any exception here,
                            // including a null result from Gson, is caught and reported as a data
                            // error.
                            SearchJobListBean data = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), SearchJobListBean.class);
                            // Only result 1001 counts as success; any other code goes to onFailure
                            // as its decimal text, e.g. 1002 becomes "1002".
                            if (data.getResult() == 1001) {
                                presenterListener.onRequestSearchJobListSuccess(data);
                            } else {

                                presenterListener.onFailure(data.getResult() + "");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport-level failures use the generic on_error string, distinct from
                        // the data error above, and the throwable is logged.
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callbacks from the model to its presenter, invoked on the main thread.
     */
    public interface OnPresenterListener {
        void onRequestSearchJobListSuccess(SearchJobListBean bean);

        void onFailure(int code, String msg);

        void onFailure(String msg);

        void onError(String msg);

    }
}
