package com.zalvilix.aizhaopin.common.utils.updata;

/**
 * 版本比较
 */
public class CheckAppVersionMsg {

    /**
     * @param currentVersionCode 已安装的版本号
     * @param latestVer          最新版本号
     * @param forceVer           低于此版本号必须更新
     * @return 0：不更新 1：大版本更新 2：强制更新
     */
    public static int isForceUpDate(int currentVersionCode, int latestVer, int forceVer) {
        if (currentVersionCode < forceVer) {
            return 2;
        }
        if (currentVersionCode < latestVer) {
            return 1;
        }
        return 0;
    }
}
