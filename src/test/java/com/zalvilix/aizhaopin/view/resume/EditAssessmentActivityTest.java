/*
 * Checks the self-assessment editor. It shows the text it was launched with and trims what is
 * typed before saving it. The saved text goes both to the resume on the server and into the
 * assessment result extra. Blank input is refused with a toast, and the editor stays open showing
 * the data-error message when the resume no longer exists.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.assessment.EditAssessmentActivity;

import org.junit.Assert;
import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class EditAssessmentActivityTest extends ResumeTestBase {

    @Test
    public void savesTheSelfAssessment() throws Exception {
        seedResume("R9").addProperty("selfAppraise", "旧的评价");
        EditAssessmentActivity screen = launch(EditAssessmentActivity.class,
                host -> EditAssessmentActivity.launch(host, 1007, "R9", null, "旧的评价"));
        Assert.assertEquals("旧的评价", text(screen, R.id.et_self_assessment));

        // Leading and trailing spaces must be trimmed in both the stored value and the result
        // extra.
        type(screen, R.id.et_self_assessment, "  踏实肯干，善于沟通  ");
        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("踏实肯干，善于沟通", resumes().get(0).getAsJsonObject().get("selfAppraise").getAsString());
        Assert.assertEquals("踏实肯干，善于沟通", shadowOf(screen).getResultIntent().getStringExtra("assessment"));
    }

    @Test
    public void blankTextIsRefusedAndUnknownResumeShowsTheReply() throws Exception {
        seedResume("R9");
        EditAssessmentActivity screen = launch(EditAssessmentActivity.class,
                host -> EditAssessmentActivity.launch(host, 1007, "R9", null, ""));
        // Text of spaces only counts as blank, so the save is refused and the resume gets no
        // selfAppraise.
        type(screen, R.id.et_self_assessment, "   ");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_assessment_input_please), toast());
        Assert.assertFalse(resumes().get(0).getAsJsonObject().has("selfAppraise"));

        // Removing the seeded resume makes the save target an unknown code, so the server replies
        // with an error and the screen must not finish.
        resumes().remove(0);
        type(screen, R.id.et_self_assessment, "认真负责");
        save(screen);
        waitFor(() -> screen.getString(R.string.string_data_error).equals(toast()));
        Assert.assertFalse(screen.isFinishing());
    }
}
