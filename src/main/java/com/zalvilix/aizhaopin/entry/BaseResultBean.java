/*
 * Holds five values of a result in one serializable object, four Strings and one untyped payload.
 * Each has its own getter and setter, with no checks, required call order or links between them.
 */
package com.zalvilix.aizhaopin.entry;

import java.io.Serializable;

public class BaseResultBean implements Serializable {
    private String mode;
    private String ciphertext;
    /**
     * Typed as Object, so callers must cast on read, and Java serialization of this bean fails if
     * the stored value is not itself serializable.
     */
    private Object plaintext;
    private String sysTime;
    private String serialNo;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public Object getPlaintext() {
        return plaintext;
    }

    public void setPlaintext(Object plaintext) {
        this.plaintext = plaintext;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
