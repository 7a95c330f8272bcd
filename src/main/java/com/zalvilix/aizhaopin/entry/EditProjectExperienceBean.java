/*
 * Reply to saving a project-experience entry: a result code and its message.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 保存项目经验的应答
 */
public class EditProjectExperienceBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
