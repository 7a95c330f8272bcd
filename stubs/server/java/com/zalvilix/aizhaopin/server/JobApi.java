/*
 * Stand-in for the job server (see JobServer): the job list and search, delivering a resume to a job
 * and the list of deliveries. A user's deliveries live in the user's record under "deliveries".
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class JobApi {
    private final JobServer server;

    private JobApi(JobServer server) {
        this.server = server;
    }

    static void register(JobServer server) {
        JobApi api = new JobApi(server);
        server.on("api/search/jobList", api::jobList);
        server.on("api/position/isCanDelivery", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return JobServer.fail(1003, "请先登录");
            }
            JsonObject item = new JsonObject();
            item.addProperty("isCanDelivery", delivery(user, request.get("jobCode")) == null ? 1 : 0);
            return JobServer.ok(item);
        });
        server.on("api/position/saveDeliveryJob", api::saveDelivery);
        server.on("api/position/getDeliverList", api::deliverList);
    }

    /** A job of the seed as the app's list rows carry it. */
    static JsonObject row(JobServer server, JsonObject job) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"code", "name", "brightPoints", "workAddr", "jobLatitude", "jobLongitude",
                "monthSalaryMin", "monthSalaryMax", "isNegotiate", "education", "workLifeMin", "workLifeMax",
                "sourceFrom", "publishTime"}) {
            row.add(field, job.get(field));
        }
        row.addProperty("url", "files/job/" + job.get("code").getAsString() + ".html");
        JsonObject company = new JsonObject();
        for (String field : new String[]{"companyName", "companyType", "companyStaffNum"}) {
            company.add(field, job.get(field));
        }
        row.add("enterpriseInfoBO", company);
        List<String> companies = new ArrayList<>();
        for (JsonElement j : server.data.getAsJsonArray("jobs")) {
            String name = j.getAsJsonObject().get("companyName").getAsString();
            if (!companies.contains(name)) {
                companies.add(name);
            }
        }
        row.addProperty("enterpriseId", companies.indexOf(job.get("companyName").getAsString()) + 1);
        return row;
    }

    static JsonObject job(JobServer server, String code) {
        for (JsonElement j : server.data.getAsJsonArray("jobs")) {
            if (j.getAsJsonObject().get("code").getAsString().equals(code)) {
                return j.getAsJsonObject();
            }
        }
        return null;
    }

    static int number(JobServer.Request request, String field, int otherwise) {
        try {
            return Integer.parseInt(request.get(field));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The rows of one page, 1-based, with the paging counts. */
    static JsonObject page(JobServer.Request request, List<JsonObject> rows) {
        int page = Math.max(1, number(request, "pageStart", 1));
        int limit = Math.max(1, number(request, "pageLimit", 10));
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject item = new JsonObject();
        item.addProperty("currentPage", page);
        item.addProperty("pageSize", limit);
        item.addProperty("pageTotal", (rows.size() + limit - 1) / limit);
        item.addProperty("total", rows.size());
        item.add("rows", pageRows);
        return item;
    }

    private static JsonObject delivery(JsonObject user, String jobCode) {
        if (user != null && user.has("deliveries")) {
            for (JsonElement d : user.getAsJsonArray("deliveries")) {
                if (d.getAsJsonObject().get("jobCode").getAsString().equals(jobCode)) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Jobs in the city workAddr whose name or company holds content, sorted by sortType, paged. */
    private JsonObject jobList(JobServer.Request request) {
        String city = request.get("workAddr");
        String content = request.get("content").toLowerCase(Locale.ROOT);
        boolean located = !request.get("longitude").isEmpty() && !request.get("latitude").isEmpty();
        JsonObject user = request.token != null ? server.user(request) : AccountApi.userByCode(server, request.get("userCode"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!city.isEmpty() && !job.get("city").getAsString().equals(city) && !job.get("workAddr").getAsString().startsWith(city)) {
                continue;
            }
            if (!job.get("name").getAsString().toLowerCase(Locale.ROOT).contains(content)
                    && !job.get("companyName").getAsString().toLowerCase(Locale.ROOT).contains(content)) {
                continue;
            }
            JsonObject row = row(server, job);
            row.addProperty("distance", located ? String.format(Locale.ROOT, "%.1f", km(
                    Double.parseDouble(request.get("latitude")), Double.parseDouble(request.get("longitude")),
                    job.get("jobLatitude").getAsDouble(), job.get("jobLongitude").getAsDouble())) : "");
            row.addProperty("isCanDelivery", delivery(user, job.get("code").getAsString()) == null ? 1 : 0);
            rows.add(row);
        }
        Comparator<JsonObject> newest = (a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString());
        String sortType = request.get("sortType");
        if (sortType.equals("distance") && located) {
            rows.sort(Comparator.comparingDouble(r -> Double.parseDouble(r.get("distance").getAsString())));
        } else if (sortType.equals("salary")) {
            rows.sort(Comparator.comparingDouble(JobApi::salary).reversed().thenComparing(newest));
        } else {
            rows.sort(newest);
        }
        return JobServer.ok(page(request, rows));
    }

    /** The top of the monthly salary in K; negotiable pay counts as 0. */
    private static double salary(JsonObject row) {
        String max = row.get("monthSalaryMax").getAsString();
        return row.get("isNegotiate").getAsInt() == 1 || max.isEmpty() ? 0 : Double.parseDouble(max);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 101 without a resume; otherwise the job is delivered with the user's default (or first) resume. */
    private JsonObject saveDelivery(JobServer.Request request) {
        JsonObject user = server.user(request);
        if (user == null) {
            return JobServer.fail(1003, "请先登录");
        }
        JsonObject job = job(server, request.get("jobCode"));
        if (job == null) {
            return JobServer.fail(1002, "职位不存在");
        }
        JsonObject resume = null;
        if (user.has("resumes")) {
            for (JsonElement r : user.getAsJsonArray("resumes")) {
                if (resume == null || r.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    resume = r.getAsJsonObject();
                }
            }
        }
        if (resume == null) {
            return JobServer.fail(101, "您还没有简历");
        }
        if (delivery(user, job.get("code").getAsString()) != null) {
            return JobServer.fail(1002, "已投递过该职位");
        }
        if (!user.has("deliveries")) {
            user.add("deliveries", new JsonArray());
        }
        JsonObject delivery = new JsonObject();
        delivery.addProperty("jobCode", job.get("code").getAsString());
        delivery.addProperty("resumeCode", resume.get("code").getAsString());
        delivery.addProperty("deliverTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        user.getAsJsonArray("deliveries").add(delivery);
        JsonObject reply = AccountApi.done("投递成功");
        reply.addProperty("resumeCode", resume.get("code").getAsString());
        return reply;
    }

    /** The user's deliveries, newest first; unlike the other lists the rows sit right in item. */
    private JsonObject deliverList(JobServer.Request request) {
        JsonObject user = server.user(request);
        if (user == null) {
            return JobServer.fail(1003, "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        if (user.has("deliveries")) {
            for (JsonElement e : user.getAsJsonArray("deliveries")) {
                JsonObject row = row(server, job(server, e.getAsJsonObject().get("jobCode").getAsString()));
                row.add("deliverTime", e.getAsJsonObject().get("deliverTime"));
                rows.add(0, row);
            }
        }
        JsonObject item = page(request, rows);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", JobServer.SUCCESS);
        reply.addProperty("total", item.get("total").getAsInt());
        reply.addProperty("pageSize", item.get("pageSize").getAsInt());
        reply.addProperty("currentPage", item.get("currentPage").getAsInt());
        reply.add("item", item.get("rows"));
        return reply;
    }
}
