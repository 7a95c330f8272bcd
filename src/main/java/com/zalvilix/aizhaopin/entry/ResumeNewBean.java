/*
 * Reply to creating or editing a resume: a result code, a message and the saved resume's basic
 * fields.
 */
package com.zalvilix.aizhaopin.entry;

import java.io.Serializable;

/**
 * 新建或修改简历的应答；随 Intent 传回，故可序列化
 */
public class ResumeNewBean implements Serializable {
    private int result;
    private String resultInfo;
    private ApplicantResumeBOBean applicantResumeBO;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public ApplicantResumeBOBean getApplicantResumeBO() {
        return applicantResumeBO;
    }

    /**
     * The nested class must be Serializable too. Otherwise serializing the outer object fails with
     * NotSerializableException whenever applicantResumeBO is set.
     */
    public static class ApplicantResumeBOBean implements Serializable {
        private String code; //简历编码
        private String name;
        private String birthday;
        private String mobile;
        private int sex;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }
    }
}
