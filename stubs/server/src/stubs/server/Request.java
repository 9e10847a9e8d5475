/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. One request to the stand-in
 * server: path split from its context, query, headers, and the body as JSON, form or multipart.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    private static final String[] CONTEXTS = {"/mall-web", "/dpws-web"};

    public final String method;
    /** The path after the context, e.g. "/user/login"; routes match on it. */
    public final String path;
    /** "/mall-web", "/dpws-web", or "" (hosts' root: OAuth, Hybris web services, files). */
    public final String context;
    /** URL-decoded query parameters (first value of each). */
    public final Map<String, String> query;
    /** Headers, names case-insensitive (first value of each). */
    public final Map<String, String> headers;
    public final byte[] raw;

    private JsonElement body;
    private Map<String, String> form;
    private List<Part> parts;

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        /** null for a text field. */
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public Request(String method, String fullPath, String rawQuery, Map<String, String> headers, byte[] raw) {
        this.method = method;
        String ctx = "";
        for (String c : CONTEXTS) if (fullPath.startsWith(c + "/")) ctx = c;
        this.context = ctx;
        this.path = fullPath.substring(ctx.length());
        this.query = decode(rawQuery);
        TreeMap<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
        this.raw = raw;
    }

    static Request read(HttpExchange ex) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        return new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), headers, raw);
    }

    public String fullPath() {
        return context + path;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    public String text() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** The body as JSON (object or array); JsonNull when it is empty or not JSON. */
    public synchronized JsonElement body() {
        if (body == null) {
            String t = text().trim();
            body = JsonNull.INSTANCE;
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    body = JsonParser.parseString(t);
                } catch (RuntimeException e) {
                    body = JsonNull.INSTANCE;
                }
            }
        }
        return body;
    }

    /** The body as a JSON object; empty when the body is not one. */
    public JsonObject json() {
        return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
    }

    /** Fields of an application/x-www-form-urlencoded body. */
    public synchronized Map<String, String> form() {
        if (form == null) {
            form = contentType().startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(raw, StandardCharsets.ISO_8859_1)) : Collections.emptyMap();
        }
        return form;
    }

    /** Parts of a multipart/form-data body, in order. */
    public synchronized List<Part> parts() {
        if (parts == null) parts = contentType().startsWith("multipart/form-data") ? parseMultipart() : Collections.emptyList();
        return parts;
    }

    /** The file parts under one name (e.g. "files"). */
    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : parts()) if (p.filename != null && p.name.equals(name)) out.add(p);
        return out;
    }

    /** A parameter from the JSON body, else the form, else a multipart text field, else the query. */
    public String param(String name) {
        JsonObject j = json();
        if (j.has(name)) return Store.str(j, name);
        if (form().containsKey(name)) return form().get(name);
        for (Part p : parts()) if (p.filename == null && p.name.equals(name)) return p.text();
        return query.get(name);
    }

    public boolean has(String name) {
        return param(name) != null;
    }

    /** A whole-number parameter (10, "10" or 10.0); def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            String s = param(name);
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page of rows by the app's startNum (row offset, default 0) and pageSize (default 10). */
    public JsonArray page(List<JsonObject> rows) {
        return Store.page(rows, intParam("startNum", 0), intParam("pageSize", 10));
    }

    /** The calling user: by header "id", else by the body's "operatorBy"; null if none. */
    public JsonObject user() {
        String id = header("id") != null ? header("id") : param("operatorBy");
        return id == null ? null : StubServer.store().find("users", "id", id);
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISPOSITION = Pattern.compile("(\\w+)=\"([^\"]*)\"|(\\w+)=([^;\\s]+)");

    private List<Part> parseMultipart() {
        List<Part> out = new ArrayList<>();
        Matcher bm = BOUNDARY.matcher(header("Content-Type"));
        if (!bm.find()) return out;
        byte[] dash = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, dash, 0);
        if (pos < 0) return out;
        pos += dash.length;
        while (pos + 1 < raw.length && !(raw[pos] == '-' && raw[pos + 1] == '-')) {
            int headStart = indexOf(raw, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos) + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headStart < 2 || headEnd < 0) break;
            int next = indexOf(raw, delimiter, headEnd + 4);
            if (next < 0) break;
            String name = null, filename = null, type = null;
            for (String line : new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Type")) type = value;
                if (!key.equalsIgnoreCase("Content-Disposition")) continue;
                Matcher dm = DISPOSITION.matcher(value);
                while (dm.find()) {
                    String k = dm.group(1) != null ? dm.group(1) : dm.group(3);
                    String v = dm.group(1) != null ? dm.group(2) : dm.group(4);
                    if (k.equalsIgnoreCase("name")) name = v;
                    if (k.equalsIgnoreCase("filename")) filename = v;
                }
            }
            byte[] data = Arrays.copyOfRange(raw, headEnd + 4, next);
            if (name != null) out.add(new Part(name, filename, type, data));
            pos = next + delimiter.length;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
