/*
 * Reply carrying one education entry: a result code and an item with the school, the major, the
 * level code, and the start and end times.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 教育经历详情
 */
public class EducExperienceDetailsBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private String name; //学校
        private String major; //专业
        /**
         * The level is a raw int code. Turning it into text is left to the caller.
         */
        private int grade; //学历
        private String startTime; //yyyy-MM
        private String endTime;

        public String getName() {
            return name;
        }

        public String getMajor() {
            return major;
        }

        public int getGrade() {
            return grade;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
