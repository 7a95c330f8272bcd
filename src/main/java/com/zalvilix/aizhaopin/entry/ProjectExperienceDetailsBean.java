/*
 * Reply carrying one project-experience entry: a result code and an item with the project and role
 * names, the owning company and work-experience code, the start and end times, and three free-text
 * fields.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 项目经验详情
 */
public class ProjectExperienceDetailsBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private String projectName;
        private String positionName; //担任职务
        /**
         * This field and workCode together match the company name and work-experience code that
         * CompanyNameListBean packs into one string.
         */
        private String companyName; //所属公司
        private String workCode; //所属工作经历编码
        private String startTime; //yyyy-MM
        private String endTime;
        private String description; //项目描述
        private String duty; //项目职责
        private String achievement; //项目业绩

        public String getProjectName() {
            return projectName;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkCode() {
            return workCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDescription() {
            return description;
        }

        public String getDuty() {
            return duty;
        }

        public String getAchievement() {
            return achievement;
        }
    }
}
