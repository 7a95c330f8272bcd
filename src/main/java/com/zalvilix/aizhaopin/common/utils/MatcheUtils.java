/*
 * Input checks backed by precompiled regular expressions; null input returns false instead of
 * throwing.
 */
package com.zalvilix.aizhaopin.common.utils;

import java.util.regex.Pattern;

public class MatcheUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits. "13812345678" passes, while
     * "12812345678" and 10-digit numbers fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PSD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * 大陆 11 位手机号
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 密码：6 到 16 位字母或数字
     */
    public static boolean ispsd(String psd) {
        return psd != null && PSD.matcher(psd).matches();
    }
}
