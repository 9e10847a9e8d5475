/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. Clue endpoints (留资线索) of
 * the stand-in server: the six lists by role and tab, tab counts, accept / distribute / reject,
 * one clue, edit, the distributor's stores, the completion report, and the reject reasons (also
 * used by orders and prepays). Every answer is computed from the store.
 *
 * A clue record holds the app's Clue keys plus storeId (the store that has it, null before it is
 * sent to one), agencyId and createTime. The store side is the store's to-accept clues and the
 * acceptor's own (storeAcceptor = user id); the agency side is all clues of the agency.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ClueApi {
    /** 已完成 and 已失败: the closed tab of both sides. */
    static final Set<String> CLOSED = Set.of("25", "30");
    /** The agency's own warehouse, offered as a store with this id. */
    static final String OWN_STORE = "1";
    static final String OWN_STORE_NAME = "自己仓库";
    private static final Map<String, String> CATEGORIES = Map.of("01", "瓷砖", "02", "洁具", "03", "涂料", "04", "木地板");
    /** Keys the app sends that are no part of the record (or that the server keeps itself). */
    private static final Set<String> NOT_EDITED = Set.of("id", "tag", "operatorBy", "storeId", "agencyId", "createTime",
            "recommendstoreName", "acceptStore", "storeAcceptor", "storeAcceptorName", "storeAcceptTime", "closeTime", "orderPics");

    static void register(StubServer s) {
        s.route("/saleLeads/getOnePage4Accept", r -> list(r, byStore(r.param("storeId")), CoreApi.CLUE_STORE.waiting(), false));
        s.route("/saleLeads/getOnePage4Acceptor2Followup", r -> list(r, byAcceptor(r.param("acceptorId")), CoreApi.CLUE_STORE.follow(), false));
        s.route("/saleLeads/getOnePage4AcceptorClosed", r -> list(r, byAcceptor(r.param("acceptorId")), CLOSED, true));
        s.route("/saleLeads/getOnePage4Distribute", r -> list(r, byAgency(r.param("distributorId")), CoreApi.CLUE_AGENCY.waiting(), false));
        s.route("/saleLeads/getOnePage4Followup", r -> list(r, byAgency(r.param("distributorId")), CoreApi.CLUE_AGENCY.follow(), false));
        s.route("/saleLeads/getOnePageClosedSaleLeads", r -> list(r, byAgency(r.param("distributorId")), CLOSED, true));
        s.route("/saleLeads/get2StoreCount", ClueApi::storeCount);
        s.route("/saleLeads/get2DistributeCount", ClueApi::distributeCount);
        s.route("/saleLeads/acceptBatch", ClueApi::acceptBatch);
        s.route("/saleLeads/distributeBatch", ClueApi::distributeBatch);
        s.route("/saleLeads/rejectBatch", ClueApi::rejectBatch);
        s.route("/saleLeads/getSaleLeads", ClueApi::getSaleLeads);
        s.route("/saleLeads/edit", ClueApi::edit);
        s.route("/store/listDistributorStores", ClueApi::distributorStores);
        s.route("/saleLeads/getOnePageSuccessOrders", r -> Reply.ok(r.page(successOrders(r))));
        s.route("/saleLeads/getSuccessOrdersTtlAmount", ClueApi::successOrdersTotal);
        s.route("/statusDefinition/refuseInfo", ClueApi::refuseInfo);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static Predicate<JsonObject> byStore(String storeId) {
        return o -> Store.same(o, "storeId", storeId);
    }

    private static Predicate<JsonObject> byAcceptor(String acceptorId) {
        return o -> Store.same(o, "storeAcceptor", acceptorId);
    }

    private static Predicate<JsonObject> byAgency(String agencyId) {
        return o -> Store.same(o, "agencyId", agencyId);
    }

    /** Clues in scope with a status of the tab, newest first (closed ones by close time). */
    private static List<JsonObject> clues(Predicate<JsonObject> scope, Set<String> statuses, boolean closed) {
        String key = closed ? "closeTime" : "createTime";
        return store().list("clues").stream().filter(scope)
                .filter(o -> statuses.contains(Store.str(o, "saleLeadsStatus")))
                .sorted(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, key)))
                        .thenComparingDouble(o -> Store.num(o, "id")).reversed())
                .collect(Collectors.toList());
    }

    /** One page of a tab; statusSearch narrows it to one status, search to order code, name or phone. */
    private static Reply list(Request r, Predicate<JsonObject> scope, Set<String> statuses, boolean closed) {
        String status = r.param("statusSearch");
        String search = r.param("search");
        List<JsonObject> rows = clues(scope, statuses, closed).stream()
                .filter(o -> status == null || status.isEmpty() || status.equals(Store.str(o, "saleLeadsStatus")))
                .filter(o -> search == null || search.trim().isEmpty() || matches(o, search.trim()))
                .collect(Collectors.toList());
        return Reply.ok(r.page(rows));
    }

    private static boolean matches(JsonObject o, String search) {
        for (String field : new String[]{"orderCode", "clientName", "clientTel"}) {
            String v = Store.str(o, field);
            if (v != null && v.contains(search)) return true;
        }
        return false;
    }

    /** status 1: the store's clues to accept (storeId); status 2: the acceptor's follow-ups (acceptorId). */
    private static Reply storeCount(Request r) {
        int status = r.intParam("status", 0);
        if (status == 1) return Reply.ok(clues(byStore(r.param("storeId")), CoreApi.CLUE_STORE.waiting(), false).size());
        if (status == 2) return Reply.ok(clues(byAcceptor(r.param("acceptorId")), CoreApi.CLUE_STORE.follow(), false).size());
        return Reply.error("状态有误");
    }

    /** status 1: the agency's clues to distribute; status 2: its clues in follow-up. */
    private static Reply distributeCount(Request r) {
        int status = r.intParam("status", 0);
        Predicate<JsonObject> scope = byAgency(r.param("distributorId"));
        if (status == 1) return Reply.ok(clues(scope, CoreApi.CLUE_AGENCY.waiting(), false).size());
        if (status == 2) return Reply.ok(clues(scope, CoreApi.CLUE_AGENCY.follow(), false).size());
        return Reply.error("状态有误");
    }

    /** The ids of a list parameter (JSON array of ids). */
    private static List<String> ids(Request r, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.json().get(name);
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) out.add(id.getAsString());
        return out;
    }

    /** The clerk takes the store's clues: 已接单, by this acceptor, now. All or none. */
    private static Reply acceptBatch(Request r) {
        JsonObject acceptor = store().find("users", "id", r.param("acceptorId"));
        if (acceptor == null || !CoreApi.STORE_ROLES.contains(Store.str(acceptor, "roleCode"))) return Reply.error("接单人不存在");
        List<String> ids = ids(r, "saleLeadsId");
        if (ids.isEmpty()) return Reply.error("请选择要接的单");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject clue = store().find("clues", "id", id);
            if (clue == null || !Store.same(clue, "storeId", Store.str(acceptor, "storeId"))
                    || !CoreApi.CLUE_STORE.waiting().contains(Store.str(clue, "saleLeadsStatus"))) {
                return Reply.error("线索" + id + "不是本店待接的单");
            }
            rows.add(clue);
        }
        JsonObject shop = store().find("stores", "id", Store.str(acceptor, "storeId"));
        for (JsonObject clue : rows) {
            clue.addProperty("saleLeadsStatus", "15");
            clue.addProperty("storeAcceptor", Store.str(acceptor, "id"));
            clue.addProperty("storeAcceptorName", Store.str(acceptor, "cnName"));
            clue.addProperty("storeAcceptTime", Store.now());
            clue.addProperty("acceptStore", Store.str(shop, "name"));
        }
        return Reply.ok();
    }

    /** The agency sends its clues on: {clueId: storeId}, "1" = its own warehouse. All or none. */
    private static Reply distributeBatch(Request r) {
        String agencyId = r.param("distributorId");
        JsonElement e = r.json().get("saleLeadsId2shopId");
        if (e == null || !e.isJsonObject() || e.getAsJsonObject().size() == 0) return Reply.error("请选择要通过的单");
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            JsonObject clue = agencyClue(entry.getKey(), agencyId);
            if (clue == null) return Reply.error("线索" + entry.getKey() + "不是待下派的单");
            if (storeName(entry.getValue().getAsString(), agencyId) == null) return Reply.error("线索" + entry.getKey() + "的门店不存在");
        }
        JsonObject user = r.user();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            JsonObject clue = store().find("clues", "id", entry.getKey());
            String shopId = entry.getValue().getAsString();
            clue.addProperty("saleLeadsStatus", "10");
            clue.addProperty("recommendstoreId", shopId);
            clue.addProperty("recommendstoreName", storeName(shopId, agencyId));
            clue.addProperty("storeId", OWN_STORE.equals(shopId) ? null : Long.valueOf(shopId));
            clue.addProperty("distributeTime", Store.now());
            clue.addProperty("distributorOperateTime", Store.now());
            if (user != null) {
                clue.addProperty("distributorId", (long) Store.num(user, "id"));
                clue.addProperty("distributorUserName", Store.str(user, "cnName"));
            }
        }
        return Reply.ok();
    }

    /** The agency refuses its clues with a reason: 拒单. All or none. */
    private static Reply rejectBatch(Request r) {
        String agencyId = r.param("distributorId");
        if (r.intParam("rejectType", 0) <= 0) return Reply.error("请选择拒单原因");
        List<String> ids = ids(r, "saleLeadsIdList");
        if (ids.isEmpty()) return Reply.error("请选择要拒绝的单");
        for (String id : ids) if (agencyClue(id, agencyId) == null) return Reply.error("线索" + id + "不是待下派的单");
        for (String id : ids) {
            JsonObject clue = store().find("clues", "id", id);
            clue.addProperty("saleLeadsStatus", "5");
            clue.addProperty("rejectType", r.intParam("rejectType", 0));
            clue.addProperty("rejectRemark", r.param("rejectRemark"));
            clue.addProperty("distributorOperateTime", Store.now());
        }
        return Reply.ok();
    }

    /** The agency's clue waiting to be distributed, or null. */
    private static JsonObject agencyClue(String id, String agencyId) {
        JsonObject clue = store().find("clues", "id", id);
        return clue != null && Store.same(clue, "agencyId", agencyId)
                && CoreApi.CLUE_AGENCY.waiting().contains(Store.str(clue, "saleLeadsStatus")) ? clue : null;
    }

    /** The name of the agency's store (or its own warehouse), null if it is not one of them. */
    private static String storeName(String storeId, String agencyId) {
        if (OWN_STORE.equals(storeId)) return OWN_STORE_NAME;
        JsonObject shop = store().find("stores", "id", storeId);
        return shop != null && Store.same(shop, "agencyId", agencyId) ? Store.str(shop, "name") : null;
    }

    private static Reply getSaleLeads(Request r) {
        JsonObject clue = store().find("clues", "id", r.param("saleLeadsId"));
        return clue == null ? Reply.error("线索不存在") : Reply.ok(clue);
    }

    /**
     * Saves the fields the app sends (store choice, remarks, the edit form, the finished order).
     * 已完成 / 已失败 close the clue now; 已预约 records the appointment; orderPic "[u1, u2]" is
     * also kept as the list orderPics.
     */
    private static Reply edit(Request r) {
        JsonObject clue = store().find("clues", "id", r.param("id"));
        if (clue == null) return Reply.error("线索不存在");
        String status = r.param("saleLeadsStatus");
        if (status != null && !Set.of("0", "5", "10", "15", "20", "23", "25", "30").contains(status)) return Reply.error("线索状态有误");
        String before = Store.str(clue, "saleLeadsStatus");
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            if (!NOT_EDITED.contains(e.getKey())) clue.add(e.getKey(), e.getValue());
        }
        String shopId = Store.str(clue, "recommendstoreId");
        if (shopId != null) clue.addProperty("recommendstoreName", storeName(shopId, Store.str(clue, "agencyId")));
        String pic = r.param("orderPic");
        if (pic != null) {
            JsonArray pics = new JsonArray();
            for (String u : pic.replaceAll("^\\[|]$", "").split(",")) if (!u.trim().isEmpty()) pics.add(u.trim());
            clue.add("orderPics", pics);
        }
        if (status != null && !status.equals(before)) {
            if (CLOSED.contains(status)) clue.addProperty("closeTime", Store.now());
            if ("20".equals(status)) clue.addProperty("appointmentTime", Store.now());
        }
        return Reply.ok();
    }

    /** The distributor's stores as the app's Store: storeId, storeName, address. */
    private static Reply distributorStores(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject shop : store().findAll("stores", "agencyId", r.param("distributorId"))) {
            JsonObject s = new JsonObject();
            s.addProperty("storeId", Store.str(shop, "id"));
            s.addProperty("storeName", Store.str(shop, "name"));
            s.addProperty("address", Store.str(shop, "address"));
            out.add(s);
        }
        return Reply.ok(out);
    }

    /**
     * Won clues (已完成) closed within form.fromTime..toTime (days), in the caller's scope (its
     * store, or its agency), narrowed by form.storeId, acceptorName and productCatelog (service
     * or goods category, code or name) when given; latest first.
     */
    private static List<JsonObject> successOrders(Request r) {
        JsonElement f = r.json().get("form");
        JsonObject form = f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
        JsonObject user = r.user();
        Predicate<JsonObject> scope = user != null && CoreApi.STORE_ROLES.contains(Store.str(user, "roleCode"))
                ? byStore(Store.str(user, "storeId")) : byAgency(Store.str(user, "agencyId"));
        String from = day(Store.str(form, "fromTime")), to = day(Store.str(form, "toTime"));
        String storeId = Store.str(form, "storeId"), acceptor = Store.str(form, "acceptorName");
        String category = Store.str(form, "productCatelog");
        return clues(scope, CoreApi.CLUE_STORE.done(), true).stream()
                .filter(o -> from.isEmpty() || day(Store.str(o, "closeTime")).compareTo(from) >= 0)
                .filter(o -> to.isEmpty() || day(Store.str(o, "closeTime")).compareTo(to) <= 0)
                .filter(o -> empty(storeId) || Store.same(o, "storeId", storeId))
                .filter(o -> empty(acceptor) || acceptor.equals(Store.str(o, "storeAcceptorName")))
                .filter(o -> empty(category) || hasCategory(o, category))
                .collect(Collectors.toList());
    }

    private static Reply successOrdersTotal(Request r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : successOrders(r)) sum = sum.add(BigDecimal.valueOf(Store.num(o, "total")));
        return Reply.ok(sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static boolean hasCategory(JsonObject o, String category) {
        if (category.equals(Store.str(o, "serviceCatelog"))) return true;
        JsonElement items = o.get("orderItemList");
        if (items == null || !items.isJsonArray()) return false;
        for (JsonElement item : items.getAsJsonArray()) {
            String code = Store.str(item.getAsJsonObject(), "category");
            if (category.equals(code) || category.equals(CATEGORIES.get(code))) return true;
        }
        return false;
    }

    private static String day(String time) {
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Reject reasons of one kind: selectionType prePay (订金) or noPrePay (线索, 订单). */
    private static Reply refuseInfo(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject reason : store().findAll("refuseReasons", "selectionType", r.param("selectionType"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (long) Store.num(reason, "id"));
            o.addProperty("name", Store.str(reason, "name"));
            out.add(o);
        }
        return Reply.ok(out);
    }
}
