/*
 * Reply to saving a work-experience entry: a result code and its message.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 保存工作经历的应答
 */
public class EditJobExperienceBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
