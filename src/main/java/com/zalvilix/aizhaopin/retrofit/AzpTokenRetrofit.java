/*
 * Uses the same caching as AzpRetrofit, but keeps its own static instance built with useToken true
 * so responses go through the token converter. The two caches are separate, and each one rebuilds
 * when the base URL changes.
 */
package com.zalvilix.aizhaopin.retrofit;

import com.zalvilix.aizhaopin.common.base.AppConstants;

import retrofit2.Retrofit;

/**
 * 已登录时以 token 为密钥的请求
 */
public class AzpTokenRetrofit {
    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConstants.getBaseUrl())) {
            retrofit = AzpRetrofit.build(true);
        }
        return retrofit.create(service);
    }
}
