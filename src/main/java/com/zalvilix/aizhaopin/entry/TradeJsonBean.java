/*
 * Plain data holder for a three-level code tree: a top-level entry carries a name, type, value,
 * up-type and a status flag plus a list of MaxhycodeBean children, and each child has the same
 * five fields plus a list of DisBean leaves with a code, a name and a status. The classes only
 * hold values; nothing here validates, links or sorts them, so any parent/child meaning comes from
 * whoever fills the lists.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class TradeJsonBean {

    /**
     * Field names start with capitals and differ from their setter parameters only in case, so a
     * mapper that binds by field name, such as Gson, expects exactly these spellings as keys.
     */
    private String CodeName;
    private String CodeType;
    private String CodeValue;
    private String CodeUpType;
    /**
     * Defaults to false when never set, so a missing flag reads the same as an explicit false.
     */
    private boolean status;
    /**
     * Stays null until set, and the setter keeps the caller's list reference without copying, so
     * later changes to that list show up here.
     */
    private List<MaxhycodeBean> maxhycode;

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCodeType() {
        return CodeType;
    }

    public void setCodeType(String codeType) {
        CodeType = codeType;
    }

    public String getCodeValue() {
        return CodeValue;
    }

    public void setCodeValue(String codeValue) {
        CodeValue = codeValue;
    }

    public String getCodeUpType() {
        return CodeUpType;
    }

    public void setCodeUpType(String codeUpType) {
        CodeUpType = codeUpType;
    }

    public List<MaxhycodeBean> getMaxhycode() {
        return maxhycode;
    }

    public void setMaxhycode(List<MaxhycodeBean> maxhycode) {
        this.maxhycode = maxhycode;
    }

    /**
     * Nested static so it needs no outer instance; it repeats the parent's fields and holds its
     * own level of children in dis.
     */
    public static class MaxhycodeBean {

        private String CodeName;
        private String CodeType;
        private String CodeValue;
        private String CodeUpType;
        private boolean status;
        private List<DisBean> dis;

        public String getCodeName() {
            return CodeName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setCodeName(String codeName) {
            CodeName = codeName;
        }

        public String getCodeType() {
            return CodeType;
        }

        public void setCodeType(String codeType) {
            CodeType = codeType;
        }

        public String getCodeValue() {
            return CodeValue;
        }

        public void setCodeValue(String codeValue) {
            CodeValue = codeValue;
        }

        public String getCodeUpType() {
            return CodeUpType;
        }

        public void setCodeUpType(String codeUpType) {
            CodeUpType = codeUpType;
        }

        public List<DisBean> getDis() {
            return dis;
        }

        public void setDis(List<DisBean> dis) {
            this.dis = dis;
        }

        /**
         * Leaf level of the tree: it has no children and uses lower-case code and name instead of
         * the Code-prefixed fields.
         */
        public static class DisBean {

            private String code;
            private String name;
            private boolean status;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
