/*
 * Reply to saving the self-assessment: a result code and its message.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 保存自我评价的应答
 */
public class AssessmentBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
