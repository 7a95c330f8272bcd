/*
 * Reply carrying one work-experience entry: a result code and an item with the company, position,
 * work place, start and end times, and duty text.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 工作经历详情
 */
public class JobExperienceDetailsBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private String name; //公司
        private String position; //职位
        private String address; //工作地点
        private String startTime; //yyyy-MM
        /**
         * Stored as text like startTime, so ordering or comparing dates is left to whoever reads
         * it.
         */
        private String endTime;
        private String duty; //工作职责

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getAddress() {
            return address;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDuty() {
            return duty;
        }
    }
}
