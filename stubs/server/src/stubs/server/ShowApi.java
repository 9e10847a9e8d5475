/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. "我晒" endpoints (context
 * /dpws-web) of the stand-in server: the feed, comments, likes, collects, the user's resources,
 * picture requests, the product catalogue, the filter words, the monthly rankings, the OSS upload
 * grant, and the OSS-style PUT that keeps the uploaded objects. Every answer is computed from the store.
 *
 * Collections in seed.json:
 * - shows: id, userId, content, location, productNum, productCategory, pictureType ("1" 效果图 /
 *   "0" 实景图), scenceStatus, styleStatus, privacy ("0" 公开, "1" 匿名, "2" 隐私: its owner alone
 *   sees it), createTime. showPictures: id, showInfoId, pictureUrl.
 * - showLikes: showInfoId, userId, createTime. showShares: pictureId, userId, shareTime.
 * - showCollects: userId, pictureId, showInfoId, requestInfoId, collectTime (collecting a show
 *   collects its pictures). showComments: id, showInfoId, commentatorId, content,
 *   secondCommentId, secondCommentatorId (the comment and user replied to), createTime.
 * - showRequests: id, userId, pictureType, productNum, productCategory, scenceStatus, styleStatus,
 *   requestStatus (WAITTING; INPROGRESS once a picture of its product can be seen; FINISHED once
 *   its owner collects answering pictures), createTime.
 * - showProducts: productCode, productCategory. showOptions: kind (scene / style), name.
 * - ossGrants (the STS triples handed out) and ossObjects (object key, served URL) grow at run time.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class ShowApi {
    private static final String C = "/dpws-web";
    static final String BUCKET = "dpws-show";
    /** Key prefix of the uploads. For a host that is not OSS's own the SDK PUTs https://host/key. */
    static final String FOLDER = "oss/show/";
    private static final String ANONYMOUS = "匿名用户";
    private static final Pattern OSS_AUTH = Pattern.compile("^OSS ([^:]+):");
    private static final String[] SHOW_FIELDS = {"content", "location", "productNum", "productCategory", "pictureType",
            "scenceStatus", "styleStatus", "privacy"};
    private static final String[] REQUEST_FIELDS = {"productNum", "productCategory", "pictureType", "scenceStatus", "styleStatus"};

    static void register(StubServer s) {
        s.route(C + "/firstPage/getFirstPageOfShow", ShowApi::feed);
        s.route(C + "/firstPage/getFirstPageOfRequest", ShowApi::banner);
        s.route(C + "/comments/comments", ShowApi::comment);
        s.route(C + "/comments/delComments", ShowApi::deleteComment);
        s.route(C + "/likesAndCollects/like", ShowApi::like);
        s.route(C + "/likesAndCollects/cancelLike", ShowApi::cancelLike);
        s.route(C + "/likesAndCollects/collectShowInfo", ShowApi::collectShow);
        s.route(C + "/likesAndCollects/cancelCollectsByShowInfoId", ShowApi::cancelCollectShow);
        s.route(C + "/likesAndCollects/collectMorePictures", ShowApi::collectPictures);
        s.route(C + "/likesAndCollects/cancelCollectsByUserId", ShowApi::cancelCollectPictures);
        s.route(C + "/productRedis/getSceneAndStyle", ShowApi::sceneAndStyle);
        s.route(C + "/productRedis/getProductInfo", ShowApi::productInfo);
        s.route(C + "/requestInfo/requestInfo", ShowApi::addRequest);
        s.route(C + "/requestInfo/getRequestInfoDetails", r -> Reply.ok(r.page(requests(null))));
        s.route(C + "/oss/getToken", ShowApi::ossToken);
        s.route("/" + FOLDER, ShowApi::ossPut);
        s.route(C + "/showInfo/showPicture", ShowApi::publish);
        s.route(C + "/myResource/getMyResoucesCount", ShowApi::resourceCount);
        s.route(C + "/myResource/myShowInfo", ShowApi::myShows);
        s.route(C + "/myResource/getMyRequestList", r -> Reply.ok(r.page(requests(userId(r)))));
        s.route(C + "/myResource/getMyRequestDetail", ShowApi::requestDetail);
        s.route(C + "/myResource/getMyCollections", ShowApi::myCollections);
        s.route(C + "/productDirectory/getProductDirectory", ShowApi::catalogue);
        s.route(C + "/ranking/getLikesTopUserCount", r -> ranking(r, "showLikes", "createTime", true));
        s.route(C + "/ranking/getShowTopUserCount", r -> ranking(r, "shows", "createTime", true));
        s.route(C + "/ranking/getSharesTopPictureCount", r -> ranking(r, "showShares", "shareTime", false));
        s.route(C + "/ranking/getCollectTopPictureCount", r -> ranking(r, "showCollects", "collectTime", false));
    }

    private static Store store() {
        return StubServer.store();
    }

    /** The user the call is for: its userId, else the caller. */
    private static String userId(Request r) {
        return r.param("userId") != null ? r.param("userId") : Store.str(r.user(), "id");
    }

    private static String text(Request r, String name) {
        return r.param(name) == null ? "" : r.param(name).trim();
    }

    /** Records newest first by a time field, then by id. */
    private static List<JsonObject> newest(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, timeField)))
                .thenComparingDouble(o -> Store.num(o, "id")).reversed());
        return out;
    }

    private static <T> List<JsonObject> page(Request r, List<T> rows, Function<T, JsonObject> map) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray page = Store.page(rows.stream().map(map).collect(Collectors.toList()), r.intParam("startNum", 0), r.intParam("pageSize", 10));
        for (JsonElement e : page) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The ids of a JSON array parameter (e.g. picturesId). */
    private static Set<String> ids(Request r, String name) {
        Set<String> out = new HashSet<>();
        JsonElement e = r.json().get(name);
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) out.add(id.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- shows and their pictures

    /** A private show is seen by its owner alone. */
    private static boolean visible(JsonObject show, String uid) {
        return show != null && (!"2".equals(Store.str(show, "privacy")) || Store.same(show, "userId", uid));
    }

    private static boolean anonymous(JsonObject show) {
        return "1".equals(Store.str(show, "privacy"));
    }

    private static String typeName(JsonObject o) {
        return "1".equals(Store.str(o, "pictureType")) ? "效果图" : "实景图";
    }

    private static String name(String userId) {
        JsonObject u = store().find("users", "id", userId);
        return u == null ? "" : Store.str(u, "cnName");
    }

    /** The store (or agency) a user works for. */
    private static String storeName(String userId) {
        JsonObject u = store().find("users", "id", userId);
        JsonObject st = u == null ? null : u.has("storeId") ? store().find("stores", "id", Store.str(u, "storeId"))
                : store().find("agencies", "id", Store.str(u, "agencyId"));
        return st == null ? "" : Store.str(st, "name");
    }

    private static List<JsonObject> pictures(JsonObject show) {
        return store().findAll("showPictures", "showInfoId", Store.str(show, "id"));
    }

    private static JsonObject showOf(JsonObject picture) {
        return picture == null ? null : store().find("shows", "id", Store.str(picture, "showInfoId"));
    }

    private static Set<String> collectors(JsonObject show) {
        return store().findAll("showCollects", "showInfoId", Store.str(show, "id")).stream()
                .map(c -> Store.str(c, "userId")).collect(Collectors.toSet());
    }

    /** Feed: the shows the user may see, newest first, with counts, the user's flags and comments. */
    private static Reply feed(Request r) {
        String uid = userId(r);
        List<JsonObject> shows = newest(store().list("shows"), "createTime").stream()
                .filter(s -> visible(s, uid)).collect(Collectors.toList());
        return Reply.ok(array(page(r, shows, s -> post(s, uid))));
    }

    private static JsonObject post(JsonObject show, String uid) {
        String id = Store.str(show, "id");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("userName", anonymous(show) ? ANONYMOUS : name(Store.str(show, "userId")));
        p.addProperty("portrait", "");
        for (String f : SHOW_FIELDS) p.addProperty(f, Store.str(show, f));
        p.addProperty("pictureType", typeName(show));
        p.addProperty("createTime", Store.str(show, "createTime"));
        JsonArray urls = new JsonArray();
        for (JsonObject pic : pictures(show)) urls.add(Store.str(pic, "pictureUrl"));
        p.add("pictureList", urls);
        List<JsonObject> likes = store().findAll("showLikes", "showInfoId", id);
        p.addProperty("likeCount", likes.size());
        p.addProperty("isLike", String.valueOf(likes.stream().anyMatch(l -> Store.same(l, "userId", uid))));
        Set<String> collectors = collectors(show);
        p.addProperty("collectCount", collectors.size());
        p.addProperty("isCollect", String.valueOf(collectors.contains(String.valueOf(uid))));
        JsonArray comments = new JsonArray();
        for (JsonObject c : store().findAll("showComments", "showInfoId", id)) comments.add(comment(c));
        p.add("commentList", comments);
        return p;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("commentatorName", name(Store.str(c, "commentatorId")));
        o.addProperty("secondCommentatorName", name(Store.str(c, "secondCommentatorId")));
        return o;
    }

    /** A comment on a show, or a reply to one of its comments; data = the stored comment. */
    private static Reply comment(Request r) {
        JsonObject show = store().find("shows", "id", r.param("showInfoId"));
        String uid = r.param("commentatorId") != null ? r.param("commentatorId") : Store.str(r.user(), "id");
        if (!visible(show, uid)) return Reply.error("晒图不存在");
        if (store().find("users", "id", uid) == null) return Reply.error("用户不存在");
        if (text(r, "content").isEmpty()) return Reply.error("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("showInfoId", Store.str(show, "id"));
        c.addProperty("commentatorId", uid);
        c.addProperty("content", text(r, "content"));
        c.addProperty("secondCommentId", "");
        c.addProperty("secondCommentatorId", "");
        if (!text(r, "secondCommentId").isEmpty()) {
            JsonObject to = store().find("showComments", "id", text(r, "secondCommentId"));
            if (to == null || !Store.same(to, "showInfoId", Store.str(show, "id"))) return Reply.error("回复的评论不存在");
            c.addProperty("secondCommentId", Store.str(to, "id"));
            c.addProperty("secondCommentatorId", Store.str(to, "commentatorId"));
        }
        c.addProperty("createTime", Store.now());
        store().add("showComments", c);
        return Reply.ok(comment(c));
    }

    /** Deletes a comment: the caller's own only. */
    private static Reply deleteComment(Request r) {
        JsonObject c = store().find("showComments", "id", r.param("id"));
        if (c == null) return Reply.error("评论不存在");
        JsonObject caller = r.user();
        if (caller != null && !Store.same(c, "commentatorId", Store.str(caller, "id"))) return Reply.error("只能删除自己的评论");
        store().list("showComments").remove(c);
        return Reply.ok();
    }

    private static JsonObject like(Request r, String uid) {
        for (JsonObject l : store().findAll("showLikes", "showInfoId", r.param("showInfoId"))) {
            if (Store.same(l, "userId", uid)) return l;
        }
        return null;
    }

    private static Reply like(Request r) {
        String uid = userId(r);
        if (!visible(store().find("shows", "id", r.param("showInfoId")), uid)) return Reply.error("晒图不存在");
        if (like(r, uid) != null) return Reply.error("已经赞过了");
        JsonObject l = new JsonObject();
        l.addProperty("showInfoId", r.param("showInfoId"));
        l.addProperty("userId", uid);
        l.addProperty("createTime", Store.now());
        store().add("showLikes", l);
        return Reply.ok();
    }

    private static Reply cancelLike(Request r) {
        JsonObject l = like(r, userId(r));
        if (l == null) return Reply.error("还没有赞过");
        store().list("showLikes").remove(l);
        return Reply.ok();
    }

    private static boolean collected(String uid, String pictureId) {
        return store().findAll("showCollects", "userId", uid).stream().anyMatch(c -> Store.same(c, "pictureId", pictureId));
    }

    private static void collect(String uid, JsonObject picture, String requestInfoId) {
        if (collected(uid, Store.str(picture, "id"))) return;
        JsonObject c = new JsonObject();
        c.addProperty("userId", uid);
        c.addProperty("pictureId", Store.str(picture, "id"));
        c.addProperty("showInfoId", Store.str(picture, "showInfoId"));
        c.addProperty("requestInfoId", requestInfoId);
        c.addProperty("collectTime", Store.now());
        store().add("showCollects", c);
    }

    /** Collects every picture of a show. */
    private static Reply collectShow(Request r) {
        String uid = userId(r);
        JsonObject show = store().find("shows", "id", r.param("showInfoId"));
        if (!visible(show, uid)) return Reply.error("晒图不存在");
        if (collectors(show).contains(uid)) return Reply.error("已经收藏过了");
        for (JsonObject p : pictures(show)) collect(uid, p, "");
        return Reply.ok();
    }

    private static Reply cancelCollectShow(Request r) {
        String uid = userId(r);
        boolean removed = store().list("showCollects").removeIf(c -> Store.same(c, "userId", uid)
                && Store.same(c, "showInfoId", r.param("showInfoId")));
        return removed ? Reply.ok() : Reply.error("还没有收藏过");
    }

    /** Collects the chosen pictures; with a request of the user's, that request is finished. */
    private static Reply collectPictures(Request r) {
        String uid = userId(r);
        Set<String> ids = ids(r, "picturesId");
        if (ids.isEmpty()) return Reply.error("请选择图片");
        JsonObject request = null;
        if (!text(r, "requestInfoId").isEmpty()) {
            request = store().find("showRequests", "id", text(r, "requestInfoId"));
            if (request == null || !Store.same(request, "userId", uid)) return Reply.error("求图不存在");
        }
        List<JsonObject> pics = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = store().find("showPictures", "id", id);
            if (!visible(showOf(p), uid)) return Reply.error("图片不存在");
            pics.add(p);
        }
        for (JsonObject p : pics) collect(uid, p, text(r, "requestInfoId"));
        if (request != null) request.addProperty("requestStatus", "FINISHED");
        return Reply.ok();
    }

    private static Reply cancelCollectPictures(Request r) {
        String uid = userId(r);
        Set<String> ids = ids(r, "picturesId");
        if (ids.isEmpty()) return Reply.error("请选择图片");
        store().list("showCollects").removeIf(c -> Store.same(c, "userId", uid) && ids.contains(Store.str(c, "pictureId")));
        return Reply.ok();
    }

    // ---------------------------------------------------------------- products, filters, requests

    private static Reply sceneAndStyle(Request r) {
        JsonObject d = new JsonObject();
        d.add("scenceList", names("scene"));
        d.add("styleList", names("style"));
        JsonArray categories = new JsonArray();
        store().list("showProducts").stream().map(p -> Store.str(p, "productCategory")).distinct().forEach(categories::add);
        d.add("productCategoryList", categories);
        return Reply.ok(d);
    }

    private static JsonArray names(String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject o : store().findAll("showOptions", "kind", kind)) a.add(Store.str(o, "name"));
        return a;
    }

    private static JsonObject product(String code) {
        return store().find("showProducts", "productCode", code == null ? null : code.trim());
    }

    private static Reply productInfo(Request r) {
        JsonObject p = product(r.param("productCode"));
        return p == null ? Reply.error("产品型号错误") : Reply.ok(p);
    }

    /** The pictures the user may see of a product, newest first. */
    private static List<JsonObject> answers(String productNum, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject show : newest(store().findAll("shows", "productNum", productNum), "createTime")) {
            if (visible(show, uid)) out.addAll(pictures(show));
        }
        return out;
    }

    private static Reply addRequest(Request r) {
        String uid = userId(r);
        if (store().find("users", "id", uid) == null) return Reply.error("用户不存在");
        if (product(r.param("productNum")) == null) return Reply.error("产品型号错误");
        JsonObject q = new JsonObject();
        q.addProperty("userId", uid);
        for (String f : REQUEST_FIELDS) {
            if (text(r, f).isEmpty()) return Reply.error("请把信息填写完整");
            q.addProperty(f, text(r, f));
        }
        q.addProperty("requestStatus", answers(text(r, "productNum"), uid).isEmpty() ? "WAITTING" : "INPROGRESS");
        q.addProperty("createTime", Store.now());
        store().add("showRequests", q);
        return Reply.ok();
    }

    /** Requests newest first: all, or one user's. */
    private static List<JsonObject> requests(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : newest(store().list("showRequests"), "createTime")) {
            if (uid != null && !Store.same(q, "userId", uid)) continue;
            JsonObject o = q.deepCopy();
            o.addProperty("pictureType", typeName(q));
            o.addProperty("userName", name(Store.str(q, "userId")));
            out.add(o);
        }
        return out;
    }

    /** The banner: the five newest requests still open. */
    private static Reply banner(Request r) {
        return Reply.ok(array(requests(null).stream().filter(q -> !"FINISHED".equals(Store.str(q, "requestStatus")))
                .limit(5).collect(Collectors.toList())));
    }

    private static JsonObject picture(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("pictureId", Store.str(p, "id"));
        o.addProperty("pictureUrl", Store.str(p, "pictureUrl"));
        o.addProperty("productNum", Store.str(showOf(p), "productNum"));
        return o;
    }

    /** The pictures answering one request: those of its product. */
    private static Reply requestDetail(Request r) {
        JsonObject q = store().find("showRequests", "id", r.param("requestInfoId"));
        if (q == null) return Reply.error("求图不存在");
        return Reply.ok(array(page(r, answers(Store.str(q, "productNum"), userId(r)), ShowApi::picture)));
    }

    /** The catalogue: pictures of the shows everyone sees, by search text and the three filters. */
    private static Reply catalogue(Request r) {
        String search = text(r, "search");
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject show : newest(store().list("shows"), "createTime")) {
            if ("2".equals(Store.str(show, "privacy"))) continue;
            boolean hit = search.isEmpty() || (Store.str(show, "productNum") + " " + Store.str(show, "productCategory") + " "
                    + Store.str(show, "content")).toLowerCase().contains(search.toLowerCase());
            for (String f : new String[]{"scenceStatus", "styleStatus", "productCategory"}) {
                hit &= text(r, f).isEmpty() || text(r, f).equals(Store.str(show, f));
            }
            if (hit) pics.addAll(pictures(show));
        }
        return Reply.ok(array(page(r, pics, ShowApi::picture)));
    }

    // ---------------------------------------------------------------- my resources

    private static Reply resourceCount(Request r) {
        String uid = userId(r);
        JsonObject d = new JsonObject();
        d.addProperty("myCollectsCount", String.valueOf(store().findAll("showCollects", "userId", uid).size()));
        d.addProperty("myRequestInfoCount", String.valueOf(store().findAll("showRequests", "userId", uid).size()));
        d.addProperty("myShowInfoCount", String.valueOf(store().findAll("shows", "userId", uid).size()));
        return Reply.ok(d);
    }

    /** Rows grouped by the day of a time field, in their order: [{dayKey, listKey:[...]}]. */
    private static JsonArray byDay(List<JsonObject> rows, String timeField, String dayKey, String listKey) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : rows) days.computeIfAbsent(Store.str(o, timeField).substring(0, 10), d -> new JsonArray()).add(o);
        JsonArray out = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty(dayKey, day);
            g.add(listKey, list);
            out.add(g);
        });
        return out;
    }

    /** The user's shows (private ones too), grouped by day. */
    private static Reply myShows(Request r) {
        List<JsonObject> shows = newest(store().findAll("shows", "userId", userId(r)), "createTime");
        return Reply.ok(byDay(page(r, shows, s -> post(s, userId(r))), "createTime", "showTime", "myShow"));
    }

    /** The user's collected pictures, grouped by the day they were collected. */
    private static Reply myCollections(Request r) {
        List<JsonObject> collects = newest(store().findAll("showCollects", "userId", userId(r)), "collectTime");
        return Reply.ok(byDay(page(r, collects, c -> {
            JsonObject pic = store().find("showPictures", "id", Store.str(c, "pictureId")), o = picture(pic);
            o.addProperty("collectTime", Store.str(c, "collectTime"));
            o.addProperty("content", Store.str(showOf(pic), "content"));
            o.addProperty("showInfoId", Store.str(c, "showInfoId"));
            o.addProperty("userId", Store.str(c, "userId"));
            return o;
        }), "collectTime", "collectTime", "myCollects"));
    }

    // ---------------------------------------------------------------- rankings

    /**
     * Top 30 of one month ("time" yyyy-MM): users by the likes their public shows got or by their
     * public shows, or pictures (not private) by shares or collects.
     */
    private static Reply ranking(Request r, String collection, String timeField, boolean users) {
        String month = text(r, "time");
        if (!month.matches("\\d{4}-\\d{2}")) return Reply.error("请选择月份");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : store().list(collection)) {
            if (!String.valueOf(Store.str(o, timeField)).startsWith(month)) continue;
            JsonObject show = collection.equals("shows") ? o : collection.equals("showLikes")
                    ? store().find("shows", "id", Store.str(o, "showInfoId")) : showOf(store().find("showPictures", "id", Store.str(o, "pictureId")));
            if (show == null || "2".equals(Store.str(show, "privacy")) || users && anonymous(show)) continue;
            counts.merge(users ? Store.str(show, "userId") : Store.str(o, "pictureId"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> top = new ArrayList<>(counts.entrySet());
        top.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : top.subList(0, Math.min(30, top.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("rowNum", String.valueOf(out.size() + 1));
            if (users) {
                row.addProperty("userName", name(e.getKey()));
                row.addProperty("productNum", "");
                row.addProperty("serviceName", storeName(e.getKey()));
                row.addProperty("pictureUrl", "");
            } else {
                JsonObject pic = store().find("showPictures", "id", e.getKey()), show = showOf(pic);
                row.addProperty("userName", anonymous(show) ? ANONYMOUS : name(Store.str(show, "userId")));
                row.addProperty("productNum", Store.str(show, "productNum"));
                row.addProperty("serviceName", anonymous(show) ? "" : storeName(Store.str(show, "userId")));
                row.addProperty("pictureUrl", Store.str(pic, "pictureUrl"));
            }
            row.addProperty("amount", String.valueOf(e.getValue()));
            out.add(row);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- publishing through OSS

    /** An STS-style grant for the direct upload; the endpoint is this server under the name asked for. */
    private static Reply ossToken(Request r) {
        String uid = userId(r);
        if (store().find("users", "id", uid) == null) return Reply.error("用户不存在");
        JsonObject g = new JsonObject();
        g.addProperty("userId", uid);
        g.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        g.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        g.addProperty("securityToken", UUID.randomUUID().toString() + UUID.randomUUID());
        g.addProperty("expiration", LocalDateTime.now().plusHours(1).format(Store.TIME));
        store().add("ossGrants", g);
        String host = r.header("Host") == null ? "sit.shop.example" : r.header("Host");
        JsonObject d = new JsonObject();
        d.addProperty("aLiYunHost", "https://" + host);
        d.addProperty("sTSAccessKeyId", Store.str(g, "accessKeyId"));
        d.addProperty("sTSAccessKeySecret", Store.str(g, "accessKeySecret"));
        d.addProperty("sTSSecurityToken", Store.str(g, "securityToken"));
        d.addProperty("bucketName", BUCKET);
        d.addProperty("floderName", FOLDER);
        return Reply.ok(d);
    }

    /** OSS PutObject (PUT /key): a grant's key id and security token are required; the object is kept. */
    private static Reply ossPut(Request r) throws Exception {
        // Any method other than PUT gets 405 here, whereas OSS itself also serves GET, HEAD and
        // DELETE on an object key.
        if (!"PUT".equals(r.method)) return ossError(405, "MethodNotAllowed", "只支持 PUT");
        // Only the AccessKeyId before the colon is read and the signature after it is never
        // checked, whereas OSS recomputes the signature with the AccessKeySecret and rejects a
        // request whose signature does not match.
        Matcher m = OSS_AUTH.matcher(String.valueOf(r.header("Authorization")));
        JsonObject g = m.find() ? store().find("ossGrants", "accessKeyId", m.group(1)) : null;
        if (g == null || !Store.same(g, "securityToken", r.header("x-oss-security-token"))
                || Store.str(g, "expiration").compareTo(Store.now()) < 0) {
            return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        }
        String key = r.path.substring(1);
        JsonObject o = store().find("ossObjects", "key", key);
        if (o == null) o = store().add("ossObjects", new JsonObject());
        o.addProperty("key", key);
        o.addProperty("url", StubServer.saveFile(key, r.raw));
        o.addProperty("userId", Store.str(g, "userId"));
        o.addProperty("createTime", Store.now());
        return Reply.bytes(200, "application/xml", new byte[0]);
    }

    private static Reply ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId></RequestId><HostId></HostId></Error>";
        return Reply.bytes(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Publishes a show from uploaded objects; a picture others can see answers the open requests for its product. */
    private static Reply publish(Request r) {
        String uid = userId(r);
        if (store().find("users", "id", uid) == null) return Reply.error("用户不存在");
        if (product(r.param("productNum")) == null) return Reply.error("产品型号错误");
        JsonElement keys = r.json().get("pictureList");
        if (keys == null || !keys.isJsonArray() || keys.getAsJsonArray().size() == 0) return Reply.error("最少选择一张图片上传");
        List<String> urls = new ArrayList<>();
        for (JsonElement k : keys.getAsJsonArray()) {
            JsonObject o = store().find("ossObjects", "key", k.getAsString());
            if (o == null) return Reply.error("图片不存在：" + k.getAsString());
            urls.add(Store.str(o, "url"));
        }
        JsonObject show = new JsonObject();
        show.addProperty("userId", uid);
        for (String f : SHOW_FIELDS) show.addProperty(f, text(r, f));
        show.addProperty("createTime", Store.now());
        store().add("shows", show);
        for (String url : urls) {
            JsonObject p = new JsonObject();
            p.addProperty("showInfoId", Store.str(show, "id"));
            p.addProperty("pictureUrl", url);
            store().add("showPictures", p);
        }
        if (!"2".equals(Store.str(show, "privacy"))) {
            for (JsonObject q : store().findAll("showRequests", "productNum", Store.str(show, "productNum"))) {
                if ("WAITTING".equals(Store.str(q, "requestStatus"))) q.addProperty("requestStatus", "INPROGRESS");
            }
        }
        return Reply.ok();
    }
}
