/*
 * Calls HomePresenter.requestCarouselMap directly with an anonymous IHomeView. The view collects
 * each carousel item's image URL, or adds "error" on a network failure. The test then waits until
 * the list is non-empty and checks for exactly the two banner URLs, each prefixed with
 * server.baseUrl(). A failure therefore ends the wait and fails the equality check instead of
 * hanging.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.app.Application;

import com.zalvilix.aizhaopin.ServerTest;
import com.zalvilix.aizhaopin.entry.AndroidVersionBean;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarouselRequestTest extends ServerTest {

    @Test
    public void carouselArrivesThroughTheEncryptedPipeline() throws Exception {
        // The presenter's callbacks fill this list, and the waitFor below watches it.
        List<String> urls = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        new HomePresenter(app, new IHomeView() {
            @Override
            public void onRequestCarouselMapSuccess(CarouselMapBean bean) {
                for (CarouselMapBean.ItemBean item : bean.getItem()) {
                    urls.add(item.getImageUrl());
                }
            }

            @Override
            public void onRequestAndroidVersionSuccess(AndroidVersionBean bean) {
            }

            @Override
            public void onNetError() {
                urls.add("error");
            }
        }).requestCarouselMap();
        waitFor(() -> !urls.isEmpty());
        Assert.assertEquals(Arrays.asList(server.baseUrl() + "files/banner1.png", server.baseUrl() + "files/banner2.png"), urls);
    }
}
