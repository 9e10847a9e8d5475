/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. A reply of the stand-in
 * server: the app's envelope {"resultCode","message","data"}, or raw JSON, HTML or file bytes.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

public final class Reply {
    /** resultCode of success; the app's common.XResponse.isSuccess() tests status == 200. */
    public static final int SUCCESS = 200;
    /** resultCode that sends the app back to login when the message is exactly "请先登录". */
    public static final int SESSION_TAKEN = 520;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    private Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success envelope; data may be a JsonElement, String, number, boolean, null or any object. */
    public static Reply ok(Object data) {
        return json(200, envelope(SUCCESS, "成功", toJson(data)));
    }

    public static Reply ok() {
        return ok(null);
    }

    /** Business error (HTTP 200): {"resultCode":code,"message":message,"data":null}. */
    public static Reply error(int code, String message) {
        return json(200, envelope(code, message, JsonNull.INSTANCE));
    }

    /** Business error with resultCode 500 and a Chinese message. */
    public static Reply error(String message) {
        return error(500, message);
    }

    /** Raw JSON without the envelope (e.g. the OAuth token). */
    public static Reply json(int httpStatus, JsonElement json) {
        return bytes(httpStatus, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int httpStatus, String contentType, byte[] body) {
        return new Reply(httpStatus, contentType, body);
    }

    /** The envelope with an HTTP status other than 200 (unknown path, server fault). */
    static Reply failure(int httpStatus, String message) {
        return json(httpStatus, envelope(httpStatus, message, JsonNull.INSTANCE));
    }

    public static JsonElement toJson(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        if (data instanceof String) return new JsonPrimitive((String) data);
        if (data instanceof Number) return new JsonPrimitive((Number) data);
        if (data instanceof Boolean) return new JsonPrimitive((Boolean) data);
        return GSON.toJsonTree(data);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
