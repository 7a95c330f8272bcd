/*
 * Tests the resume list screen. Rows show each resume, with the default one marked. Long-press
 * deletion moves the default mark to the remaining resume and can empty the list. Ten resumes
 * block creating another, while tapping a row opens that resume for editing. A refresh started on
 * return must not hide or miscount the rows already shown. The h1200dp qualifier gives a screen
 * tall enough for the list to lay out all ten rows as children.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.content.Intent;
import android.view.ViewGroup;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.add.ResumeNewActivity;
import com.zalvilix.aizhaopin.view.resume.myresume.MyResumeActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

public class MyResumeActivityTest extends ResumeTestBase {

    /**
     * Long-presses the child at position n, picks 删除 from its menu, then confirms; n must be a row
     * that is laid out.
     */
    private void longPressDelete(MyResumeActivity screen, int n) {
        rows(screen, R.id.recycler_resume);
        ((ViewGroup) screen.findViewById(R.id.recycler_resume)).getChildAt(n).performLongClick();
        pick("删除");
        pick();
    }

    @Test
    public void listsTheResumesAndDeletesThemToTheLast() throws Exception {
        seedResume("R1");
        seedResume("R2");
        MyResumeActivity screen = launch(MyResumeActivity.class, MyResumeActivity::launch);
        waitFor(() -> rows(screen, R.id.recycler_resume).size() == 2);
        // The first seeded resume carries the default mark.
        Assert.assertEquals(Arrays.asList("简历R1(默认简历)", "简历R2"), rows(screen, R.id.recycler_resume));

        longPressDelete(screen, 0);
        waitFor(() -> rows(screen, R.id.recycler_resume).size() == 1);
        Assert.assertEquals("删除成功", toast());
        // Deleting the default passes the mark on to R2.
        Assert.assertEquals(Collections.singletonList("简历R2(默认简历)"), rows(screen, R.id.recycler_resume));

        longPressDelete(screen, 0);
        // After the last deletion the server must hold no resumes and the list must be empty.
        waitFor(() -> resumes().size() == 0);
        waitFor(() -> rows(screen, R.id.recycler_resume).isEmpty());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void tenResumesAreTheLimitForNewOnes() throws Exception {
        for (int i = 1; i <= 10; i++) {
            seedResume("R" + i);
        }
        MyResumeActivity screen = launch(MyResumeActivity.class, MyResumeActivity::launch);
        waitFor(() -> rows(screen, R.id.recycler_resume).size() == 10);
        click(screen, R.id.lly_my_resume_new);
        // At ten resumes a new one is refused with a toast, and nothing is started.
        Assert.assertEquals("简历数量已经达到上限", toast());
        Assert.assertNull(shadowOf(screen).getNextStartedActivity());
        click(screen, R.id.lly_my_resume_up);
        // Upload is not offered here; the screen only shows a toast.
        Assert.assertEquals("请在电脑端上传", toast());

        tapRow(screen, R.id.recycler_resume, 2);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        Assert.assertEquals(ResumeNewActivity.class.getName(), opened.getComponent().getClassName());
        // Row 2 opens the editor for R3, the third seeded resume.
        Assert.assertEquals("R3", opened.getStringExtra("resumeCode"));

        longPressDelete(screen, 9);
        waitFor(() -> rows(screen, R.id.recycler_resume).size() == 9);
        click(screen, R.id.lly_my_resume_new);
        opened = shadowOf(screen).getNextStartedActivity();
        Assert.assertEquals(ResumeNewActivity.class.getName(), opened.getComponent().getClassName());
        // Below the limit, new opens the editor with no resume code.
        Assert.assertNull(opened.getStringExtra("resumeCode"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void whileAReturnRefreshesTheListTheShownResumesStayAndCount() throws Exception {
        for (int i = 1; i <= 10; i++) {
            seedResume("R" + i);
        }
        ActivityController<MyResumeActivity> controller = Robolectric.buildActivity(MyResumeActivity.class).setup();
        MyResumeActivity screen = controller.get();
        waitFor(() -> rows(screen, R.id.recycler_resume).size() == 10);
        // Pausing and resuming inside the lock starts a refresh whose reply must wait for the
        // block to end; meanwhile the limit must still count the ten shown rows, and row 2 must
        // still open R3.
        synchronized (server) { // holds the refresh's reply
            controller.pause().resume();
            click(screen, R.id.lly_my_resume_new);
            Assert.assertEquals("简历数量已经达到上限", toast());
            tapRow(screen, R.id.recycler_resume, 2);
            Assert.assertEquals("R3", shadowOf(screen).getNextStartedActivity().getStringExtra("resumeCode"));
        }
        // Once the lock is released the refresh must finish.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_my_resume)).isRefreshing());
    }
}
