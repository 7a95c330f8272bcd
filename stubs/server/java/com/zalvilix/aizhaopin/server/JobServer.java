/*
 * Stand-in for the job server, for runs and tests on this machine only: a small HTTP server on
 * 127.0.0.1 that speaks the app's protocol and keeps its data in memory, seeded from seed.json.
 */
package com.zalvilix.aizhaopin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class JobServer {
    /** One API path's work: gets the decrypted request, returns the reply bean (with "result"). */
    public interface Endpoint {
        JsonObject handle(Request request) throws Exception;
    }

    /** A decrypted request: every field but deviceId and token arrives DES-encrypted. */
    public static class Request {
        public final String path;
        public final String token;
        public final String deviceId;
        public final Map<String, String> fields = new HashMap<>();

        Request(String path, String token, String deviceId) {
            this.path = path;
            this.token = token;
            this.deviceId = deviceId;
        }

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }
    }

    public static final int SUCCESS = 1001;
    public final JsonObject data;
    /** token -> mobile of a signed-in user */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final AtomicLong serial = new AtomicLong();
    private final HttpServer http;

    public JobServer(int port) throws IOException {
        try (InputStream in = JobServer.class.getResourceAsStream("/server/seed.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        AccountApi.register(this);
        JobApi.register(this);
        InviteApi.register(this);
        HomeApi.register(this);
        ResumeApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/a/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        JobServer server = new JobServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("job server stand-in at " + server.baseUrl());
    }

    /** The app's base URL for this server: set it as the system property azp.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/a/";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static JsonObject ok(JsonElement item) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", SUCCESS);
        reply.add("item", item);
        return reply;
    }

    public static JsonObject fail(int result, String resultInfo) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("resultInfo", resultInfo);
        return reply;
    }

    /** The signed-in user that the request's token names, or null. */
    public JsonObject user(Request request) {
        return request.token == null ? null : userByMobile(tokens.get(request.token));
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/a/".length());
        try {
            if ("POST".equals(exchange.getRequestMethod()) && endpoints.containsKey(path)) {
                answer(exchange, path);
            } else if (path.startsWith("files/")) {
                sendFile(exchange, path);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange exchange, String path) throws Exception {
        JsonObject body = new JsonParser().parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String token = body.has("token") ? body.get("token").getAsString() : null;
        String deviceId = body.has("deviceId") ? body.get("deviceId").getAsString() : null;
        String key = md5(token != null ? token : deviceId);
        Request request = new Request(path, token, deviceId);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("deviceId")) {
                request.fields.put(e.getKey(), des(Cipher.DECRYPT_MODE, key, e.getValue().getAsString()));
            }
        }
        JsonObject bean;
        synchronized (this) {
            bean = endpoints.get(path).handle(request);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("mode", "ciphertext");
        reply.addProperty("ciphertext", des(Cipher.ENCRYPT_MODE, key, new Gson().toJson(bean)));
        reply.addProperty("sysTime", String.valueOf(System.currentTimeMillis()));
        reply.addProperty("serialNo", String.valueOf(serial.incrementAndGet()));
        send(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        try (InputStream in = JobServer.class.getResourceAsStream("/server/" + path)) {
            if (in == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=UTF-8"
                    : "application/vnd.android.package-archive";
            send(exchange, 200, type, readAll(in));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }

    /** DES/ECB/PKCS5 under the first 8 bytes of the key text; ciphertext is Base64. */
    static String des(int mode, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
