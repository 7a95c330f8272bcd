/*
 * Tests the personal-info editor for resume R9. Its picker dialogs for birth year, marital state,
 * job state and registered residence fill the form. Saving writes those choices to the seeded
 * resume, some as numbers and some as joined strings. A birth year after the current one and a
 * malformed phone are both refused before anything is stored. A second opening must wait for its
 * own address data before the residence picker works.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.base.EditBaseInfoActivity;

import org.junit.Assert;
import org.junit.Test;

public class EditBaseInfoActivityTest extends ResumeTestBase {

    @Test
    public void savesThePersonalInfoPickedInItsDialogs() throws Exception {
        JsonObject resume = seedResume("R9");
        EditBaseInfoActivity screen = launch(EditBaseInfoActivity.class,
                host -> EditBaseInfoActivity.launch(host, 1001, "R9", null, MOBILE, 0, null, 0, null));
        Assert.assertEquals(MOBILE, text(screen, R.id.et_phone_number));

        open(screen, R.id.lly_birthday);
        pick("1990年");
        open(screen, R.id.lly_marriage_state);
        pick("未婚");
        type(screen, R.id.et_email_adr, "zw@example.com");
        open(screen, R.id.lly_job_state);
        pick("在职，看看新机会");
        open(screen, R.id.lly_registered);
        pick("广东", "深圳");
        // Province and city are joined with a hyphen, and the year is shown without its 年 suffix.
        Assert.assertEquals("广东-深圳", text(screen, R.id.tv_registered));
        Assert.assertEquals("1990", text(screen, R.id.tv_birthday));

        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals("1990", resume.get("birthday").getAsString());
        // Picked labels are stored as numbers: 未婚 becomes 2, and the chosen job state becomes 1.
        Assert.assertEquals(2, resume.get("isMarried").getAsInt());
        Assert.assertEquals(MOBILE, resume.get("mobile").getAsString());
        Assert.assertEquals("zw@example.com", resume.get("email").getAsString());
        Assert.assertEquals(1, resume.get("workStatus").getAsInt());
        Assert.assertEquals("广东-深圳", resume.get("households").getAsString());
    }

    @Test
    public void refusesAFutureBirthYearAndAWrongPhone() throws Exception {
        JsonObject resume = seedResume("R9");
        EditBaseInfoActivity screen = launch(EditBaseInfoActivity.class,
                host -> EditBaseInfoActivity.launch(host, 1001, "R9", null, "12345", 1, "a@b.c", 1, "北京-北京"));
        open(screen, R.id.lly_birthday);
        // One past the current calendar year, computed at run time so the year is always in the
        // future.
        pick((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "年");
        save(screen);
        Assert.assertEquals(screen.getString(R.string.string_birthday_before_please), toast());

        open(screen, R.id.lly_birthday);
        pick("1988年");
        save(screen);
        // With a valid year picked, the short phone is the next value refused.
        Assert.assertEquals(screen.getString(R.string.string_register_phone_null), toast());
        // Sleeping and idling gives any late request time to land, so the missing birthday shows
        // that nothing was written.
        Thread.sleep(200);
        idle();
        Assert.assertFalse(resume.has("birthday"));
        Assert.assertFalse(screen.isFinishing());
    }

    @Test
    public void aSecondOpeningWaitsForItsOwnAddressData() throws Exception {
        seedResume("R9");
        // As the test's name says, the editor is opened again while address data is still being
        // parsed, and its residence row is opened; picking must still fill the field.
        EditBaseInfoActivity screen = openedAgainWhileParsing(EditBaseInfoActivity.class,
                host -> EditBaseInfoActivity.launch(host, 1001, "R9", null, MOBILE, 0, null, 0, null), R.id.lly_registered);
        pick("广东", "深圳");
        Assert.assertEquals("广东-深圳", text(screen, R.id.tv_registered));
    }
}
