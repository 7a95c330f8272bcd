/*
 * Stand-in for the job server (see JobServer): the interview invitations of the seed, for the signed-in
 * user's mobile. replyResult: 1 pending, 2 accepted, 3 declined, 4 expired.
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class InviteApi {

    static void register(JobServer server) {
        server.on("api/intent/intentList", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return JobServer.fail(1003, "请先登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("invitations")) {
                JsonObject invitation = e.getAsJsonObject();
                if (!invitation.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                    continue;
                }
                JsonObject row = JobApi.row(server, JobApi.job(server, invitation.get("jobCode").getAsString()));
                row.add("enterpriseInfo", row.remove("enterpriseInfoBO"));
                row.addProperty("enterpriseId", row.get("enterpriseId").getAsString());
                for (String field : new String[]{"id", "replyResult", "createTime"}) {
                    row.add(field, invitation.get(field));
                }
                rows.add(row);
            }
            rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return JobServer.ok(JobApi.page(request, rows));
        });
        server.on("api/intent/updateIntent", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return JobServer.fail(1003, "请先登录");
            }
            String reply = request.get("replyResult");
            if (!reply.equals("2") && !reply.equals("3")) {
                return JobServer.fail(1002, "操作无效");
            }
            for (JsonElement e : server.data.getAsJsonArray("invitations")) {
                JsonObject invitation = e.getAsJsonObject();
                if (invitation.get("id").getAsString().equals(request.get("id"))
                        && invitation.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                    if (invitation.get("replyResult").getAsInt() != 1) {
                        return JobServer.fail(1002, "该邀约已处理");
                    }
                    invitation.addProperty("replyResult", Integer.parseInt(reply));
                    return AccountApi.done(reply.equals("2") ? "已接受邀约" : "已拒绝邀约");
                }
            }
            return JobServer.fail(1002, "邀约不存在");
        });
    }
}
