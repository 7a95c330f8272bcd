/*
 * One province for a region picker. It implements the picker library's IPickerViewData, so a
 * picker can show the province name directly. Cities and their areas are reached through getC and
 * getA.
 */
package com.zalvilix.aizhaopin.entry;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * province1.json 中的一个省：p 省名，c 城市列表，城市下 a 为地区列表
 */
public class ProvinceBean1 implements IPickerViewData {
    /**
     * The province name has no plain getter; getPickerViewText is the only way to read it.
     */
    private String p;
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    //选择器显示省名
    @Override
    public String getPickerViewText() {
        return p;
    }

    public static class CBean {
        private String n; //城市
        /**
         * Callers walking city to area must check for null before iterating.
         */
        private List<ABean> a; //地区，可能为 null

        public String getN() {
            return n;
        }

        public List<ABean> getA() {
            return a;
        }

        public static class ABean {
            private String s; //地区名

            public String getS() {
                return s;
            }
        }
    }
}
