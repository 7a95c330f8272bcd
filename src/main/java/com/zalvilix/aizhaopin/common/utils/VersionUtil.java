/*
 * Reads the installed versionName through the AzpApp instance, so no Context argument is needed;
 * an unknown package yields an empty string.
 */
package com.zalvilix.aizhaopin.common.utils;

import android.content.pm.PackageManager;

import com.zalvilix.aizhaopin.common.base.AzpApp;

public class VersionUtil {

    public static String getVersionName() {
        AzpApp app = AzpApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
