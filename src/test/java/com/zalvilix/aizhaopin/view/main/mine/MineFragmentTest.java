/*
 * Exercises the mine tab of the main window under Robolectric. A signed-in user with one resume
 * sees that resume's name, position, completeness and avatar, can open the resume screen, and can
 * log out through a confirmation dialog. A signed-out user is sent to login from the same resume
 * row. Both tests reach the tab through openMine. The first test edits the server's user record
 * before the screen opens, so the first load already sees the resume.
 */
package com.zalvilix.aizhaopin.view.main.mine;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;
import com.zalvilix.aizhaopin.view.resume.myresume.MyResumeActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MainWindowTest {

    /** The main window opened on the mine tab, as login opens it. */
    private MainActivity openMine() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.launch(host, 1);
        MainActivity main = started(host, MainActivity.class);
        // Drops the intents started while the main window opened, so each later started(main, ...)
        // check sees only what the test's own clicks started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void profileResumeRowAndLogOut() throws Exception {
        signIn(MOBILE);
        JsonObject resume = new JsonObject();
        resume.addProperty("code", "R1");
        resume.addProperty("isDefault", 1);
        resume.addProperty("resumeName", "张伟的简历");
        resume.addProperty("name", "张伟");
        resume.addProperty("mobile", MOBILE);
        resume.addProperty("currentPosition", "Java开发工程师");
        JsonArray resumes = new JsonArray();
        resumes.add(resume);
        server.userByMobile(MOBILE).add("resumes", resumes);

        MainActivity main = openMine();
        // The exit row is used only to reach the window's root view; every later lookup goes
        // through that root.
        View mine = main.findViewById(R.id.lly_mine_exit).getRootView();
        // The profile arrives asynchronously, so the test waits for the resume name before
        // asserting the other fields.
        waitFor(() -> "张伟的简历".equals(text(mine, R.id.tv_mine_name)));
        Assert.assertEquals("Java开发工程师", text(mine, R.id.tv_mine_job));
        // With the six fields seeded above, the screen reports 30 percent, and the seek bar must
        // carry the same value.
        Assert.assertEquals("简历完整度：30%", text(mine, R.id.tv_mine_resume));
        Assert.assertEquals(30, ((SeekBar) mine.findViewById(R.id.seek_resume_score)).getProgress());
        Assert.assertEquals(View.VISIBLE, mine.findViewById(R.id.lly_mine_exit).getVisibility());
        ImageView avatar = mine.findViewById(R.id.iv_mine_head_img);
        // The stand-in's portrait replaces the placeholder.
        Drawable.ConstantState placeholder = main.getResources().getDrawable(R.mipmap.icon_default_avatar).getConstantState();
        // Comparing constant states tells the loaded portrait apart from the default avatar, since
        // the default may itself be a BitmapDrawable.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable().getConstantState() != placeholder);

        click(mine.findViewById(R.id.lly_mine_resume));
        started(main, MyResumeActivity.class);

        click(mine.findViewById(R.id.lly_mine_exit));
        // The confirmation dialog is found by the tag the screen shows it under, and its content
        // must be the exit-confirm string.
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag("");
        Assert.assertEquals(main.getString(R.string.string_ensuere_exit), text(confirm.getView(), R.id.tv_dialog_make_sure_content));
        click(confirm.getView().findViewById(R.id.tv_sure));
        // Confirming must clear the login state, reset the tab to its sign-in prompt, finish the
        // main window and start the login screen.
        Assert.assertFalse(AzpApp.getInstance().isLogin());
        Assert.assertEquals("请登录/注册", text(mine, R.id.tv_mine_resume));
        Assert.assertTrue(main.isFinishing());
        started(main, LoginActivity.class);
    }

    @Test
    public void signedOutAsksToSignIn() throws Exception {
        // Without signIn, the tab shows the sign-in prompt, hides the exit row, and sends the
        // resume row to login instead of the resume screen.
        MainActivity main = openMine();
        View mine = main.findViewById(R.id.lly_mine_exit).getRootView();
        Assert.assertEquals("请登录/注册", text(mine, R.id.tv_mine_resume));
        Assert.assertEquals(View.GONE, mine.findViewById(R.id.lly_mine_exit).getVisibility());
        click(mine.findViewById(R.id.lly_mine_resume));
        started(main, LoginActivity.class);
    }
}
