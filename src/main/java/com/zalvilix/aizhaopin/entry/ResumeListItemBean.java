/*
 * Reply listing the user's resumes: a result code and items, each with a resume code, a default
 * flag and a name.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

/**
 * 我的简历列表
 */
public class ResumeListItemBean {
    private int result;
    private List<ItemBean> item;

    public int getResult() {
        return result;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String code; //简历编码
        /**
         * An int flag rather than a boolean, so callers compare it with 1 to find the default
         * resume.
         */
        private int isDefault; //1-默认简历
        private String resumeName;

        public String getCode() {
            return code;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getResumeName() {
            return resumeName;
        }
    }
}
