/*
 * Carousel reply: a result code and a list of items. Each item carries only an image URL.
 */
package com.zalvilix.aizhaopin.entry;

import java.util.List;

public class CarouselMapBean {
    private int result;
    private List<ItemBean> item;

    public int getResult() {
        return result;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * The imageUrl field is the only data each carousel entry holds.
     */
    public static class ItemBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
