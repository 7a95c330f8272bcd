/*
 * Personal-info reply with all fields on the top level and no nested item: result code and
 * message, completeness score, head-portrait string, current position and resume name.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 个人信息：简历完整度、头像、当前职位、简历名称
 */
public class PersonalInfoBean {
    private int result;
    private String resultInfo;
    /**
     * Kept as an int.
     */
    private int score;
    private String headPortrait;
    private String currentPosition;
    private String resumeName;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public int getScore() {
        return score;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getResumeName() {
        return resumeName;
    }
}
