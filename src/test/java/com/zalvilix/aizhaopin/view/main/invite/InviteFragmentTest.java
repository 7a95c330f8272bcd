/*
 * Signs in as MOBILE and appends ten copies of the first invitation to server.data, with ids 4 to
 * 13. It then opens the invite tab to check paging, pull-to-refresh and accepting an invitation in
 * InviteDetailsActivity, after which that row updates.
 */
package com.zalvilix.aizhaopin.view.main.invite;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.view.invitedetail.InviteDetailsActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InviteFragmentTest extends MainWindowTest {

    @Test
    public void invitationsPageRefreshAndAnAnsweredOneRefreshesTheList() throws Exception {
        signIn(MOBILE);
        JsonArray invitations = server.data.getAsJsonArray("invitations");
        for (int id = 4; id <= 13; id++) {
            JsonObject invitation = invitations.get(0).getAsJsonObject().deepCopy();
            invitation.addProperty("id", id);
            // The job code comes from id - 2, zero-padded to two digits: id 4 gives J002, and id
            // 13 gives J011.
            invitation.addProperty("jobCode", "J0" + (id - 2 < 10 ? "0" : "") + (id - 2));
            // The day digit is id % 9 + 1, so id 4 gives 5 and id 9 gives 1.
            invitation.addProperty("createTime", "2019-08-0" + (id % 9 + 1) + " 10:00");
            invitations.add(invitation);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lin_main_invite));
        RecyclerView list = main.findViewById(R.id.recycler_invite);
        Assert.assertEquals("面试邀请", text((android.view.View) list.getParent().getParent().getParent(), R.id.app_title_text));
        // The first page shows ten of the thirteen invitations, and scrolling to the end loads the
        // other three.
        waitFor(() -> names(list).size() == 10);
        Assert.assertEquals("产品经理", names(list).get(0));
        Assert.assertEquals("待处理", text(list.getChildAt(0), R.id.tv_invite_state));
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 13);

        // A pull brings the first page back, as the stand-in now holds it.
        invitations.get(1).getAsJsonObject().addProperty("replyResult", 4);
        // After invitation 1 is marked with replyResult 4, the pull shows one page of ten again,
        // with the first row now reading "已过期".
        PullToRefreshView refresh = main.findViewById(R.id.swipe_refresh_invite);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        Assert.assertEquals(10, names(list).size());
        Assert.assertEquals("已过期", text(list.getChildAt(0), R.id.tv_invite_state));

        // The second row (invitation 1, pending) accepted in its details.
        click(list.getChildAt(1));
        // The details screen opens for the tapped row and finishes once it is accepted.
        InviteDetailsActivity details = started(main, InviteDetailsActivity.class);
        click(details.findViewById(R.id.btn_invite_details_take));
        waitFor(details::isFinishing);
        // The server stores 2 as the reply, and the list row switches to "已接受".
        Assert.assertEquals(2, invitations.get(0).getAsJsonObject().get("replyResult").getAsInt());
        waitFor(() -> "已接受".equals(text(list.getChildAt(1), R.id.tv_invite_state)));
    }
}
