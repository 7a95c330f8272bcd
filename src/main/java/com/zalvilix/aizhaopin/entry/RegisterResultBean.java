/*
 * Registration reply: a result code and its message.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 注册返回
 */
public class RegisterResultBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
