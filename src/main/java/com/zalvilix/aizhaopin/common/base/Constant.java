package com.zalvilix.aizhaopin.common.base;

/**
 * 常量
 */
public class Constant {
    /**
     * Url 地址
     */
    public static final String webUrl = "http://portal.company.example/a/wechat/index";

}
