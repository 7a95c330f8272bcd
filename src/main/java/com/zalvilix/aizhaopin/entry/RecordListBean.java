/*
 * Models a paged result whose records sit directly in a list. The top object carries an int result
 * plus total, pageSize and currentPage, and item holds a List of ItemBean, each with an optional
 * EnterpriseInfoBOBean. InviteListBean and SearchJobListBean keep paging fields and rows inside a
 * nested page object, but this bean keeps them on the top object, so code reading one shape cannot
 * be reused on the other without changes. Each method reads or writes its one field.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class RecordListBean {

    private int result;
    /**
     * total, pageSize and currentPage are independent. Total 45 with pageSize 20 gives three
     * pages, for example, but no field stores that count and nothing here computes it.
     */
    private int total;
    private int pageSize;
    private int currentPage;
    /**
     * Named item but typed as a List. The getter hands back the stored reference, so edits through
     * it change the bean, and it is null until set.
     */
    private List<ItemBean> item;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One record. It shares most fields with InviteListBean's rows but adds deliverTime and lacks
     * id, createTime and replyResult.
     */
    public static class ItemBean {

        private String workAddr;
        private String brightPoints;
        /**
         * The salary bounds are Strings, so compare them only after parsing; as text, "8000" sorts
         * after "12000".
         */
        private String monthSalaryMin;
        private String monthSalaryMax;
        private String url;
        private String publishTime;
        private int education;
        private String code;
        private String name;
        private int workLifeMin;
        private int workLifeMax;
        /**
         * A String, with no format enforced here.
         */
        private String deliverTime;
        private int isNegotiate;
        /**
         * An int here, unlike the String used in InviteListBean's rows.
         */
        private int enterpriseId;
        /**
         * Null until set, and holds only three company fields.
         */
        private EnterpriseInfoBOBean enterpriseInfoBO;

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getMonthSalaryMax() {
            return monthSalaryMax;
        }

        public void setMonthSalaryMax(String monthSalaryMax) {
            this.monthSalaryMax = monthSalaryMax;
        }

        public String getWorkAddr() {
            return workAddr;
        }

        public void setWorkAddr(String workAddr) {
            this.workAddr = workAddr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMonthSalaryMin() {
            return monthSalaryMin;
        }

        public void setMonthSalaryMin(String monthSalaryMin) {
            this.monthSalaryMin = monthSalaryMin;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBrightPoints() {
            return brightPoints;
        }

        public void setBrightPoints(String brightPoints) {
            this.brightPoints = brightPoints;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public int getWorkLifeMax() {
            return workLifeMax;
        }

        public void setWorkLifeMax(int workLifeMax) {
            this.workLifeMax = workLifeMax;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsNegotiate() {
            return isNegotiate;
        }

        public void setIsNegotiate(int isNegotiate) {
            this.isNegotiate = isNegotiate;
        }

        public int getWorkLifeMin() {
            return workLifeMin;
        }

        public void setWorkLifeMin(int workLifeMin) {
            this.workLifeMin = workLifeMin;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public EnterpriseInfoBOBean getEnterpriseInfoBO() {
            return enterpriseInfoBO;
        }

        public void setEnterpriseInfoBO(EnterpriseInfoBOBean enterpriseInfoBO) {
            this.enterpriseInfoBO = enterpriseInfoBO;
        }

        /**
         * Has the same three fields, with the same types, as SearchJobListBean's
         * EnterpriseInfoBOBean, but it is a separate class, so an instance of one cannot be
         * assigned to the other.
         */
        public static class EnterpriseInfoBOBean {

            private String companyName;
            private int companyType;
            private String companyStaffNum;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyStaffNum() {
                return companyStaffNum;
            }

            public void setCompanyStaffNum(String companyStaffNum) {
                this.companyStaffNum = companyStaffNum;
            }

            public int getCompanyType() {
                return companyType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }
        }
    }
}
