/*
 * Covers the job-intention editor. With no saved values it defaults the job state to 全职. Its
 * pickers fill position, industry, both salaries, job state and work place, and saving stores them
 * on the seeded resume. Two-level picks are stored as a code and the chosen label joined by a
 * comma, and the work place as two names joined by a slash. When launched with saved values it
 * shows only the label part of each pair. A missing current salary blocks the save.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.intention.EditJobIntentionActivity;

import org.junit.Assert;
import org.junit.Test;

public class EditJobIntentionActivityTest extends ResumeTestBase {

    @Test
    public void savesTheJobIntentionPickedInItsDialogs() throws Exception {
        JsonObject resume = seedResume("R9");
        EditJobIntentionActivity screen = launch(EditJobIntentionActivity.class, host -> EditJobIntentionActivity.launch(
                host, 1003, "R9", null, null, null, null, null, null, 0));
        Assert.assertEquals("全职", text(screen, R.id.tv_job_state));

        type(screen, R.id.et_job_intention_name, "移动开发");
        open(screen, R.id.lly_job_intention_selected);
        pick("技术", "Android开发");
        open(screen, R.id.lly_trade_intention_selected);
        pick("金融", "保险");
        open(screen, R.id.lly_emolument_current_selected);
        pick("6001-8000元/月");
        open(screen, R.id.lly_emolument_intention_selected);
        pick("面议");
        open(screen, R.id.lly_job_state_selected);
        pick("实习");
        open(screen, R.id.lly_job_adr_selected);
        pick("上海", "上海");

        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("移动开发", resume.get("expectPosition").getAsString());
        // The pick 技术 then Android开发 is stored as 1002,Android开发: a code, a comma, then the label.
        Assert.assertEquals("1002,Android开发", resume.get("expectVocationAbility").getAsString());
        Assert.assertEquals("202,保险", resume.get("expectIndustry").getAsString());
        Assert.assertEquals("6001-8000元/月", resume.get("currentSalary").getAsString());
        Assert.assertEquals("面议", resume.get("expectSalary").getAsString());
        // 实习 is stored as work type 2; the work place uses a slash, not the hyphen the other
        // editors use.
        Assert.assertEquals(2, resume.get("workType").getAsInt());
        Assert.assertEquals("上海/上海", resume.get("expectWorkAddr").getAsString());
    }

    @Test
    public void showsTheSavedValuesAndRefusesAMissingSalary() throws Exception {
        JsonObject resume = seedResume("R9");
        EditJobIntentionActivity screen = launch(EditJobIntentionActivity.class, host -> EditJobIntentionActivity.launch(
                host, 1003, "R9", "测试", "1004,测试工程师", "102,计算机软件", null, "面议", "北京/北京", 1));
        // Only the label after the comma is displayed.
        Assert.assertEquals("测试工程师", text(screen, R.id.tv_job_intention));
        Assert.assertEquals("计算机软件", text(screen, R.id.tv_trade_intention));
        Assert.assertEquals("兼职", text(screen, R.id.tv_job_state));
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_job_intention_emolument_input), toast());
        // Waiting and idling gives a stray request time to land before the check that nothing was
        // stored.
        Thread.sleep(200);
        idle();
        Assert.assertFalse(resume.has("expectPosition"));
    }

    @Test
    public void aSecondOpeningWaitsForItsOwnAddressData() throws Exception {
        seedResume("R9");
        // The second launch is made while address data is still loading, and the work-place row is
        // the one opened.
        EditJobIntentionActivity screen = openedAgainWhileParsing(EditJobIntentionActivity.class, host -> EditJobIntentionActivity
                .launch(host, 1003, "R9", null, null, null, null, null, null, 0), R.id.lly_job_adr_selected);
        pick("上海", "上海");
        Assert.assertEquals("上海/上海", text(screen, R.id.tv_job_adr));
    }
}
