/*
 * Starts the web-view screen and checks its first load and its back handling. With two pages
 * pushed onto the web view's history, one back press goes back one page in the web view and the
 * activity keeps running.
 */
package com.zalvilix.aizhaopin;

import android.webkit.WebView;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTempActivityTest {

    @Test
    public void loadsPortalAndBackWalksHistoryBeforeLeaving() {
        ActivityController<MainTempActivity> controller = Robolectric.buildActivity(MainTempActivity.class).setup();
        MainTempActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        // The screen loads this fixed start address when it is created.
        Assert.assertEquals("https://portal.example/a/wechat/index", shadow.getLastLoadedUrl());

        // Two history entries give the web view a page to go back to.
        shadow.pushEntryToHistory("https://portal.example/a/wechat/jobs");
        shadow.pushEntryToHistory("https://portal.example/a/wechat/job/1");
        activity.onBackPressed();
        // The back press is consumed by exactly one goBack call instead of closing the screen.
        Assert.assertEquals(1, shadow.getGoBackInvocations());
        Assert.assertFalse(activity.isFinishing());
    }
}
