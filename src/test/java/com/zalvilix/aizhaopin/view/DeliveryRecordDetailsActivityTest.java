/*
 * Opens the delivery-record details through its launch helper and checks the title, the job page
 * loaded from the local server, a disabled delivered button, and that back closes the screen.
 */
package com.zalvilix.aizhaopin.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.ServerTest;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class DeliveryRecordDetailsActivityTest extends ServerTest {

    @Test
    public void deliveredJobPageOpensAndBackLeaves() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page path is relative; the screen adds the server's base URL to it.
        DeliveryRecordDetailsActivity.launch(host, "J001", "files/job/J001.html");
        // The intent the helper started from the host is replayed to build the details screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        final DeliveryRecordDetailsActivity activity = Robolectric.buildActivity(DeliveryRecordDetailsActivity.class, intent).setup().get();
        Assert.assertEquals("投递详情", ((TextView) activity.findViewById(R.id.app_title_text)).getText().toString());
        Assert.assertEquals(server.baseUrl() + "files/job/J001.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The state button only reports the delivery and cannot be pressed.
        Assert.assertEquals("已投递", activity.btnState.getText().toString());
        Assert.assertFalse(activity.btnState.isEnabled());
        activity.btnBack.performClick();
        // Finishing is awaited by running the looper, in case the click handler posts its work.
        waitFor(activity::isFinishing);
    }
}
