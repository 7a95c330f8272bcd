/*
 * Models a three-level nested result. The top object holds an int result code, a message string
 * and one ItemBean. The ItemBean holds paging counters and a list of RowsBean, and each RowsBean
 * holds one EnterpriseInfoBean. Data is read downward through getters, as in
 * getItem().getRows().get(0).getEnterpriseInfo().getCompanyName(), and each link in that chain is
 * null until its setter runs, so callers walking it must check every step. Every accessor reads or
 * writes exactly one field and computes nothing.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class InviteListBean {

    /**
     * Defaults to 0 when never set, and no value is given a meaning by the code here.
     */
    private int result;
    /**
     * A single object rather than a list, holding the page of rows, or null if never set.
     */
    private ItemBean item;
    /**
     * Free text stored beside result, with no method here reading it.
     */
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * Static nested, so it can be created without an InviteListBean instance; it holds one page of
     * rows together with the counters describing it.
     */
    public static class ItemBean {

        /**
         * The four counters are independent ints that nothing here ties together. With total 45
         * and pageSize 20, for example, pageTotal would have to be set to 3 by the caller, and
         * this class keeps whatever value it is given.
         */
        private int currentPage;
        private int pageSize;
        private int pageTotal;
        private int total;
        /**
         * getRows returns this same list reference and setRows stores the given one, so changes
         * made through either side show up in the bean. The list is null until set.
         */
        private List<RowsBean> rows;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row. It mixes int fields (education, isNegotiate, replyResult, id and the work life
         * bounds) with String fields, so string values that look numeric need parsing before any
         * arithmetic.
         */
        public static class RowsBean {

            /**
             * workLifeMax and workLifeMin are stored separately, with no check that the minimum
             * does not exceed the maximum. As primitive ints they cannot be null, so 0 cannot be
             * told apart from a value never set.
             */
            private int workLifeMax;
            private String code;
            private String brightPoints;
            private String workAddr;
            /**
             * Stored as a raw int; nothing here maps its values to meanings, and an unset field
             * reads as 0.
             */
            private int education;
            private String name;
            /**
             * An int rather than a boolean, and no code here maps its values.
             */
            private int isNegotiate;
            /**
             * Both salary bounds are Strings, and comparing them as text orders them character by
             * character. "9000" sorts after "10000" because '9' is greater than '1', so parse them
             * to numbers before comparing.
             */
            private String monthSalaryMin;
            private String monthSalaryMax;
            /**
             * publishTime and createTime are plain Strings, with no parsing or format enforced
             * here.
             */
            private String publishTime;
            private int workLifeMin;
            private String createTime;
            /**
             * A String here, while RecordListBean and SearchJobListBean hold enterpriseId as an
             * int, so values passed between these beans need conversion.
             */
            private String enterpriseId;
            /**
             * An int, separate from the String code field; neither is checked for uniqueness.
             */
            private int id;
            /**
             * An int defaulting to 0, and not present in the row types of RecordListBean or
             * SearchJobListBean.
             */
            private int replyResult;
            private String url;
            /**
             * Null until set. It is named enterpriseInfo here but enterpriseInfoBO in the other
             * two list beans, and its type carries a much fuller set of company fields than
             * theirs.
             */
            private EnterpriseInfoBean enterpriseInfo;

            public EnterpriseInfoBean getEnterpriseInfo() {
                return enterpriseInfo;
            }

            public void setEnterpriseInfo(EnterpriseInfoBean enterpriseInfo) {
                this.enterpriseInfo = enterpriseInfo;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getBrightPoints() {
                return brightPoints;
            }

            public void setBrightPoints(String brightPoints) {
                this.brightPoints = brightPoints;
            }

            public int getReplyResult() {
                return replyResult;
            }

            public void setReplyResult(int replyResult) {
                this.replyResult = replyResult;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getEducation() {
                return education;
            }

            public void setEducation(int education) {
                this.education = education;
            }

            public int getWorkLifeMax() {
                return workLifeMax;
            }

            public void setWorkLifeMax(int workLifeMax) {
                this.workLifeMax = workLifeMax;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Company details held as fourteen fields, twelve Strings and two ints
             * (companyFinanceStage and companyType). Only companyName, companyType and
             * companyStaffNum also appear, with the same types, in the company classes of
             * RecordListBean and SearchJobListBean.
             */
            public static class EnterpriseInfoBean {

                private String companyCategory;
                private String companyShowName;
                /**
                 * A raw int, defaulting to 0, with no mapping of values here.
                 */
                private int companyFinanceStage;
                /**
                 * A String, not a number, so any count it holds must be parsed before numeric use.
                 */
                private String companyStaffNum;
                private String companyCode;
                private int companyType;
                private String companyName;
                /**
                 * A String here, whereas SearchJobListBean's rows keep their updateTime as a long.
                 */
                private String updateTime;
                private String companyCharteredAddress;
                private String companyImage;
                private String companyRemark;
                /**
                 * Kept as text, so any amount it holds must be parsed before arithmetic.
                 */
                private String companyRegisterCapital;
                private String companyPresentAddress;
                private String companyRegisterTime;

                public String getCompanyCharteredAddress() {
                    return companyCharteredAddress;
                }

                public void setCompanyCharteredAddress(String companyCharteredAddress) {
                    this.companyCharteredAddress = companyCharteredAddress;
                }

                public String getCompanyRegisterTime() {
                    return companyRegisterTime;
                }

                public void setCompanyRegisterTime(String companyRegisterTime) {
                    this.companyRegisterTime = companyRegisterTime;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public int getCompanyFinanceStage() {
                    return companyFinanceStage;
                }

                public void setCompanyFinanceStage(int companyFinanceStage) {
                    this.companyFinanceStage = companyFinanceStage;
                }

                public String getCompanyImage() {
                    return companyImage;
                }

                public void setCompanyImage(String companyImage) {
                    this.companyImage = companyImage;
                }

                public String getCompanyStaffNum() {
                    return companyStaffNum;
                }

                public void setCompanyStaffNum(String companyStaffNum) {
                    this.companyStaffNum = companyStaffNum;
                }

                public String getCompanyCode() {
                    return companyCode;
                }

                public void setCompanyCode(String companyCode) {
                    this.companyCode = companyCode;
                }

                public int getCompanyType() {
                    return companyType;
                }

                public void setCompanyType(int companyType) {
                    this.companyType = companyType;
                }

                public String getCompanyCategory() {
                    return companyCategory;
                }

                public void setCompanyCategory(String companyCategory) {
                    this.companyCategory = companyCategory;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getCompanyPresentAddress() {
                    return companyPresentAddress;
                }

                public void setCompanyPresentAddress(String companyPresentAddress) {
                    this.companyPresentAddress = companyPresentAddress;
                }

                public String getCompanyRegisterCapital() {
                    return companyRegisterCapital;
                }

                public void setCompanyRegisterCapital(String companyRegisterCapital) {
                    this.companyRegisterCapital = companyRegisterCapital;
                }

                public String getCompanyRemark() {
                    return companyRemark;
                }

                public void setCompanyRemark(String companyRemark) {
                    this.companyRemark = companyRemark;
                }

                public String getCompanyShowName() {
                    return companyShowName;
                }

                public void setCompanyShowName(String companyShowName) {
                    this.companyShowName = companyShowName;
                }
            }
        }
    }
}
