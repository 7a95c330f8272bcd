/*
 * Models a search result made of an int result, one ItemBean and a separate List of CarouselBean
 * image URLs. The ItemBean holds paging counters and a List of RowsBean, and the carousel list
 * sits beside that page rather than inside it. Each RowsBean adds location data (latitude,
 * longitude and a distance string) and a long updateTime to the fields seen in the other list
 * beans, and carries an optional EnterpriseInfoBOBean. Accessors store and return references as
 * given, so lists and nested objects are shared with the caller and are null until set.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class SearchJobListBean {
    private int result;
    private ItemBean item;
    /**
     * Independent of item: it may be set, empty or null whether or not any rows exist.
     */
    private List<CarouselBean> carousel;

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

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<CarouselBean> carousel) {
        this.carousel = carousel;
    }

    /**
     * Holds a single String, with no check that it is a well-formed URL.
     */
    public static class CarouselBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class ItemBean {
        /**
         * The counters are kept as given and not cross-checked, so a page with currentPage 3 and
         * pageTotal 2 would be stored without complaint.
         */
        private int currentPage;
        private int pageSize;
        private int pageTotal;
        private int total;
        /**
         * Null until setRows is called; getRows returns that same list object.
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
         * One search hit, with fields of three kinds. Strings hold text and salary bounds, ints
         * hold codes and bounds, and two doubles and a long hold location and time.
         */
        public static class RowsBean {

            private String code;
            private String brightPoints;
            private String workAddr;
            /**
             * The coordinates are primitive doubles, so an unset location reads as 0.0, 0.0, which
             * cannot be told apart from a real point at those coordinates.
             */
            private double jobLatitude;
            private double jobLongitude;
            /**
             * An int, as in RecordListBean, but a String in InviteListBean's rows.
             */
            private int enterpriseId;
            /**
             * A String, not a number, and nothing here computes it from jobLatitude and
             * jobLongitude, so sorting by it needs parsing first.
             */
            private String distance;
            /**
             * The salary bounds are Strings, so text order can disagree with numeric order; "9000"
             * sorts after "15000", for example.
             */
            private String monthSalaryMin;
            private String monthSalaryMax;
            /**
             * workLifeMax and workLifeMin are separate ints, with no check that the minimum does
             * not exceed the maximum.
             */
            private int workLifeMax;
            private String name;
            private int education;
            /**
             * isNegotiate and isCanDelivery are ints, not booleans, and no values are mapped to
             * meanings here.
             */
            private int isNegotiate;
            private String url;
            private int workLifeMin;
            /**
             * Free text, with no fixed set of values enforced.
             */
            private String sourceFrom;
            private String publishTime;
            /**
             * A long here while publishTime stays a String, so the two need different handling
             * when compared.
             */
            private long updateTime;
            private int isCanDelivery;
            /**
             * Null until set; it holds the same three company fields as RecordListBean's version,
             * in a separate class.
             */
            private EnterpriseInfoBOBean enterpriseInfoBO;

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

            public double getJobLongitude() {
                return jobLongitude;
            }

            public void setJobLongitude(double jobLongitude) {
                this.jobLongitude = jobLongitude;
            }

            public int getWorkLifeMax() {
                return workLifeMax;
            }

            public void setWorkLifeMax(int workLifeMax) {
                this.workLifeMax = workLifeMax;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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


            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsCanDelivery() {
                return isCanDelivery;
            }

            public void setIsCanDelivery(int isCanDelivery) {
                this.isCanDelivery = isCanDelivery;
            }

            public double getJobLatitude() {
                return jobLatitude;
            }

            public void setJobLatitude(double jobLatitude) {
                this.jobLatitude = jobLatitude;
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

            public String getSourceFrom() {
                return sourceFrom;
            }

            public void setSourceFrom(String sourceFrom) {
                this.sourceFrom = sourceFrom;
            }

            /**
             * Holds companyType as an int and companyName and companyStaffNum as Strings. The
             * staff count is text, so parse it before any numeric use.
             */
            public static class EnterpriseInfoBOBean {
                private int companyType;
                private String companyName;
                private String companyStaffNum;

                public int getCompanyType() {
                    return companyType;
                }

                public void setCompanyType(int companyType) {
                    this.companyType = companyType;
                }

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
            }
        }
    }
}
