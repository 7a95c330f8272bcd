/*
 * Login reply: a result code, a message and an item. The item carries the session token, the user
 * code, the mobile number and the real-name flag.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 登录返回
 */
public class LoginPswBean {
    private int result;
    private String resultInfo;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        /**
         * The token is returned as plain text. Storing it and sending it on later requests is up
         * to the caller.
         */
        private String token;
        private String userCode;
        private String mobile;
        /**
         * 是否已实名认证：1 已认证
         */
        private int userAuten;

        public String getToken() {
            return token;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserAuten() {
            return userAuten;
        }
    }
}
