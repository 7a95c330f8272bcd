/*
 * Static helpers for device and package details: a name-based ID from build fields, the installed
 * version code, the CHANNEL manifest value and the display metrics.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.nio.charset.Charset;
import java.util.UUID;

public class SystemInfo {

    /**
     * 由设备信息得出的伪 ID，每次相同
     */
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes hashes the joined fields with MD5, so the result depends only on these
        // build properties and stays the same across reinstalls.
        return UUID.nameUUIDFromBytes(device.getBytes(Charset.forName("UTF-8"))).toString();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 渠道名：清单 meta-data CHANNEL
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle gives "". A bundle without CHANNEL gives the text "null"
            // from String.valueOf, and a numeric value comes back as its string form.
            return info.metaData == null ? "" : String.valueOf(info.metaData.get("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static DisplayMetrics getDeviceDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
