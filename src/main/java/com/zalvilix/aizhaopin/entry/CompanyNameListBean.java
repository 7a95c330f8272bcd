/*
 * Result code plus plain strings. Callers must split each string themselves to get the company
 * name and the code.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

/**
 * 简历中工作经历的公司列表，每项为 "公司名-工作经历编码"
 */
public class CompanyNameListBean {
    private int result;
    private List<String> item;

    public int getResult() {
        return result;
    }

    public List<String> getItem() {
        return item;
    }
}
