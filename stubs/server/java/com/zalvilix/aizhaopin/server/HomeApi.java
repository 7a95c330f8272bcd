/*
 * Stand-in for the job server (see JobServer): the home screen's endpoints.
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

    static void register(JobServer server) {
        server.on("api/search/getCarouselMap", request -> {
            JsonArray banners = new JsonArray();
            for (JsonElement path : server.data.getAsJsonArray("banners")) {
                JsonObject banner = new JsonObject();
                banner.addProperty("imageUrl", server.baseUrl() + path.getAsString());
                banners.add(banner);
            }
            return JobServer.ok(banners);
        });
    }
}
