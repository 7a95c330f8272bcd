/*
 * One job-function category: a name and its sub list of code/name pairs. JobPickerView shows the
 * name in the left column and the sub names in the right.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

/**
 * job.json 中的一个职能大类及其子类
 */
public class JobJsonBean {
    private String name;
    private List<SubBean> sub;

    public String getName() {
        return name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean {
        /**
         * The picker reads only name, so the code is carried for whoever maps a pick back to its
         * entry.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
