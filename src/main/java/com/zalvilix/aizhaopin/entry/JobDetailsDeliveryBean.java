/*
 * Pairs an int result, zero until set, with a resumeCode String, null until set; both are stored
 * exactly as given.
 */
package com.zalvilix.aizhaopin.entry;

public class JobDetailsDeliveryBean {

    private int result;
    private String resumeCode;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResumeCode() {
        return resumeCode;
    }

    public void setResumeCode(String resumeCode) {
        this.resumeCode = resumeCode;
    }
}
