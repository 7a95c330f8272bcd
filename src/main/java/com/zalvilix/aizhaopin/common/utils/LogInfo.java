/*
 * Static wrappers over android.util.Log that print only when AppConstants.IS_DEBUG is true; the
 * overloads without a tag use "azp".
 */
package com.zalvilix.aizhaopin.common.utils;

import android.util.Log;

import com.zalvilix.aizhaopin.common.base.AppConstants;

/**
 * 日志，仅调试版输出
 */
public class LogInfo {
    private static final String TAG = "azp";

    public static void d(String msg) {
        if (AppConstants.IS_DEBUG) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (AppConstants.IS_DEBUG) Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (AppConstants.IS_DEBUG) Log.i(tag, msg);
    }
}
