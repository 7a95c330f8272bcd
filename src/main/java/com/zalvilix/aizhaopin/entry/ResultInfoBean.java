/*
 * General reply made of a result code and a message, for calls that return nothing else.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 只含结果码与结果说明的应答
 */
public class ResultInfoBean {
    private int result;
    private String resultInfo;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
