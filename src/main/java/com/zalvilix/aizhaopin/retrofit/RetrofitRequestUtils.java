/*
 * Request helpers shared by API calls. Two static methods add the common device and version fields
 * to a caller's body map, one with a device id and one with a token. A private handler turns a
 * BaseResultBean whose mode is plaintext into an object of the callback's recorded type and hands
 * it to onResponse.
 */
package com.zalvilix.aizhaopin.retrofit;

import android.os.Build;
import android.text.TextUtils;

import com.zalvilix.aizhaopin.common.base.AppConstants;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.DesUtils;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.utils.VersionUtil;
import com.zalvilix.aizhaopin.entry.BaseResultBean;
import com.zalvilix.aizhaopin.retrofit.Interceptor.ResultCallback;

import java.util.Map;

public class RetrofitRequestUtils {


    private static String TAG = "RetrofitRequestUtils";
    private static RetrofitRequestUtils instance;

    /**
     * Private so getInstance is the only way to create it; the first call builds the instance
     * lazily and later calls return that same one.
     */
    private RetrofitRequestUtils() {
        instance = this;
    }

    public static RetrofitRequestUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitRequestUtils();
        }
        return instance;
    }

    /**
     * Parses the ciphertext field with the app's Gson into callback.mType; any exception from
     * parsing or from onResponse itself is logged and swallowed, so onFailure is not called from
     * here.
     */
    private void onRequestOnNext(BaseResultBean result, ResultCallback callback) {
        String mode = result.getMode();
        try {
            if (TextUtils.equals(mode, "plaintext")) {
                String ciphertext = result.getCiphertext();
                callback.onResponse(AzpApp.getInstance().getGson().fromJson(ciphertext, callback.mType));
            } else {
                result.getCiphertext();
            }
        } catch (Exception e) {
            LogInfo.d(e.toString());
        }

    }


    /**
     * Writes into the given map and returns that same map; existing values under these keys are
     * overwritten. deviceId goes in as returned by getUUID(false), while the other three values
     * pass through ebotongEncrypto first.
     */
    public static Map<String, String> addPublicParam(DesUtils desUtils, Map<String, String> bodyParams) {
        bodyParams.put("deviceId", AppConstants.getUUID(false));
        bodyParams.put("device", desUtils.ebotongEncrypto("Android"));
        bodyParams.put("appVersion", desUtils.ebotongEncrypto("" + VersionUtil.getVersionName()));
        bodyParams.put("osVersion", desUtils.ebotongEncrypto(Build.VERSION.SDK_INT + ""));


        return bodyParams;
    }

    /**
     * Same fields as addPublicParam except that a token from getUUID(true) is added in place of
     * deviceId.
     */
    public static Map<String, String> addTokenPublicParam(DesUtils desUtils, Map<String, String> bodyParams) {
        bodyParams.put("token", AppConstants.getUUID(true));
        bodyParams.put("device", desUtils.ebotongEncrypto("Android"));
        bodyParams.put("appVersion", desUtils.ebotongEncrypto("" + VersionUtil.getVersionName()));
        bodyParams.put("osVersion", desUtils.ebotongEncrypto(Build.VERSION.SDK_INT + ""));
        return bodyParams;
    }

}
