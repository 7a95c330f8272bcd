/*
 * Tests adding, editing and deleting an education entry in the seeded resume's
 * applicantEducationList. For a new entry the delete button is hidden. Text fields and pickers
 * fill school, major, degree and a year-month range, and saving appends an entry. That entry
 * stores the degree as a number and the dates as year-month strings. Opening with an entry code
 * loads that entry, an edit updates it in place, and a confirmed delete removes it. Saves are
 * refused for an empty school and for an end month before the start month.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.educ.EducExperienceAddActivity;

import org.junit.Assert;
import org.junit.Test;

public class EducExperienceAddActivityTest extends ResumeTestBase {

    @Test
    public void addsAnEducation() throws Exception {
        // Gson returns the resume's own array, so entries the server adds or removes appear here.
        JsonArray list = seedResume("R9").getAsJsonArray("applicantEducationList");
        EducExperienceAddActivity screen = launch(EducExperienceAddActivity.class,
                host -> EducExperienceAddActivity.launch(host, 1005, "R9", null));
        Assert.assertFalse(screen.findViewById(R.id.btn_educ_experience_delete).isShown());
        type(screen, R.id.et_school_name, "浙江大学");
        type(screen, R.id.et_profession_name, "计算机科学");
        open(screen, R.id.lly_education_history);
        pick("本科");
        open(screen, R.id.lly_educ_start_time);
        // Year and month are picked in two columns and stored as year-month with a zero-padded
        // month, so 2012年 and 9月 become 2012-09.
        pick("2012年", "9月");
        open(screen, R.id.lly_educ_end_time);
        pick("2016年", "6月");

        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals(screen.getString(R.string.string_add_success), toast());
        JsonObject entry = list.get(0).getAsJsonObject();
        Assert.assertEquals("浙江大学", entry.get("name").getAsString());
        Assert.assertEquals("计算机科学", entry.get("major").getAsString());
        // 本科 is stored as grade 12.
        Assert.assertEquals(12, entry.get("grade").getAsInt());
        Assert.assertEquals("2012-09", entry.get("startTime").getAsString());
        Assert.assertEquals("2016-06", entry.get("endTime").getAsString());
    }

    @Test
    public void editsAndDeletesAnEducation() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantEducationList");
        list.add(com.google.gson.JsonParser.parseString("{code:'E5',name:'复旦大学',major:'数学',grade:16,"
                + "startTime:'2016-09',endTime:'2019-07'}"));
        EducExperienceAddActivity screen = launch(EducExperienceAddActivity.class,
                host -> EducExperienceAddActivity.launch(host, 1005, "R9", "E5"));
        // The entry loads asynchronously, so the test waits for the school name before checking
        // the rest.
        waitFor(() -> text(screen, R.id.et_school_name).equals("复旦大学"));
        Assert.assertEquals("数学", text(screen, R.id.et_profession_name));
        // The stored grade 16 displays as 硕士.
        Assert.assertEquals("硕士", text(screen, R.id.tv_education_history));
        Assert.assertEquals("2016-09", text(screen, R.id.tv_educ_start_time));
        Assert.assertEquals("2019-07", text(screen, R.id.tv_educ_end_time));
        type(screen, R.id.et_profession_name, "应用数学");
        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("应用数学", list.get(0).getAsJsonObject().get("major").getAsString());
        // Still one entry, so the edit replaced E5 and did not add a copy.
        Assert.assertEquals(1, list.size());

        EducExperienceAddActivity again = launch(EducExperienceAddActivity.class,
                host -> EducExperienceAddActivity.launch(host, 1005, "R9", "E5"));
        again.findViewById(R.id.btn_educ_experience_delete).performClick();
        // Called with no labels, pick answers the delete confirmation, after which the screen
        // finishes with 5 instead of the save's 4.
        pick();
        finishedWith(again, 5);
        Assert.assertEquals(0, list.size());
    }

    @Test
    public void refusesAnEmptySchoolAndAnEndBeforeTheStart() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantEducationList");
        EducExperienceAddActivity screen = launch(EducExperienceAddActivity.class,
                host -> EducExperienceAddActivity.launch(host, 1005, "R9", null));
        type(screen, R.id.et_profession_name, "计算机科学");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_school_name_input_please), toast());

        type(screen, R.id.et_school_name, "浙江大学");
        open(screen, R.id.lly_education_history);
        pick("大专");
        open(screen, R.id.lly_educ_start_time);
        pick("2016年", "9月");
        open(screen, R.id.lly_educ_end_time);
        // The years match and month 6 comes before month 9, so the end is refused.
        pick("2016年", "6月");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_job_end_before_please), toast());
        // Gives any stray request time to reach the server before checking that the list is still
        // empty.
        Thread.sleep(200);
        idle();
        Assert.assertEquals(0, list.size());
    }
}
