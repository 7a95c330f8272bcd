/*
 * Tests the invitation details screen against the local server. A pending invitation (reply result
 * 1) can be accepted, which stores 2, or declined, which stores 3. Either one shows a toast,
 * closes the screen and posts one InviteDetailUpdateEvent, which this test counts by subscribing
 * to the default EventBus. An answered invitation only shows its state. An invitation opened as
 * pending but answered on the server is left unchanged.
 */
package com.zalvilix.aizhaopin.view.invitedetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.ServerTest;
import com.zalvilix.aizhaopin.entry.InviteDetailUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class InviteDetailsActivityTest extends ServerTest {
    /**
     * Counts the update events received; a new test class instance starts it at 0 for each test.
     */
    private int events;

    @Subscribe
    public void onEvent(InviteDetailUpdateEvent event) {
        events++;
    }

    @Before
    public void listen() {
        // Registered before each test so every posted update is counted, and the seeded user is
        // signed in because replies need a session.
        EventBus.getDefault().register(this);
        signIn("13800138000");
    }

    @After
    public void stopListening() {
        // The default EventBus is process-wide, so without this each finished test's instance
        // would keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the details as the invitation list does for a row. */
    private InviteDetailsActivity open(String id, String url, int replyResult) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The reply result passed here is what the screen believes the state to be, which need not
        // match the server.
        InviteDetailsActivity.launch(host, id, url, replyResult);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(InviteDetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads the stored state from the server's data, so each check sees what the reply actually
     * changed; an unknown id fails the test.
     */
    private int replyResult(int id) {
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("invitations")) {
            JsonObject invitation = e.getAsJsonObject();
            if (invitation.get("id").getAsInt() == id) {
                return invitation.get("replyResult").getAsInt();
            }
        }
        throw new AssertionError("no invitation " + id);
    }

    @Test
    public void pendingInvitationIsAcceptedOrDeclined() throws Exception {
        // Invitation 1 is opened as pending (1).
        final InviteDetailsActivity accept = open("1", "files/job/J001.html", 1);
        Assert.assertEquals("邀约详情", ((TextView) accept.findViewById(R.id.app_title_text)).getText().toString());
        Assert.assertEquals(server.baseUrl() + "files/job/J001.html", shadowOf(accept.webView).getLastLoadedUrl());
        Assert.assertEquals("接受邀约", accept.btnTake.getText().toString());
        Assert.assertEquals("拒绝邀约", accept.btnReject.getText().toString());
        accept.btnTake.performClick();
        waitFor(accept::isFinishing);
        // Accepting stores 2 on the server.
        Assert.assertEquals(2, replyResult(1));
        Assert.assertEquals("已接受邀约", ShadowToast.getTextOfLatestToast());
        // One event per answered invitation; declining below raises the count to 2.
        Assert.assertEquals(1, events);

        final InviteDetailsActivity decline = open("2", "files/job/J003.html", 1);
        decline.btnReject.performClick();
        waitFor(decline::isFinishing);
        // Declining stores 3.
        Assert.assertEquals(3, replyResult(2));
        Assert.assertEquals("已拒绝邀约", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(2, events);
    }

    @Test
    public void answeredInvitationShowsItsStateAndBackLeaves() throws Exception {
        // Opened as already accepted (2): the accept button shows the state and is disabled, and
        // the reject button becomes a back button.
        final InviteDetailsActivity activity = open("3", "files/job/J013.html", 2);
        Button take = activity.btnTake;
        Assert.assertEquals("已接受", take.getText().toString());
        Assert.assertFalse(take.isEnabled());
        Assert.assertEquals("返回", activity.btnReject.getText().toString());
        activity.btnReject.performClick();
        waitFor(activity::isFinishing);
        // Leaving through that button sends no reply, so the state stays 2 and no event is posted.
        Assert.assertEquals(2, replyResult(3));
        Assert.assertEquals(0, events);
    }

    @Test
    public void invitationAnsweredElsewhereIsNotChangedAgain() throws Exception {
        // A screen opened from a list that still showed the invitation as pending.
        final InviteDetailsActivity activity = open("3", "files/job/J013.html", 1);
        // The server already holds 2 for invitation 3, so it turns down the reply.
        activity.btnReject.performClick();
        // The "already handled" toast is awaited, since the refusal comes back asynchronously.
        waitFor(() -> "该邀约已处理".equals(ShadowToast.getTextOfLatestToast()));
        Assert.assertEquals(2, replyResult(3));
        // On this refusal the screen stays open, the stored state is unchanged and no event is
        // posted.
        Assert.assertFalse(activity.isFinishing());
        Assert.assertEquals(0, events);
    }
}
