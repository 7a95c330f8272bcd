/*
 * Holds a version-check reply: a result code and one item. The item carries a download URL, the
 * latestVer and forceVer numbers, the version notes as separate lines, and a display version name.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class AndroidVersionBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * The int fields latestVer and forceVer hold numbers, while versionName is kept as text.
     */
    public static class ItemBean {
        private String downloadUrl;
        private int latestVer;
        private int forceVer;
        private List<String> versionContent;
        private String versionName;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getLatestVer() {
            return latestVer;
        }

        public int getForceVer() {
            return forceVer;
        }

        public List<String> getVersionContent() {
            return versionContent;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
