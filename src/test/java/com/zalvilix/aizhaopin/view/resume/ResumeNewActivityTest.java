/*
 * Robolectric tests of the resume overview screen: creating a new resume and adding a work entry
 * to it, showing a seeded resume and opening its editors, and surviving an unreadable reply to the
 * save of a new resume. Each flow taps the overview, takes the intent it asked to start, builds
 * that editor from the intent, drives it, and passes its result back with returnTo so the overview
 * reloads. Resume data lives in the server's user record, read and seeded through resumes() and
 * seedResume(). Screens load asynchronously, so every check of loaded text polls with waitFor.
 */
package com.zalvilix.aizhaopin.view.resume;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.add.ResumeNewActivity;
import com.zalvilix.aizhaopin.view.resume.base.EditBaseInfoActivity;
import com.zalvilix.aizhaopin.view.resume.educ.EducExperienceAddActivity;
import com.zalvilix.aizhaopin.view.resume.jobexper.JobExperienceAddActivity;
import com.zalvilix.aizhaopin.view.resume.person.EditPersonInfoActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1600dp")
public class ResumeNewActivityTest extends ResumeTestBase {

    /** Starts the editor the overview asked for and hands its result back to the overview. */
    private static <T extends Activity> T editor(Class<T> screen, Intent started) {
        // Checks the target class first, so an intent for another screen fails here instead of
        // building the wrong editor.
        Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup() takes the editor through create, start and resume, so its views and first load
        // exist on return.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void returnTo(Activity overview, Intent started, Activity editor) {
        // receiveResult finds the request code the overview used for this exact intent, so started
        // must be the intent taken from this overview's getNextStartedActivity.
        shadowOf(overview).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void aNewResumeIsCreatedAndGetsAWorkEntryThroughItsEditor() throws Exception {
        // A null code asks the overview to create a new resume.
        ResumeNewActivity overview = launch(ResumeNewActivity.class, host -> ResumeNewActivity.launch(host, null));
        // Polls because the name arrives after the asynchronous load.
        waitFor(() -> "张伟".equals(text(overview, R.id.tv_resume_new_name)));
        Assert.assertEquals("新建简历", text(overview, R.id.app_title_text));
        // Creating the resume leaves exactly one on the server; its code is read so the work
        // editor's extra can be checked against it.
        Assert.assertEquals(1, resumes().size());
        String code = resumes().get(0).getAsJsonObject().get("code").getAsString();

        click(overview, R.id.tv_resume_new_job_experience_add);
        Intent started = shadowOf(overview).getNextStartedActivity();
        Assert.assertEquals(code, started.getStringExtra("resumeCode"));
        JobExperienceAddActivity work = editor(JobExperienceAddActivity.class, started);
        type(work, R.id.et_company_name, "星河科技");
        type(work, R.id.et_job_name, "Android工程师");
        // open taps the row again until a new dialog shows, since the picker may still be loading
        // its data.
        open(work, R.id.lly_job_adr);
        pick("上海", "上海");
        open(work, R.id.lly_job_start_time);
        // The texts match the time picker's items, years as 2018年 and months as 3月.
        pick("2018年", "3月");
        open(work, R.id.lly_job_end_time);
        pick("2020年", "7月");
        type(work, R.id.et_job_performance, "客户端开发");
        // save waits out the one-second click throttle between saves.
        save(work);
        // The test expects result code 4 from a saved work entry.
        finishedWith(work, 4);

        // Without this, the overview never receives the editor's result and the list is not
        // refreshed.
        returnTo(overview, started, work);
        waitFor(() -> rows(overview, R.id.rcy_resume_new_job_experience).equals(Collections.singletonList("星河科技")));
    }

    @Test
    public void anExistingResumeShowsItsDetailsAndOpensItsEditors() throws Exception {
        JsonObject resume = seedResume("R5");
        // Each field is parsed as a one-key object; Gson's lenient parsing accepts the single
        // quotes and unquoted keys, and the pair is copied onto the seeded resume.
        for (String field : new String[]{"name:'李娜'", "birthday:'1990'", "workYear:'2015'", "sex:0", "isMarried:2",
                "selfAppraise:'认真负责'", "expectPosition:'测试'", "currentIndustry:'102,计算机软件'"}) {
            JsonObject pair = JsonParser.parseString("{" + field + "}").getAsJsonObject();
            pair.entrySet().forEach(e -> resume.add(e.getKey(), e.getValue()));
        }
        resume.getAsJsonArray("applicantWorkList").add(JsonParser.parseString(
                "{code:'W1',name:'星河科技',position:'测试',startTime:'2015-07',endTime:'2019-08'}"));
        resume.getAsJsonArray("applicantEducationList").add(JsonParser.parseString(
                "{code:'E1',name:'复旦大学',major:'数学',grade:12,startTime:'2011-09',endTime:'2015-06'}"));
        resume.getAsJsonArray("applicantEducationList").add(JsonParser.parseString(
                "{code:'E2',name:'市一中',major:'理科',grade:3,startTime:'2008-09',endTime:'2011-06'}"));
        resume.getAsJsonArray("applicantProjectList").add(JsonParser.parseString(
                "{code:'P1',projectName:'官网',companyName:'星河科技',positionName:'测试',startTime:'2016-01',endTime:'2016-06'}"));

        // The code R5 makes the overview load the seeded resume instead of creating one.
        ResumeNewActivity overview = launch(ResumeNewActivity.class, host -> ResumeNewActivity.launch(host, "R5"));
        waitFor(() -> "李娜".equals(text(overview, R.id.tv_resume_new_name)));
        // The expected line is computed from the current year, so a year 25 after 1990 expects
        // 20年工作经验 and 25岁; the last part, 本科, is fixed text.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Assert.assertEquals((year - 2015) + "年工作经验 | " + (year - 1990) + "岁 | 本科",
                text(overview, R.id.tv_resume_new_person_info));
        Assert.assertEquals("已填写", text(overview, R.id.tv_resume_new_person_info_state));
        Assert.assertEquals("已填写", text(overview, R.id.tv_resume_new_job_intention_state));
        Assert.assertEquals("认真负责", text(overview, R.id.tv_resume_new_assessment));
        Assert.assertEquals(Collections.singletonList("星河科技"), rows(overview, R.id.rcy_resume_new_job_experience));
        Assert.assertEquals(Collections.singletonList("官网"), rows(overview, R.id.rcy_resume_new_project_experience));
        // Rows keep the order in which the entries were seeded.
        Assert.assertEquals(Arrays.asList("复旦大学", "市一中"), rows(overview, R.id.rcy_resume_new_educ_experience));

        click(overview, R.id.tv_resume_new_name);
        Intent person = shadowOf(overview).getNextStartedActivity();
        Assert.assertEquals(EditPersonInfoActivity.class.getName(), person.getComponent().getClassName());
        Assert.assertEquals("李娜", person.getStringExtra("personName"));
        // sex 0 in the resume arrives as the gender extra 0; -1 as the default makes a missing
        // extra fail.
        Assert.assertEquals(0, person.getIntExtra("gender", -1));
        Assert.assertEquals("102,计算机软件", person.getStringExtra("tradeCurrent"));
        click(overview, R.id.lly_resume_new_person_info);
        Intent base = shadowOf(overview).getNextStartedActivity();
        Assert.assertEquals(EditBaseInfoActivity.class.getName(), base.getComponent().getClassName());
        Assert.assertEquals("1990", base.getStringExtra("birthday"));
        // isMarried 2 in the resume arrives under the key isMarriage.
        Assert.assertEquals(2, base.getIntExtra("isMarriage", -1));

        // an education entry opens in its editor; deleting it there takes it off the overview
        tapRow(overview, R.id.rcy_resume_new_educ_experience, 1);
        // Row 1 is 市一中, so its code E2 travels as educCode.
        Intent started = shadowOf(overview).getNextStartedActivity();
        Assert.assertEquals("E2", started.getStringExtra("educCode"));
        EducExperienceAddActivity educ = editor(EducExperienceAddActivity.class, started);
        waitFor(() -> "市一中".equals(text(educ, R.id.et_school_name)));
        click(educ, R.id.btn_educ_experience_delete);
        // With no texts, pick only taps 确定 in the latest dialog, confirming the delete.
        pick();
        // The test expects result code 5 from a deleted entry.
        finishedWith(educ, 5);
        returnTo(overview, started, educ);
        waitFor(() -> rows(overview, R.id.rcy_resume_new_educ_experience).equals(Collections.singletonList("复旦大学")));
    }

    @Test
    public void anUnreadableReplyToANewResumeIsNoCrash() throws Exception {
        // Set once the save request of the new resume reaches the server.
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // The handler answers with null, the unreadable reply this test is about.
        server.on("api/resume/saveOrUpdateApplicantResume", request -> {
            asked.set(true);
            return null;
        });
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Exceptions escaping on the test thread are collected instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a device, a crash
        try {
            launch(ResumeNewActivity.class, host -> ResumeNewActivity.launch(host, null));
            waitFor(asked::get);
            // The pause gives work that follows the reply time to post to the main looper before
            // idle() runs it.
            Thread.sleep(200);
            idle();
            Assert.assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Resets the handler so later tests on this thread do not have their exceptions
            // swallowed.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
