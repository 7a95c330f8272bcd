/*
 * Reply telling whether the user can still send an application: a result code and an item with one
 * flag.
 */
package com.zalvilix.aizhaopin.entry;

/**
 * 是否可以投递
 */
public class IsCanDeliveryBean {
    private int result;
    private ItemBean item;

    public int getResult() {
        return result;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * The flag is an int, so callers compare it with 0 or 1 rather than testing a boolean.
     */
    public static class ItemBean {
        /**
         * 0：已投递 1：可以投递
         */
        private int isCanDelivery;

        public int getIsCanDelivery() {
            return isCanDelivery;
        }
    }
}
