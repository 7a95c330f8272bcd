/*
 * Full resume reply: a result code and one item. The item holds personal and current-job details,
 * expectations and the self-appraisal. It also holds three lists of summary rows, one each for
 * work, education and project entries. Several fields pack a code and a name into one
 * comma-separated string. Years are kept as four-digit text and several choices are raw int codes.
 * The list getters return the stored lists themselves, so changing them through a getter changes
 * this bean.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

/**
 * 简历详情：基本信息、求职意向、自我评价与三类经历
 */
public class ResumeDetailsBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * Every field is private with only a getter, so an instance exposes exactly what was filled in
     * when it was created.
     */
    public static class ItemBean {
        private String name;
        private String birthday; //出生年份 yyyy
        private String mobile;
        private String currentCompanyName;
        /**
         * The code comes before the comma and the display name after it, so callers split on the
         * first comma to get both parts. The same format holds for expectVocationAbility and
         * expectIndustry.
         */
        private String currentIndustry; //code,name
        /**
         * With birthday, this is a year only, so anything derived from it, like years of work, is
         * whole-year arithmetic done by the caller.
         */
        private String workYear; //开始工作年份 yyyy
        private String currentPosition;
        private String email;
        /**
         * sex, workStatus, isMarried and workType are stored as raw ints. Any mapping to text is
         * left to the screens that read them.
         */
        private int sex;
        private int workStatus;
        private int isMarried;
        private String domicile;
        private String households;
        /**
         * This is a plain int code. The grade in each education row is turned into text by
         * EducExperienceListAdapter.
         */
        private int grade; //最高学历
        private String selfAppraise;
        private String expectPosition;
        private String expectVocationAbility; //code,name
        private String expectIndustry; //code,name
        /**
         * Both salaries are kept as text, so any ranges or units stay exactly as the server wrote
         * them.
         */
        private String currentSalary;
        private String expectSalary;
        private String expectWorkAddr;
        private int workType;
        /**
         * Each list holds summary rows only. The full record of one entry comes in the matching
         * details bean.
         */
        private List<ApplicantWorkListBean> applicantWorkList;
        private List<ApplicantEducationListBean> applicantEducationList;
        private List<ApplicantProjectListBean> applicantProjectList;

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCurrentCompanyName() {
            return currentCompanyName;
        }

        public String getCurrentIndustry() {
            return currentIndustry;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getCurrentPosition() {
            return currentPosition;
        }

        public String getEmail() {
            return email;
        }

        public int getSex() {
            return sex;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public int getIsMarried() {
            return isMarried;
        }

        public String getDomicile() {
            return domicile;
        }

        public String getHouseholds() {
            return households;
        }

        public int getGrade() {
            return grade;
        }

        public String getSelfAppraise() {
            return selfAppraise;
        }

        public String getExpectPosition() {
            return expectPosition;
        }

        public String getExpectVocationAbility() {
            return expectVocationAbility;
        }

        public String getExpectIndustry() {
            return expectIndustry;
        }

        public String getCurrentSalary() {
            return currentSalary;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public String getExpectWorkAddr() {
            return expectWorkAddr;
        }

        public int getWorkType() {
            return workType;
        }

        public List<ApplicantWorkListBean> getApplicantWorkList() {
            return applicantWorkList;
        }

        public List<ApplicantEducationListBean> getApplicantEducationList() {
            return applicantEducationList;
        }

        public List<ApplicantProjectListBean> getApplicantProjectList() {
            return applicantProjectList;
        }

        /** 工作经历 */
        public static class ApplicantWorkListBean {
            /**
             * Compared with JobExperienceDetailsBean, this row adds code but leaves out the work
             * place and duty.
             */
            private String code;
            private String name; //公司
            private String position;
            private String startTime;
            private String endTime;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /** 教育经历 */
        public static class ApplicantEducationListBean {
            /**
             * Compared with EducExperienceDetailsBean, this row has the same fields plus code.
             */
            private String code;
            private String name; //学校
            private String major;
            /**
             * EducExperienceListAdapter.gradeName turns this into a name. A code outside its table
             * shows as empty text.
             */
            private int grade;
            private String startTime;
            private String endTime;

            public String getCode() {
                return code;
            }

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

        /** 项目经验 */
        public static class ApplicantProjectListBean {
            /**
             * Compared with ProjectExperienceDetailsBean, this row adds code but leaves out
             * workCode, description, duty and achievement.
             */
            private String code;
            private String projectName;
            private String companyName;
            private String positionName;
            private String startTime;
            private String endTime;

            public String getCode() {
                return code;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
