/*
 * Holds app-wide settings: the server base URL chosen by the IS_DEBUG switch, a replaceable debug
 * URL, the identity string used for request keys, a page size of 10 and fixed display labels for
 * marriage and job states. getUUID reads the saved login token through AzpApp and SharedPrefUtil,
 * so the application instance must exist before it is called.
 */
package com.zalvilix.aizhaopin.common.base;

import android.text.TextUtils;

import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.SystemInfo;

/**
 * 配置
 */
public class AppConstants {


    public static final String BASE_URL_RELEASE = "https://jobs.company.example/a/";
    /**
     * Not final, so setBaseUrlDebug can replace it at run time; getBaseUrlDebug returns whatever
     * was set last.
     */
    public static String BASE_URL_DEBUG = "http://192.168.31.109:9098/a/";
    public static final String CIPHERTEXT="ciphertext";
    public static final String PLAINTEXT="plaintext";

    /**
     * 是否调试
     */
    public final static boolean IS_DEBUG = false;


    /**
     * 根据版本 设置 基本路径
     */
    public static String getBaseUrl() {
        // IS_DEBUG is a compile-time constant; while it is false, a URL set through
        // setBaseUrlDebug is never returned here. The system property azp.baseUrl, when set,
        // takes the release URL's place.
        if (IS_DEBUG) {
            return getBaseUrlDebug();
        } else {
            return System.getProperty("azp.baseUrl", BASE_URL_RELEASE);
        }
    }

    /**
     * 调试用的基本路径
     */
    public static String getBaseUrlDebug() {
        return BASE_URL_DEBUG;
    }

    public static void setBaseUrlDebug(String baseUrl) {
        BASE_URL_DEBUG = baseUrl;
    }



    /**
     * 获取UUID：优先使用本地保存的token，否则使用设备伪ID
     */
    public static String getUUID(Boolean isMd5) {
        String tempUUID;
        // isMd5 is a boxed Boolean unboxed here, so callers must pass a non-null value. With true,
        // a non-empty saved token wins and an empty one falls back to the pseudo ID; with false
        // the token is never read.
        if (isMd5) {
            String token = SharedPrefUtil.getInstance(AzpApp.getInstance()).getString("token", "");
            if (TextUtils.isEmpty(token)) {
                tempUUID = SystemInfo.getUniquePsuedoID();
            } else {
                tempUUID = token;
            }
        } else {
            tempUUID = SystemInfo.getUniquePsuedoID();
        }
        return tempUUID;
    }

    /**
     * 分页数
     */
    public final static int pageSize = 10;

    public final static String MARRIAGE_STATE_1 = "已婚";
    public final static String MARRIAGE_STATE_2 = "未婚";
    public final static String MARRIAGE_STATE_3 = "保密";

    public final static String JOB_STATE_0 = "离职";

    public final static String JOB_STATE_1 = "在职，看看新机会";

    public final static String JOB_STATE_2 = "在职，急寻新工作";

    public final static String JOB_STATE_3 = "在职，暂无跳槽打算";

    public final static String JOB_STATE_4 = "上学中";


}
