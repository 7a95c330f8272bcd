/*
 * Fetches the home screen's carousel images and the app-version record from the server, and
 * reports each outcome to the one OnPresenterListener given at construction. Each request builds a
 * string map and hands it, with the shared desUtils, to RetrofitRequestUtils.addPublicParam. It
 * subscribes on the RxJava io scheduler and observes on the Android main thread, so every listener
 * call happens on the UI thread. The reply's ciphertext field is parsed with the app's Gson into a
 * typed bean, and the bean's result code picks the success or the failure callback. The two
 * requests share only desUtils, the context and the listener, and can be called in any order.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.content.Context;
import android.util.Log;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.entry.AndroidVersionBean;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;
import com.zalvilix.aizhaopin.retrofit.AzpRetrofit;
import com.zalvilix.aizhaopin.retrofit.RetrofitRequestUtils;
import com.zalvilix.aizhaopin.retrofit.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页数据
 */

public class HomeModel {
    private Context mContext;
    private static String TAG = "HomeModel";
    private OnPresenterListener presenterListener;
    /**
     * Built once per model from AzpApp with a false flag. It is used both for the public request
     * parameters and for encrypting the channel value.
     */
    private DesUtils desUtils;

    public HomeModel(Context context, OnPresenterListener presenterListener) {
        this.desUtils = AzpApp.getInstance().newDesUtils(false);
        this.mContext = context;
        this.presenterListener = presenterListener;
    }

    /**
     * 请求轮播图
     */
    public void requestCarouselMap() {
        // The carousel request adds no fields of its own, so the map stays empty until
        // addPublicParam fills in the common parameters.
        Map<String, String> map = new HashMap<>();
        AzpRetrofit.create(UserApi.class).requestCarouselMap(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    // The Disposable is not kept, so results of a running request still arrive.
                    // The presenter drops late ones with its own flag.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            // Any exception here lands in the catch and is reported as a data
                            // error instead of reaching the subscriber's onError. For example,
                            // malformed JSON, or a null ciphertext that makes Gson return a null
                            // bean and then fails on getResult.
                            CarouselMapBean carouselMapBean = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), CarouselMapBean.class);
                            // Only result 1001 goes to the success callback. Any other code is
                            // passed to onFailure as its decimal text, e.g. 1002 becomes "1002".
                            if (carouselMapBean.getResult() == 1001) {
                                presenterListener.onRequestCarouselMapSuccess(carouselMapBean);
                            } else {
                                presenterListener.onFailure(carouselMapBean.getResult() + "");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 版本更新
     */
    public void requestAndroidVersion(String channel) {
        Map<String, String> map = new HashMap<>();
        // The channel is passed through ebotongEncrypto before it goes into the map, so the server
        // receives the encrypted form.
        map.put("channel", desUtils.ebotongEncrypto(channel));
        AzpRetrofit.create(UserApi.class).requestAndroidVersion(RetrofitRequestUtils.addPublicParam(desUtils, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        try {
                            AndroidVersionBean bean = AzpApp.getInstance().getGson().fromJson(baseResultBean.getCiphertext(), AndroidVersionBean.class);
                            // Same rule as the carousel reply: 1001 goes to the version callback,
                            // and any other code goes to onFailure as text.
                            if (bean.getResult() == 1001) {
                                presenterListener.onRequestAndroidVersionSuccess(bean);
                            } else {
                                presenterListener.onFailure(bean.getResult() + "");
                            }
                        } catch (Exception e) {
                            presenterListener.onError(mContext.getString(R.string.on_net_data_error));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        presenterListener.onError(mContext.getString(R.string.on_error));
                        Log.e(TAG, "requestSearchJobList onError" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks from the model to its owner. The model calls the single-argument onFailure and
     * never the two-argument one.
     */
    public interface OnPresenterListener {
        //请求轮播图
        void onRequestCarouselMapSuccess(CarouselMapBean bean);

        //版本更新
        void onRequestAndroidVersionSuccess(AndroidVersionBean bean);

        void onFailure(int code, String errorInfo);

        void onFailure(String errorInfo);

        void onError(String errorInfo);

    }
}
