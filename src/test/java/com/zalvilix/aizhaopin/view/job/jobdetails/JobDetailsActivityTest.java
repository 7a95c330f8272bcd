/*
 * Tests the job details screen opened from the first row of the home list. Signed in, the deliver
 * button first reports that there is no resume. After a default resume is added on the server it
 * delivers, turns to a disabled "delivered" state and records the job and resume codes, and a new
 * screen for the same job loads that state. Signed out, the button opens login; after signing in
 * as a user who already delivered, restarting the screen shows it as delivered.
 */
package com.zalvilix.aizhaopin.view.job.jobdetails;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class JobDetailsActivityTest extends MainWindowTest {

    /** Opens the details of the home list's first job (J015, the newest in 北京). */
    private JobDetailsActivity openFirstJob() throws Exception {
        // Starts home and waits until its first list page has loaded, so row 0 exists.
        MainActivity main = startHome();
        RecyclerView list = homeList(main, 0);
        // Activities started while home was loading are dropped, so started() sees the details
        // screen first.
        shadowOf(main).clearNextStartedActivities();
        click(list.getChildAt(0));
        JobDetailsActivity details = started(main, JobDetailsActivity.class);
        // The first row is job J015, and its page comes from the local server.
        Assert.assertEquals(server.baseUrl() + "files/job/J015.html", shadowOf(details.webView).getLastLoadedUrl());
        Assert.assertEquals(details.getString(R.string.string_job_details_title), text(details.getWindow().getDecorView(), R.id.app_title_text));
        return details;
    }

    @Test
    public void deliversWithAResumeAndTheButtonTurnsToDelivered() throws Exception {
        // Signs in before home starts, so the details screen can read the user's delivery state.
        signIn(MOBILE);
        JobDetailsActivity details = openFirstJob();
        Button want = details.findViewById(R.id.btn_job_details_want);
        // The button is usable only after the screen has checked the job for this user.
        waitFor(() -> want.isEnabled() && want.getText().toString().equals("投递简历"));

        click(want);
        // The seeded user has no resume yet, so delivering is refused with a toast and the button
        // stays usable.
        waitFor(() -> "您还没有简历，请先编辑简历".equals(ShadowToast.getTextOfLatestToast()));
        Assert.assertTrue(want.isEnabled());

        // Adds a default resume with code R1 to the seeded user on the server.
        JsonObject resume = new JsonObject();
        resume.addProperty("code", "R1");
        resume.addProperty("isDefault", 1);
        JsonArray resumes = new JsonArray();
        resumes.add(resume);
        server.userByMobile(MOBILE).add("resumes", resumes);
        click(want);
        // A successful delivery disables the button.
        waitFor(() -> !want.isEnabled());
        Assert.assertEquals("已投递", want.getText().toString());
        Assert.assertEquals("简历投递成功", ShadowToast.getTextOfLatestToast());
        // The delivery is recorded on the server with the job's code and the default resume's
        // code.
        JsonObject delivery = server.userByMobile(MOBILE).getAsJsonArray("deliveries").get(0).getAsJsonObject();
        Assert.assertEquals("J015", delivery.get("jobCode").getAsString());
        Assert.assertEquals("R1", delivery.get("resumeCode").getAsString());

        // Opened again, the job shows as delivered.
        Button again = Robolectric.buildActivity(JobDetailsActivity.class, details.getIntent()).setup().get()
                .findViewById(R.id.btn_job_details_want);
        waitFor(() -> !again.isEnabled());
        Assert.assertEquals("已投递", again.getText().toString());

        // The on-screen back button hands the delivery back as the back key does.
        click(details.findViewById(R.id.btn_job_details_back));
        // The on-screen back button sets this result code for the screen that opened the details.
        Assert.assertEquals(JobDetailsActivity.JOB_DETAILS_RESULT, shadowOf(details).getResultCode());
    }

    @Test
    public void signedOutDeliverOpensLoginAndTheReturnChecksTheJob() throws Exception {
        // A second details screen for the same job, opened while no one is signed in in this test.
        ActivityController<JobDetailsActivity> screen = Robolectric.buildActivity(JobDetailsActivity.class, openFirstJob().getIntent()).setup();
        JobDetailsActivity details = screen.get();
        // While signed out, the deliver button starts login instead of delivering.
        click(details.findViewById(R.id.btn_job_details_want));
        Intent login = shadowOf(details).getNextStartedActivity();
        Assert.assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Signed in as a user who has delivered to this job already: back on the screen, it says so.
        JsonObject delivery = new JsonObject();
        // Gives the user a delivery of J015 on the server before signing in, as if it had been
        // made elsewhere.
        delivery.addProperty("jobCode", "J015");
        delivery.addProperty("resumeCode", "R1");
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        server.userByMobile(MOBILE).add("deliveries", deliveries);
        signIn(MOBILE);
        // Restarting through the lifecycle stands for coming back from login; the screen checks
        // the job again for the signed-in user.
        screen.pause().stop().restart().start().resume();
        Button want = details.findViewById(R.id.btn_job_details_want);
        // The check finds the delivery on the server and disables the button.
        waitFor(() -> !want.isEnabled());
        Assert.assertEquals("已投递", want.getText().toString());
    }
}
