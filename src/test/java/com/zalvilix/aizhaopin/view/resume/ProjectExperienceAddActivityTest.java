/*
 * Tests the project editor, whose company picker lists the companies of the resume's work entries.
 * A project saved at a chosen company stores that entry's code and name. An existing project loads
 * and can be deleted. With no work entries the picker does not open, and the save is refused for
 * the missing company. Entries are checked in the seeded resume's applicantProjectList.
 */
package com.zalvilix.aizhaopin.view.resume;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.view.resume.project.ProjectExperienceAddActivity;

import org.junit.Assert;
import org.junit.Test;

public class ProjectExperienceAddActivityTest extends ResumeTestBase {

    @Test
    public void addsAProjectAtACompanyOfTheResume() throws Exception {
        JsonObject resume = seedResume("R9");
        // These two work entries are the picker's choices; the second name contains a hyphen and
        // must come back whole as one choice.
        resume.getAsJsonArray("applicantWorkList").add(JsonParser.parseString("{code:'W7',name:'星河科技'}"));
        resume.getAsJsonArray("applicantWorkList").add(JsonParser.parseString("{code:'W8',name:'云帆-网络'}"));
        ProjectExperienceAddActivity screen = launch(ProjectExperienceAddActivity.class,
                host -> ProjectExperienceAddActivity.launch(host, 1006, "R9", null));
        type(screen, R.id.et_project_name, "求职App");
        type(screen, R.id.et_project_position, "组长");
        open(screen, R.id.lly_company_name);
        pick("云帆-网络");
        open(screen, R.id.lly_project_start_time);
        pick("2019年", "1月");
        open(screen, R.id.lly_project_end_time);
        pick("2019年", "12月");
        type(screen, R.id.et_project_des, "招聘客户端");
        type(screen, R.id.et_project_responsibility, "架构与开发");

        save(screen);
        finishedWith(screen, 4);
        Assert.assertEquals(screen.getString(R.string.string_add_success), toast());
        JsonObject entry = resume.getAsJsonArray("applicantProjectList").get(0).getAsJsonObject();
        // The chosen name maps back to its work entry's code.
        Assert.assertEquals("W8", entry.get("workCode").getAsString());
        Assert.assertEquals("云帆-网络", entry.get("companyName").getAsString());
        Assert.assertEquals("求职App", entry.get("projectName").getAsString());
        Assert.assertEquals("组长", entry.get("positionName").getAsString());
        Assert.assertEquals("2019-01", entry.get("startTime").getAsString());
        Assert.assertEquals("2019-12", entry.get("endTime").getAsString());
        Assert.assertEquals("招聘客户端", entry.get("description").getAsString());
        Assert.assertEquals("架构与开发", entry.get("duty").getAsString());
        // Achievement was never typed and is stored as an empty string, not left out.
        Assert.assertEquals("", entry.get("achievement").getAsString());
    }

    @Test
    public void opensAndDeletesAProject() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantProjectList");
        list.add(JsonParser.parseString("{code:'P3',workCode:'W7',companyName:'星河科技',projectName:'官网',"
                + "positionName:'开发',startTime:'2018-04',endTime:'2018-10',description:'公司官网',duty:'前端',"
                + "achievement:'按期上线'}"));
        ProjectExperienceAddActivity screen = launch(ProjectExperienceAddActivity.class,
                host -> ProjectExperienceAddActivity.launch(host, 1006, "R9", "P3"));
        waitFor(() -> text(screen, R.id.et_project_name).equals("官网"));
        Assert.assertEquals("星河科技", text(screen, R.id.tv_company_name));
        Assert.assertEquals("2018-04", text(screen, R.id.tv_project_start_time));
        // The achievement field shows the saved achievement.
        Assert.assertEquals("按期上线", text(screen, R.id.et_project_performance));

        // In this screen the delete button has the education layout's id.
        screen.findViewById(R.id.btn_educ_experience_delete).performClick();
        pick();
        // Finishing with 5 marks a delete, as in the other experience editors.
        finishedWith(screen, 5);
        Assert.assertEquals(0, list.size());
    }

    @Test
    public void withoutWorkEntriesNoCompanyCanBeChosen() throws Exception {
        JsonArray list = seedResume("R9").getAsJsonArray("applicantProjectList");
        ProjectExperienceAddActivity screen = launch(ProjectExperienceAddActivity.class,
                host -> ProjectExperienceAddActivity.launch(host, 1006, "R9", null));
        // Gives the screen time to load the resume, so the empty work list is known before the
        // click.
        Thread.sleep(300);
        idle();
        screen.findViewById(R.id.lly_company_name).performClick();
        // With no work entries, a toast shows in place of the picker.
        Assert.assertEquals("工作经历未填写公司请先填写公司", toast());
        type(screen, R.id.et_project_name, "求职App");
        type(screen, R.id.et_project_position, "组长");
        save(screen);
        // Without a company the save is refused even though name and position are filled.
        Assert.assertEquals(screen.getString(R.string.string_company_name_input_please), toast());
        Assert.assertEquals(0, list.size());
    }
}
