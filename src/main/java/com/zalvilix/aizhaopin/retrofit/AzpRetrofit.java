/*
 * Lazily builds and caches one Retrofit whose converter is created with useToken false. It
 * rebuilds that instance whenever the configured base URL changes. create is synchronized, so
 * concurrent callers share one check and build. build is also used by AzpTokenRetrofit with
 * useToken true. Each build makes a new OkHttpClient with the log interceptor and an RxJava2 call
 * adapter.
 */
package com.zalvilix.aizhaopin.retrofit;

import com.zalvilix.aizhaopin.common.base.AppConstants;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.retrofit.Interceptor.LogInterceptor;
import com.zalvilix.aizhaopin.retrofit.converter.JsonConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 以设备 ID 为密钥的请求
 */
public class AzpRetrofit {
    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        // The cache is rebuilt when the base URL setting differs from the cached instance's, so a
        // switched server takes effect on the next create.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConstants.getBaseUrl())) {
            retrofit = build(false);
        }
        return retrofit.create(service);
    }

    static Retrofit build(boolean useToken) {
        return new Retrofit.Builder()
                .baseUrl(AppConstants.getBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new LogInterceptor()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new JsonConverterFactory(AzpApp.getInstance().getGson(), useToken))
                .build();
    }
}
