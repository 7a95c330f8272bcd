/*
 * Stand-in for the job server (see JobServer): the resume endpoints. Each user's resumes live in
 * memory in the user's record under "resumes"; each resume holds its fields and its work,
 * education and project lists.
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class ResumeApi {
    static final String WORK = "applicantWorkList";
    static final String EDUCATION = "applicantEducationList";
    static final String PROJECT = "applicantProjectList";

    private static final List<String> RESUME_FIELDS = Arrays.asList("name", "birthday", "mobile", "sex",
            "currentCompanyName", "currentIndustry", "workYear", "currentPosition", "email", "workStatus",
            "isMarried", "domicile", "households", "selfAppraise", "expectPosition", "expectVocationAbility",
            "expectIndustry", "currentSalary", "expectSalary", "expectWorkAddr", "workType");
    private static final List<String> WORK_FIELDS = Arrays.asList("name", "position", "address", "startTime",
            "endTime", "duty");
    private static final List<String> EDUCATION_FIELDS = Arrays.asList("name", "major", "grade", "startTime",
            "endTime");
    private static final List<String> PROJECT_FIELDS = Arrays.asList("workCode", "projectName", "companyName",
            "startTime", "endTime", "positionName", "description", "duty", "achievement");
    /** Fields kept as numbers; the app reads them as int. */
    private static final List<String> NUMBERS = Arrays.asList("sex", "workStatus", "isMarried", "workType", "grade");

    private final JobServer server;
    private int serial;

    private ResumeApi(JobServer server) {
        this.server = server;
    }

    static void register(JobServer server) {
        ResumeApi api = new ResumeApi(server);
        server.on("api/resume/resumeList", api::resumeList);
        server.on("api/resume/deleteResume", api::deleteResume);
        server.on("api/resume/editResume", api::editResume);
        server.on("api/resume/saveOrUpdateApplicantResume", api::saveResume);
        api.entryEndpoints("Work", WORK, WORK_FIELDS, "W");
        api.entryEndpoints("Education", EDUCATION, EDUCATION_FIELDS, "E");
        api.entryEndpoints("Project", PROJECT, PROJECT_FIELDS, "P");
        server.on("api/resume/getCompanyName", request -> {
            JsonObject resume = api.resume(request, request.get("resumeCode"));
            if (resume == null) {
                return JobServer.fail(1002, "简历不存在");
            }
            JsonArray names = new JsonArray();
            for (JsonElement work : resume.getAsJsonArray(WORK)) {
                names.add(work.getAsJsonObject().get("name").getAsString() + "-" + work.getAsJsonObject().get("code").getAsString());
            }
            return JobServer.ok(names);
        });
    }

    /** The user's resumes as list rows. */
    private JsonObject resumeList(JobServer.Request request) {
        JsonArray resumes = resumes(server.user(request));
        if (resumes == null) {
            return JobServer.fail(1003, "请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement r : resumes) {
            JsonObject row = new JsonObject();
            for (String field : Arrays.asList("code", "isDefault", "resumeName")) {
                row.add(field, r.getAsJsonObject().get(field));
            }
            rows.add(row);
        }
        return JobServer.ok(rows);
    }

    /** resumeState "3" deletes the resume; when it was the default, the first one left becomes it. */
    private JsonObject deleteResume(JobServer.Request request) {
        JsonObject resume = resume(request, request.get("resumeCode"));
        if (resume == null) {
            return JobServer.fail(1002, "简历不存在");
        }
        if (!"3".equals(request.get("resumeState"))) {
            return JobServer.fail(1004, "不支持的操作");
        }
        JsonArray resumes = resumes(server.user(request));
        resumes.remove(resume);
        if (resume.get("isDefault").getAsInt() == 1 && resumes.size() > 0) {
            resumes.get(0).getAsJsonObject().addProperty("isDefault", 1);
        }
        return done("删除成功");
    }

    /** The resume with its lists; grade is the highest one of its education entries. */
    private JsonObject editResume(JobServer.Request request) {
        JsonObject resume = resume(request, request.get("resumeCode"));
        if (resume == null) {
            return JobServer.fail(1002, "简历不存在");
        }
        JsonObject item = resume.deepCopy();
        int grade = 0;
        for (JsonElement e : resume.getAsJsonArray(EDUCATION)) {
            if (e.getAsJsonObject().has("grade")) {
                grade = Math.max(grade, e.getAsJsonObject().get("grade").getAsInt());
            }
        }
        item.addProperty("grade", grade);
        return JobServer.ok(item);
    }

    /** The user's resumes (made empty on first use), or null without a signed-in user. */
    static JsonArray resumes(JsonObject user) {
        if (user == null) {
            return null;
        }
        if (!user.has("resumes")) {
            user.add("resumes", new JsonArray());
        }
        return user.getAsJsonArray("resumes");
    }

    private JsonObject resume(JobServer.Request request, String code) {
        JsonArray resumes = resumes(server.user(request));
        if (resumes != null) {
            for (JsonElement r : resumes) {
                if (r.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return r.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** No code: a new resume for the user; with a code: that resume's sent fields change. */
    private JsonObject saveResume(JobServer.Request request) {
        JsonObject user = server.user(request);
        if (user == null) {
            return JobServer.fail(1003, "请先登录");
        }
        JsonObject resume;
        if (request.get("code").isEmpty()) {
            JsonArray resumes = resumes(user);
            resume = new JsonObject();
            resume.addProperty("code", "R" + (++serial));
            resume.addProperty("resumeName", "我的简历" + (resumes.size() + 1));
            resume.addProperty("isDefault", resumes.size() == 0 ? 1 : 0);
            resume.addProperty("name", user.get("name").getAsString());
            resume.addProperty("mobile", user.get("mobile").getAsString());
            resume.add(WORK, new JsonArray());
            resume.add(EDUCATION, new JsonArray());
            resume.add(PROJECT, new JsonArray());
            resumes.add(resume);
        } else {
            resume = resume(request, request.get("code"));
            if (resume == null) {
                return JobServer.fail(1002, "简历不存在");
            }
        }
        copy(request, RESUME_FIELDS, resume);
        JsonObject bo = new JsonObject();
        for (String field : Arrays.asList("code", "name", "birthday", "mobile", "sex")) {
            if (resume.has(field)) {
                bo.add(field, resume.get(field));
            }
        }
        JsonObject reply = done("保存成功");
        reply.add("applicantResumeBO", bo);
        return reply;
    }

    /** get, saveOrUpdateApplicant and remove for one of a resume's lists. */
    private void entryEndpoints(String name, String list, List<String> fields, String prefix) {
        server.on("api/resume/get" + name, request -> {
            JsonObject[] found = find(request, list);
            return found == null ? JobServer.fail(1002, "记录不存在") : JobServer.ok(found[1]);
        });
        server.on("api/resume/saveOrUpdateApplicant" + name, request -> {
            JsonObject entry;
            if (request.get("code").isEmpty()) {
                JsonObject resume = resume(request, request.get("resumeCode"));
                if (resume == null) {
                    return JobServer.fail(1002, "简历不存在");
                }
                entry = new JsonObject();
                entry.addProperty("code", prefix + (++serial));
                resume.getAsJsonArray(list).add(entry);
            } else {
                JsonObject[] found = find(request, list);
                if (found == null) {
                    return JobServer.fail(1002, "记录不存在");
                }
                entry = found[1];
            }
            copy(request, fields, entry);
            return done("保存成功");
        });
        server.on("api/resume/remove" + name, request -> {
            JsonObject[] found = find(request, list);
            if (found == null) {
                return JobServer.fail(1002, "记录不存在");
            }
            found[0].getAsJsonArray(list).remove(found[1]);
            return done("删除成功");
        });
    }

    /** {resume, entry} for the entry of this list whose code was sent, among the user's resumes. */
    private JsonObject[] find(JobServer.Request request, String list) {
        JsonArray resumes = resumes(server.user(request));
        if (resumes != null) {
            for (JsonElement r : resumes) {
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray(list)) {
                    if (e.getAsJsonObject().get("code").getAsString().equals(request.get("code"))) {
                        return new JsonObject[]{r.getAsJsonObject(), e.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** A success reply that carries only its text. */
    private static JsonObject done(String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", JobServer.SUCCESS);
        reply.addProperty("resultInfo", info);
        return reply;
    }

    private static void copy(JobServer.Request request, List<String> fields, JsonObject target) {
        for (String field : fields) {
            if (request.fields.containsKey(field)) {
                String value = request.fields.get(field);
                if (NUMBERS.contains(field) && value.matches("-?\\d+")) {
                    target.addProperty(field, Integer.parseInt(value));
                } else {
                    target.addProperty(field, value);
                }
            }
        }
    }
}
