/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. Core endpoints of the
 * stand-in server: login and passwords, the main screen, the card gallery, the OAuth token, the
 * image upload and the files it serves. Every answer is computed from the store.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CoreApi {
    /** Where a record stands in its flow, seen from the store side or the agency side. */
    record Stages(String collection, String field, Set<String> waiting, Set<String> follow, Set<String> done) {
    }

    // 留资线索 saleLeadsStatus: 0 待下派, 5 拒单, 10 已下派, 15 已接单, 20 已预约, 23 已到店, 25 已完成, 30 已失败
    static final Stages CLUE_STORE = new Stages("clues", "saleLeadsStatus",
            Set.of("10"), Set.of("15", "20", "23"), Set.of("25"));
    static final Stages CLUE_AGENCY = new Stages("clues", "saleLeadsStatus",
            Set.of("0"), Set.of("10", "15", "20", "23"), Set.of("25"));
    // 实物订单 status: RECEIVE 待派单, STOREWAIT 门店待接单, ACCEPT/BOOKED/SHIPPED 跟进中,
    // DPRECEIVE 已签收(经销商待返款), REMITTED/COMPLETED 已完结
    static final Stages ORDER_STORE = new Stages("orders", "status",
            Set.of("STOREWAIT"), Set.of("ACCEPT", "BOOKED", "SHIPPED"), Set.of("DPRECEIVE", "REMITTED", "COMPLETED"));
    static final Stages ORDER_AGENCY = new Stages("orders", "status",
            Set.of("RECEIVE"), Set.of("STOREWAIT", "ACCEPT", "BOOKED", "SHIPPED"), Set.of("REMITTED", "COMPLETED"));
    static final Set<String> ORDER_REFUND = Set.of("DPRECEIVE");
    static final Set<String> ORDER_ACCEPTED = Set.of("ACCEPT", "BOOKED", "SHIPPED", "DPRECEIVE", "REMITTED", "COMPLETED");
    // 特权订金 status: DISTRIBUTED 经销商待派, STOREWAIT 门店待接单, ACCEPT/BOOKED/TOSTORE 跟进中,
    // RECEIVE 已核销, NOTTRADED 未成交 (still followed)
    static final Stages PREPAY_STORE = new Stages("prepays", "status",
            Set.of("STOREWAIT"), Set.of("ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED"), Set.of("RECEIVE"));
    static final Stages PREPAY_AGENCY = new Stages("prepays", "status",
            Set.of("DISTRIBUTED"), Set.of("STOREWAIT", "ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED"), Set.of("RECEIVE"));
    static final Set<String> STORE_ROLES = Set.of("clerk", "manager");

    static void register(StubServer s) {
        s.route("/user/login", CoreApi::login);
        s.route("/user/updatePassword", CoreApi::forgetPassword);
        s.route("/user/updatePasswd", CoreApi::changePassword);
        s.route("/firstPage/getFirstPage", CoreApi::firstPage);
        s.route("/video/getHomePageVideo", CoreApi::homeVideo);
        s.route("/picture/getHomePictures", r -> Reply.ok(r.page(pictures("cardHome"))));
        s.route("/picture/getPictures", r -> Reply.ok(r.page(pictures("card"))));
        s.route("/authorizationserver/oauth/token", CoreApi::oauthToken);
        s.route("/file/imageUpload", CoreApi::imageUpload);
        s.route("/files/", CoreApi::file);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static Reply login(Request r) {
        JsonObject user = store().find("users", "username", r.param("username"));
        if (user == null || !String.valueOf(r.param("password")).equalsIgnoreCase(Store.str(user, "password"))) {
            return Reply.error("用户名或密码错误");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("lastLoginTime", Store.now());
        return Reply.ok(appUser(user));
    }

    /**
     * The user as the app's common.AppUser reads it: no password, with store and user group
     * (roles above the agencies, such as daqu, carry their own userGroup in the store).
     */
    private static JsonObject appUser(JsonObject user) {
        JsonObject a = user.deepCopy();
        a.remove("password");
        JsonObject group = new JsonObject();
        if (STORE_ROLES.contains(Store.str(user, "roleCode"))) {
            JsonObject st = store().find("stores", "id", Store.str(user, "storeId"));
            a.addProperty("storeName", Store.str(st, "name"));
            a.addProperty("storeAddress", Store.str(st, "address"));
            group.addProperty("code", Store.str(user, "storeId"));
            group.addProperty("name", Store.str(st, "name"));
            group.addProperty("type", "mendian");
        } else {
            JsonObject ag = store().find("agencies", "id", Store.str(user, "agencyId"));
            a.addProperty("storeName", Store.str(ag, "name"));
            a.addProperty("storeAddress", Store.str(ag, "address"));
            group.addProperty("code", Store.str(ag, "code"));
            group.addProperty("name", Store.str(ag, "name"));
            group.addProperty("type", Store.str(ag, "type"));
        }
        if (!user.has("userGroup")) a.add("userGroup", group);
        return a;
    }

    /** Forgotten password: the phone number must be the account's. */
    private static Reply forgetPassword(Request r) {
        JsonObject user = store().find("users", "username", r.param("username"));
        if (user == null) return Reply.error("账号不存在");
        if (!String.valueOf(r.param("phoneNum")).equals(Store.str(user, "telePhone"))) {
            return Reply.error("手机号与账号不匹配");
        }
        user.addProperty("password", r.param("password"));
        return Reply.ok();
    }

    /** Change password in the settings: {id, oldPasswd, password} (MD5). */
    private static Reply changePassword(Request r) {
        JsonObject user = r.has("id") ? store().find("users", "id", r.param("id")) : r.user();
        if (user == null) return Reply.error("账号不存在");
        if (!String.valueOf(r.param("oldPasswd")).equalsIgnoreCase(Store.str(user, "password"))) {
            return Reply.error("原密码错误");
        }
        user.addProperty("password", r.param("password"));
        return Reply.ok();
    }

    /**
     * The six tiles of the main screen. Store roles (clerk, manager) see their store's records,
     * other roles their agency's or region's (found by the user group code). Waiting and following count
     * the records created this month, finished those closed this month; a comparison tells
     * whether this month's finished count (or rate) is above, below or equal to last month's.
     */
    private static Reply firstPage(Request r) {
        JsonObject user = r.user();
        String role = r.has("roleCode") ? r.param("roleCode") : Store.str(user, "roleCode");
        if (role == null) return Reply.error("缺少角色信息");
        boolean storeSide = STORE_ROLES.contains(role);
        Predicate<JsonObject> scope;
        if (storeSide) {
            String storeId = r.has("storeId") ? r.param("storeId") : Store.str(user, "storeId");
            if (store().find("stores", "id", storeId) == null) return Reply.error("门店不存在");
            scope = o -> Store.same(o, "storeId", storeId);
        } else {
            JsonObject agency = store().find("agencies", "code", r.param("code"));
            if (agency == null && user != null) agency = store().find("agencies", "id", Store.str(user, "agencyId"));
            // a region's code (大区 etc.) covers the agencies of that region
            Set<String> agencies = (agency != null ? List.of(agency) : store().findAll("agencies", "regionCode", r.param("code")))
                    .stream().map(o -> Store.str(o, "id")).collect(Collectors.toSet());
            if (agencies.isEmpty()) return Reply.error("经销商不存在");
            scope = o -> agencies.contains(Store.str(o, "agencyId"));
        }
        YearMonth now = YearMonth.now();
        JsonObject d = new JsonObject();
        d.add("prePayInfo", info("prePay", storeSide ? PREPAY_STORE : PREPAY_AGENCY, scope, now));
        JsonObject order = info("order", storeSide ? ORDER_STORE : ORDER_AGENCY, scope, now);
        order.addProperty("orderWaifForRefundCount", String.valueOf(count(ORDER_AGENCY, scope, ORDER_REFUND, "createTime", now)));
        d.add("orderInfo", order);
        d.add("salesInfo", info("sales", storeSide ? CLUE_STORE : CLUE_AGENCY, scope, now));

        // 转化率 = 已完成线索 / 已下派的线索; 接单率 = 门店已接的订单 / 派出的订单; 核销率 = 已核销订金 / 派出的订金
        JsonObject report = new JsonObject();
        report.addProperty("time", label(now));
        rate(report, "conversionRate", CLUE_STORE, CLUE_STORE.done(), Set.of("0", "5"), scope, now);
        rate(report, "acceptRate", ORDER_STORE, ORDER_ACCEPTED, notSent(ORDER_AGENCY), scope, now);
        rate(report, "writeOffRate", PREPAY_STORE, PREPAY_STORE.done(), notSent(PREPAY_AGENCY), scope, now);
        d.add("reportInfo", report);

        List<JsonObject> banner = pictures("banner");
        JsonArray home = new JsonArray();
        for (JsonObject p : banner) {
            JsonObject h = new JsonObject();
            h.addProperty("title", Store.str(p, "title"));
            h.addProperty("content", Store.str(p, "content"));
            h.addProperty("imgUrl", Store.str(p, "imgUrl"));
            home.add(h);
        }
        d.add("homePictures", home);
        d.addProperty("picture", banner.isEmpty() ? null : Store.str(banner.get(0), "imgUrl"));
        JsonArray cards = new JsonArray();
        for (JsonObject p : pictures("card")) cards.add(Store.str(p, "imgUrl"));
        d.add("cardsPicture", cards);
        return Reply.ok(d);
    }

    private static JsonObject info(String prefix, Stages s, Predicate<JsonObject> scope, YearMonth m) {
        long done = count(s, scope, s.done(), "closeTime", m);
        long doneBefore = count(s, scope, s.done(), "closeTime", m.minusMonths(1));
        JsonObject o = new JsonObject();
        o.addProperty("time", label(m));
        o.addProperty(prefix + "Comparison", compare(done, doneBefore));
        o.addProperty(prefix + "WaitAcceptCount", String.valueOf(count(s, scope, s.waiting(), "createTime", m)));
        o.addProperty(prefix + "FollowingCount", String.valueOf(count(s, scope, s.follow(), "createTime", m)));
        o.addProperty(prefix + "FinishedCount", String.valueOf(done));
        return o;
    }

    private static long count(Stages s, Predicate<JsonObject> scope, Set<String> statuses, String dateField, YearMonth m) {
        return store().list(s.collection()).stream().filter(scope)
                .filter(o -> statuses.contains(Store.str(o, s.field())))
                .filter(o -> String.valueOf(Store.str(o, dateField)).startsWith(m.toString()))
                .count();
    }

    /** Not sent on to a store: still waiting at the agency, or refused there (as statistics counts). */
    private static Set<String> notSent(Stages agency) {
        Set<String> statuses = new HashSet<>(agency.waiting());
        statuses.add("REJECTED");
        return statuses;
    }

    /** Percentage of this month's records sent on (status not in notSent) whose status is in hit. */
    private static void rate(JsonObject out, String name, Stages s, Set<String> hit, Set<String> notSent,
                             Predicate<JsonObject> scope, YearMonth m) {
        double now = percent(s, hit, notSent, scope, m), before = percent(s, hit, notSent, scope, m.minusMonths(1));
        out.addProperty(name, BigDecimal.valueOf(now).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        out.addProperty(name + "Comparison", compare(now, before));
    }

    private static double percent(Stages s, Set<String> hit, Set<String> notSent, Predicate<JsonObject> scope, YearMonth m) {
        List<JsonObject> sent = store().list(s.collection()).stream().filter(scope)
                .filter(o -> String.valueOf(Store.str(o, "createTime")).startsWith(m.toString()))
                .filter(o -> !notSent.contains(Store.str(o, s.field())))
                .collect(Collectors.toList());
        long hits = sent.stream().filter(o -> hit.contains(Store.str(o, s.field()))).count();
        return sent.isEmpty() ? 0 : hits * 100.0 / sent.size();
    }

    private static String compare(double now, double before) {
        return now > before ? "UP" : now < before ? "DOWN" : "EQUAL";
    }

    private static String label(YearMonth m) {
        return m.getYear() + "年" + m.getMonthValue() + "月";
    }

    /** Pictures of one type in their sort order. */
    private static List<JsonObject> pictures(String type) {
        List<JsonObject> rows = new ArrayList<>(store().findAll("pictures", "type", type));
        rows.sort(Comparator.comparingDouble((JsonObject o) -> Store.num(o, "sort")).thenComparingDouble(o -> Store.num(o, "id")));
        return rows;
    }

    private static Reply homeVideo(Request r) {
        JsonObject video = store().find("videos", "id", r.param("id"));
        return video == null ? Reply.error("视频不存在") : Reply.ok(video);
    }

    /** OAuth2 password grant for the Hybris web services; the plain OAuth JSON, no envelope. */
    private static Reply oauthToken(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return oauthError(401, "unauthorized", "Full authentication is required to access this resource");
        }
        if (!"password".equals(r.param("grant_type"))) {
            return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + r.param("grant_type"));
        }
        if (r.param("username") == null || r.param("username").isEmpty() || r.param("password") == null || r.param("password").isEmpty()) {
            return oauthError(400, "invalid_grant", "Bad credentials");
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", StubServer.newAccessToken());
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", 43199);
        t.addProperty("scope", "basic");
        return Reply.json(200, t);
    }

    private static Reply oauthError(int status, String error, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("error", error);
        e.addProperty("error_description", description);
        return Reply.json(status, e);
    }

    /** Multipart upload: each part "files" is saved; data = the comma-joined URLs. */
    private static Reply imageUpload(Request r) throws Exception {
        List<Request.Part> files = r.files("files");
        if (files.isEmpty()) return Reply.error("没有收到图片");
        List<String> urls = new ArrayList<>();
        for (Request.Part p : files) urls.add(StubServer.saveFile(p.filename, p.data));
        JsonObject upload = new JsonObject();
        upload.addProperty("consignmentId", r.param("consignmentId"));
        upload.addProperty("uploadedBy", r.header("id"));
        upload.addProperty("urls", String.join(",", urls));
        upload.addProperty("createTime", Store.now());
        store().add("uploads", upload);
        return Reply.ok(String.join(",", urls));
    }

    private static Reply file(Request r) throws Exception {
        Path p = StubServer.file(r.path.substring("/files/".length()));
        if (p == null) return Reply.failure(404, "文件不存在");
        String name = p.getFileName().toString().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return Reply.bytes(200, type, Files.readAllBytes(p));
    }
}
