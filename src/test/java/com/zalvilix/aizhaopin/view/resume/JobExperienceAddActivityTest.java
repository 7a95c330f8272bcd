/*
 * Covers the work-experience editor for resume R9. A new entry built from company, position,
 * address, a year-month range and duty is appended to applicantWorkList. An existing entry is
 * loaded by its code, edited in place and then deleted. Bad ranges and a missing duty are refused.
 * This editor's launch takes the entry code before the resume code, the reverse of the education
 * and project editors.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.jobexper.JobExperienceAddActivity;

import org.junit.Assert;
import org.junit.Test;

public class JobExperienceAddActivityTest extends ResumeTestBase {

    @Test
    public void addsAWorkEntry() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantWorkList");
        JobExperienceAddActivity screen = launch(JobExperienceAddActivity.class,
                host -> JobExperienceAddActivity.launch(host, 1004, null, "R9"));
        type(screen, R.id.et_company_name, "星河科技");
        type(screen, R.id.et_job_name, "Android工程师");
        open(screen, R.id.lly_job_adr);
        // Address levels are joined with a hyphen.
        pick("北京", "北京");
        open(screen, R.id.lly_job_start_time);
        pick("2018年", "3月");
        open(screen, R.id.lly_job_end_time);
        pick("2020年", "7月");
        // Duty is the last field filled because it is checked last when saving.
        type(screen, R.id.et_job_performance, "负责客户端开发");

        save(screen);
        finishedWith(screen, 4);
        JsonObject entry = list.get(0).getAsJsonObject();
        Assert.assertEquals("星河科技", entry.get("name").getAsString());
        Assert.assertEquals("Android工程师", entry.get("position").getAsString());
        Assert.assertEquals("北京-北京", entry.get("address").getAsString());
        Assert.assertEquals("2018-03", entry.get("startTime").getAsString());
        Assert.assertEquals("2020-07", entry.get("endTime").getAsString());
        Assert.assertEquals("负责客户端开发", entry.get("duty").getAsString());
    }

    @Test
    public void loadedMonthsStandSoALaterStartInTheSameYearSaves() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantWorkList");
        list.add(JsonParser.parseString("{code:'W5',name:'星河科技',position:'测试',address:'上海-上海',"
                + "startTime:'2017-02',endTime:'2019-08',duty:'测试用例'}"));
        JobExperienceAddActivity screen = launch(JobExperienceAddActivity.class,
                host -> JobExperienceAddActivity.launch(host, 1004, "W5", "R9"));
        // The entry loads asynchronously, so the test waits for the company name.
        waitFor(() -> text(screen, R.id.et_company_name).equals("星河科技"));
        Assert.assertEquals("上海-上海", text(screen, R.id.tv_job_adr));
        Assert.assertEquals("2019-08", text(screen, R.id.tv_job_end_time));
        // Reopening the end picker must preselect both the loaded year and the loaded month.
        open(screen, R.id.lly_job_end_time);
        Assert.assertEquals("2019年", checked(0));
        Assert.assertEquals("8月", checked(1));
        // Picking the same values again leaves the end at 2019-08.
        pick("2019年", "8月");

        open(screen, R.id.lly_job_start_time);
        // June comes before August in the same year, so the range passes and the start is updated
        // in place.
        pick("2019年", "6月");
        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("2019-06", list.get(0).getAsJsonObject().get("startTime").getAsString());

        JobExperienceAddActivity again = launch(JobExperienceAddActivity.class,
                host -> JobExperienceAddActivity.launch(host, 1004, "W5", "R9"));
        again.findViewById(R.id.btn_job_experience_delete).performClick();
        // With no labels, pick confirms the delete, after which the screen finishes with 5.
        pick();
        finishedWith(again, 5);
        Assert.assertEquals(0, list.size());
    }

    @Test
    public void refusesAnEndBeforeTheStartAndAMissingDuty() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantWorkList");
        JobExperienceAddActivity screen = launch(JobExperienceAddActivity.class,
                host -> JobExperienceAddActivity.launch(host, 1004, null, "R9"));
        type(screen, R.id.et_company_name, "星河科技");
        type(screen, R.id.et_job_name, "Android工程师");
        open(screen, R.id.lly_job_adr);
        pick("江苏", "苏州");
        open(screen, R.id.lly_job_start_time);
        pick("2020年", "5月");
        open(screen, R.id.lly_job_end_time);
        // April after May in the same year is an end before the start.
        pick("2020年", "4月");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_job_end_before_please), toast());

        open(screen, R.id.lly_job_end_time);
        // Moving the end a year later clears the range check, leaving the empty duty as the next
        // refusal.
        pick("2021年", "4月");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_job_duty_please), toast());
        // Waiting and idling lets any stray request land before checking that nothing was
        // appended.
        Thread.sleep(200);
        idle();
        Assert.assertEquals(0, list.size());
    }

    @Test
    public void aSecondOpeningWaitsForItsOwnAddressData() throws Exception {
        seedResume("R9");
        JobExperienceAddActivity screen = openedAgainWhileParsing(JobExperienceAddActivity.class,
                host -> JobExperienceAddActivity.launch(host, 1004, null, "R9"), R.id.lly_job_adr);
        pick("北京", "北京");
        Assert.assertEquals("北京-北京", text(screen, R.id.tv_job_adr));
    }
}
