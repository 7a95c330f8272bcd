/*
 * Stand-in for the job server (see JobServer): registration, sign-in by password or SMS code, ID
 * authentication, the profile of the mine tab and the app version. SMS codes are printed, not sent,
 * and kept in data.smsCodes (mobile -> code) until used.
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class AccountApi {
    private final JobServer server;
    private final Random random = new Random();

    private AccountApi(JobServer server) {
        this.server = server;
        server.data.add("smsCodes", new JsonObject());
    }

    static void register(JobServer server) {
        AccountApi api = new AccountApi(server);
        server.on("api/sendRegistSMS", request -> server.userByMobile(request.get("mobile")) != null
                ? JobServer.fail(1002, "该手机号已注册") : api.sendCode(request.get("mobile")));
        server.on("api/requestSMS", request -> server.userByMobile(request.get("mobile")) == null
                ? JobServer.fail(1002, "该手机号未注册") : api.sendCode(request.get("mobile")));
        server.on("api/register", api::register);
        server.on("api/login", request -> {
            JsonObject user = server.userByMobile(request.get("mobile"));
            if (user == null || !user.get("password").getAsString().equals(request.get("loginPwd"))) {
                return JobServer.fail(1002, "手机号或密码错误");
            }
            return api.signIn(user);
        });
        server.on("api/smsLogin", request -> {
            JsonObject user = server.userByMobile(request.get("mobile"));
            if (user == null || !api.takeCode(request.get("mobile"), request.get("validateCode"))) {
                return JobServer.fail(1002, "验证码错误");
            }
            return api.signIn(user);
        });
        server.on("api/authenCard", request -> {
            JsonObject user = userByCode(server, request.get("userCode"));
            if (user == null) {
                return JobServer.fail(1002, "用户不存在");
            }
            user.addProperty("name", request.get("name"));
            user.addProperty("idCard", request.get("cardNo"));
            user.addProperty("authenticated", 1);
            return done("认证成功");
        });
        server.on("api/personal", api::personal);
        server.on("api/version/android", request -> {
            JsonObject version = server.data.getAsJsonObject("version").deepCopy();
            version.addProperty("downloadUrl", server.baseUrl() + version.get("downloadUrl").getAsString());
            return JobServer.ok(version);
        });
    }

    static JsonObject userByCode(JobServer server, String code) {
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("code").getAsString().equals(code)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject done(String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", JobServer.SUCCESS);
        reply.addProperty("resultInfo", info);
        return reply;
    }

    private JsonObject sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        server.data.getAsJsonObject("smsCodes").addProperty(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return done("验证码已发送");
    }

    /** True when the code is the one kept for the mobile; a matching code is used up. */
    private boolean takeCode(String mobile, String code) {
        JsonObject codes = server.data.getAsJsonObject("smsCodes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private JsonObject register(JobServer.Request request) {
        String mobile = request.get("mobile");
        if (server.userByMobile(mobile) != null) {
            return JobServer.fail(1002, "该手机号已注册");
        }
        if (!takeCode(mobile, request.get("validateCode"))) {
            return JobServer.fail(1002, "验证码错误");
        }
        JsonArray users = server.data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("code", String.format("U%03d", users.size() + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", request.get("password"));
        user.addProperty("name", "");
        user.addProperty("idCard", "");
        user.addProperty("authenticated", 0);
        user.addProperty("headPortrait", "");
        users.add(user);
        return done("注册成功");
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, user.get("mobile").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("token", token);
        item.addProperty("userCode", user.get("code").getAsString());
        item.addProperty("mobile", user.get("mobile").getAsString());
        item.addProperty("userAuten", user.get("authenticated").getAsInt());
        JsonObject reply = JobServer.ok(item);
        reply.addProperty("resultInfo", "登录成功");
        return reply;
    }

    /** Score: 10 points for each filled part of the default resume (the first one when none is marked). */
    private JsonObject personal(JobServer.Request request) {
        JsonObject user = server.user(request);
        if (user == null) {
            return JobServer.fail(1003, "请先登录");
        }
        JsonObject resume = null;
        if (user.has("resumes")) {
            for (JsonElement r : user.getAsJsonArray("resumes")) {
                if (resume == null || r.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    resume = r.getAsJsonObject();
                }
            }
        }
        int score = 0;
        if (resume != null) {
            for (String field : new String[]{"name", "birthday", "mobile", "email", "currentPosition",
                    "expectPosition", "selfAppraise"}) {
                if (resume.has(field) && !resume.get(field).getAsString().isEmpty()) {
                    score += 10;
                }
            }
            for (String list : new String[]{"applicantWorkList", "applicantEducationList", "applicantProjectList"}) {
                if (resume.has(list) && resume.getAsJsonArray(list).size() > 0) {
                    score += 10;
                }
            }
        }
        String head = user.get("headPortrait").getAsString();
        JsonObject reply = done("");
        reply.addProperty("score", score);
        reply.addProperty("headPortrait", head.isEmpty() ? "" : server.baseUrl() + head);
        reply.addProperty("currentPosition", resume != null && resume.has("currentPosition")
                ? resume.get("currentPosition").getAsString() : "");
        reply.addProperty("resumeName", resume != null ? resume.get("resumeName").getAsString() : "");
        return reply;
    }
}
