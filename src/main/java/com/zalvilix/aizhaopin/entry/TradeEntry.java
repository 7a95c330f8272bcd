/*
 * Models a three-level tree of code entries. A TradeEntry, each MaxhycodeBean in its maxhycode
 * list, and each ZnhycdoeBean in that bean's znhycdoe list all carry the same four Strings:
 * CodeName, CodeType, CodeValue and CodeUpType. Only the lists link the levels downward; no field
 * points back to a parent, and nothing here fills or compares values across levels.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class TradeEntry {
    /**
     * The fields start with a capital letter while getters such as getCodeName follow bean naming.
     * Code that reads fields directly sees CodeName, while bean-property access sees codeName.
     */
    private String CodeName;
    private String CodeType;
    private String CodeValue;
    private String CodeUpType;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<MaxhycodeBean> maxhycode;

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        // No this. prefix is needed here. The parameter codeName differs from the field CodeName
        // in case, and Java names are case-sensitive, so the assignment targets the field.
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

    public List<MaxhycodeBean> getMaxhycode() {
        return maxhycode;
    }

    public void setMaxhycode(List<MaxhycodeBean> maxhycode) {
        this.maxhycode = maxhycode;
    }

    public static class MaxhycodeBean {
        private String CodeName;
        private String CodeType;
        private String CodeValue;
        private String CodeUpType;
        /**
         * The same pattern one level down: the list is shared by reference and is null until set.
         */
        private List<ZnhycdoeBean> znhycdoe;

        public String getCodeName() {
            return CodeName;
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

        public List<ZnhycdoeBean> getZnhycdoe() {
            return znhycdoe;
        }

        public void setZnhycdoe(List<ZnhycdoeBean> znhycdoe) {
            this.znhycdoe = znhycdoe;
        }

        /**
         * The leaf level, holding the four Strings and no further list.
         */
        public static class ZnhycdoeBean {
            private String CodeName;
            private String CodeType;
            private String CodeValue;
            private String CodeUpType;

            public String getCodeName() {
                return CodeName;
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
        }
    }
}
