/*
 * Exercises the basic-info editor. Launch arguments prefill name and gender. Pickers choose
 * gender, current industry, start year and a three-level city, and saving writes these to the
 * seeded resume. The industry picker reopens on the current choice, and a later pick replaces the
 * earlier one in what is stored. Saves are refused for a blank company name and for a start year
 * after the current one, and the resume is left untouched.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.person.EditPersonInfoActivity;

import org.junit.Assert;
import org.junit.Test;

import java.util.Calendar;

public class EditPersonInfoActivityTest extends ResumeTestBase {

    @Test
    public void savesTheBasicInfoPickedInItsDialogs() throws Exception {
        JsonObject resume = seedResume("R9");
        EditPersonInfoActivity screen = launch(EditPersonInfoActivity.class, host -> EditPersonInfoActivity.launch(
                host, 1002, "R9", "张伟", 1, null, null, null, null, null));
        Assert.assertEquals("张伟", text(screen, R.id.et_person_name));
        Assert.assertEquals("男", text(screen, R.id.tv_gender_adr));

        open(screen, R.id.lly_gender_adr);
        pick("女");
        type(screen, R.id.et_company_name, "星河科技");
        open(screen, R.id.lly_trade_current);
        pick("互联网/IT", "计算机软件");
        open(screen, R.id.lly_job_start_time);
        pick("2015年");
        type(screen, R.id.et_job_current, "Android工程师");
        open(screen, R.id.lly_city_current);
        pick("浙江", "杭州", "西湖区");
        // Only the second-level label of the industry is shown.
        Assert.assertEquals("计算机软件", text(screen, R.id.tv_trade_current));

        // the trade picker reopens on the choice made
        open(screen, R.id.lly_trade_current);
        // Column 0 holds the first level and column 1 the second, each checked on the earlier
        // choice.
        Assert.assertEquals("互联网/IT", checked(0));
        Assert.assertEquals("计算机软件", checked(1));
        pick("金融", "保险");

        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("张伟", resume.get("name").getAsString());
        // Picking 女 stores sex 0.
        Assert.assertEquals(0, resume.get("sex").getAsInt());
        Assert.assertEquals("星河科技", resume.get("currentCompanyName").getAsString());
        // The later pick wins: the stored value pairs a code with its label, while the screen
        // shows only the label.
        Assert.assertEquals("202,保险", resume.get("currentIndustry").getAsString());
        Assert.assertEquals("2015", resume.get("workYear").getAsString());
        Assert.assertEquals("Android工程师", resume.get("currentPosition").getAsString());
        // The three city levels are joined with hyphens, and the start year is stored without 年.
        Assert.assertEquals("浙江-杭州-西湖区", resume.get("domicile").getAsString());
    }

    @Test
    public void refusesAMissingCompanyAndAFutureStartYear() throws Exception {
        JsonObject resume = seedResume("R9");
        EditPersonInfoActivity screen = launch(EditPersonInfoActivity.class, host -> EditPersonInfoActivity.launch(
                host, 1002, "R9", "张伟", 1, "", "北京-北京", "101,互联网/电子商务", "2016", "测试"));
        Assert.assertEquals("互联网/电子商务", text(screen, R.id.tv_trade_current));
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_company_name_input_please), toast());

        type(screen, R.id.et_company_name, "星河科技");
        open(screen, R.id.lly_job_start_time);
        // A start year one past the current year is refused with the same message as a future
        // birthday.
        pick((Calendar.getInstance().get(Calendar.YEAR) + 1) + "年");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_birthday_before_please), toast());
        Thread.sleep(200);
        idle();
        // The name was set at launch but never saved, so its absence shows that no save reached
        // the resume.
        Assert.assertFalse(resume.has("name"));
    }

    @Test
    public void aSecondOpeningWaitsForItsOwnAddressData() throws Exception {
        seedResume("R9");
        EditPersonInfoActivity screen = openedAgainWhileParsing(EditPersonInfoActivity.class, host -> EditPersonInfoActivity
                .launch(host, 1002, "R9", "张伟", 1, null, null, null, null, null), R.id.lly_city_current);
        pick("浙江", "杭州", "西湖区");
        Assert.assertEquals("浙江-杭州-西湖区", text(screen, R.id.tv_city_current));
    }
}
