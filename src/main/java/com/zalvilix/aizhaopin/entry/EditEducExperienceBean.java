/*
 * Reply to saving an education entry: a result code and its message.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 保存教育经历的应答
 */
public class EditEducExperienceBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
