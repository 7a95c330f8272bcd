/*
 * Drives the delivery-record tab of the main window. Eleven deliveries are seeded into the
 * server's user record and are shown ten to a page. A failed next-page request is retried after
 * signing in again, and a pull refresh reloads the first page. Tapping a row opens the delivery
 * details with the job's code and page path. The deliveries array is attached to the user before
 * it is filled, so later deliver calls, such as deliver(12), change what later replies return.
 */
package com.zalvilix.aizhaopin.view.main.record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.view.DeliveryRecordDetailsActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class RecordFragmentTest extends MainWindowTest {
    /**
     * Gson keeps this array itself once it is added to the user record, so adding to it here
     * changes the server's data.
     */
    private final JsonArray deliveries = new JsonArray();

    /**
     * Builds the delivery for job number job: its code is J plus three digits (7 gives J007), and
     * its minutes are 10 + job, so job 11 gets minute 21.
     */
    private void deliver(int job) {
        JsonObject delivery = new JsonObject();
        delivery.addProperty("jobCode", String.format("J%03d", job));
        delivery.addProperty("resumeCode", "R1");
        delivery.addProperty("deliverTime", "2019-09-01 10:" + (10 + job));
        deliveries.add(delivery);
    }

    @Test
    public void recordsPageRefreshAndOpenTheirDetails() throws Exception {
        signIn(MOBILE);
        server.userByMobile(MOBILE).add("deliveries", deliveries);
        // Eleven entries are one more than a first page of ten, so the last one needs a second
        // request.
        for (int job = 1; job <= 11; job++) {
            deliver(job);
        }
        // The activity is built directly, and the record tab is then selected by clicking its
        // button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lin_main_record));
        RecyclerView list = main.findViewById(R.id.recycler_record);
        waitFor(() -> names(list).size() == 10);
        // The newest delivery, job 11, must be the first row.
        Assert.assertEquals("人事经理", names(list).get(0));
        Assert.assertEquals("2019-09-01 10:21", text(list.getChildAt(0), R.id.tv_home_job_date));
        // A next page that fails (the stand-in has dropped the sign-in) is asked for again.
        server.tokens.clear();
        scrollToEnd(list);
        // The failed page shows up only as a toast carrying the server's reply code.
        waitFor(() -> "1003".equals(ShadowToast.getTextOfLatestToast()));
        signIn(MOBILE);
        // Scrolling back a little first lets the next scroll to the end reach the bottom again and
        // ask for the page once more.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 11);

        // A twelfth delivery makes job 12 the newest; after the refresh it must lead, and the list
        // must be back to one page of ten.
        deliver(12);
        PullToRefreshView refresh = main.findViewById(R.id.swipe_refresh_record);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        Assert.assertEquals("客服专员", names(list).get(0));
        Assert.assertEquals(10, names(list).size());

        click(list.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        // Intents started before the details screen are skipped until one names
        // DeliveryRecordDetailsActivity.
        while (!DeliveryRecordDetailsActivity.class.getName().equals(details.getComponent().getClassName())) {
            details = shadowOf(main).getNextStartedActivity(); // past the start's permission request
        }
        Assert.assertEquals("J012", details.getStringExtra("jobCode"));
        // The page path is built from the job code.
        Assert.assertEquals("files/job/J012.html", details.getStringExtra("jobUrl"));
    }
}
