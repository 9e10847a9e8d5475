/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. This is the in-memory store of
 * the stand-in server, loaded from seed.json at each start and by StubServer.reset().
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collections of JSON records by name. seed.json is one object whose array-valued keys are the
 * collections ("users", "stores", "agencies", "pictures", "videos", "clues", "orders",
 * "prepays", ...); other keys (such as "_comment") are ignored. A record's JSON keys are the ones
 * the app parses wherever the app has a name for them.
 *
 * Dates are "yyyy-MM-dd HH:mm:ss". In seed.json "${M}" stands for the current month ("2025-06")
 * and "${M-1}", "${M+2}" for months before or after it, so the seeds stay "this month" and "last
 * month" whenever the server runs (e.g. "${M}-01 09:30:00").
 *
 * Fields the core endpoints (CoreApi) rely on:
 * - users: id, username, password (MD5 lowercase hex), roleCode (clerk, manager, agency),
 *   storeId (store roles), agencyId, cnName, telePhone; token is set by each login; roles above
 *   the agencies (daqu) carry their own userGroup {code, name, type}.
 * - stores: id, name, address, agencyId. agencies: id, code, name, address, type, regionCode.
 * - clues (saleLeadsStatus), orders (status), prepays (status): storeId (null until a store has
 *   it), agencyId, createTime, closeTime (when finished); amounts: clues total/budget, orders
 *   orderTotal, prepays actualPrice. The status sets per side are listed at the top of CoreApi.
 * - pictures: id, type (banner = main screen banner, cardHome = card screen banner, card = card
 *   grid), sort, title, content, imgUrl. videos: id, title, androidVideo.
 */
public final class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern MONTH = Pattern.compile("\\$\\{M([+-]\\d+)?\\}");

    private final Map<String, List<JsonObject>> data = new LinkedHashMap<>();

    /** Replaces every collection with the contents of the seed file. */
    public synchronized void load(Path seed) {
        String text;
        try {
            text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Matcher m = MONTH.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int offset = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(sb, YearMonth.now().plusMonths(offset).toString());
        }
        m.appendTail(sb);
        data.clear();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(sb.toString()).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            data.put(e.getKey(), rows);
        }
    }

    /** The live list of a collection (created empty if absent); records may be changed in place. */
    public synchronized List<JsonObject> list(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First record whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        List<JsonObject> rows = findAll(name, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JsonObject> findAll(String name, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list(name)) if (same(o, field, value)) rows.add(o);
        return rows;
    }

    /** Appends the record, giving it the next id when it has none. */
    public synchronized JsonObject add(String name, JsonObject obj) {
        if (!obj.has("id")) obj.addProperty("id", nextId(name));
        list(name).add(obj);
        return obj;
    }

    public synchronized long nextId(String name) {
        long max = 0;
        for (JsonObject o : list(name)) max = Math.max(max, (long) num(o, "id"));
        return max + 1;
    }

    /** A field as text; null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number (number or numeric text); 0 when absent or not a number. */
    public static double num(JsonObject o, String field) {
        try {
            String s = str(o, field);
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the field equals value as text, numbers compared by value (1 and "1.0" agree). */
    public static boolean same(JsonObject o, String field, Object value) {
        String s = str(o, field);
        if (s == null || value == null) return s == null && value == null;
        String v = String.valueOf(value);
        if (s.equals(v)) return true;
        try {
            return Double.parseDouble(s) == Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The rows [startNum, startNum + pageSize): startNum is a row offset, as the app sends it. */
    public static JsonArray page(List<JsonObject> rows, int startNum, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, startNum); i < rows.size() && i < startNum + pageSize; i++) out.add(rows.get(i));
        return out;
    }
}
