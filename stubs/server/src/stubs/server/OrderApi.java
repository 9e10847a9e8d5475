/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. Endpoints of the physical
 * orders (实物订单): the lists by role and tab, their counts, the detail and the return detail
 * (mall-web), and the Hybris actions (receive, distribute, reject, editStatus, shipped,
 * returnRequest, cancelled) that move a stored order on. Every answer is computed from the store.
 *
 * Order records (collection "orders") carry the keys of the app's OrderBean plus storeId (the
 * store that has the order), agencyId, acceptorId (user id of who accepted it), createTime,
 * closeTime. mReturnDetails holds the order's return slips; getOrderDetails leaves them out.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class OrderApi {
    private static final String HYBRIS = "/dongpengcommercewebservices/v2";
    /** returnCheck: "1" a return waits for the store to confirm it is back, "2" a cancel waits. */
    private static final Set<String> PENDING = Set.of("1", "2");
    /** Order returnStatus once its return or cancel is settled. */
    private static final Set<String> SETTLED = Set.of("CANCELLED", "RETRIEVED", "PAYMENT_REVERSED");
    private static final Set<String> CANCEL_ASKED = Set.of("WAIT_SELLER_AGREE", "TRADE_CLOSED", "TRADE_CANCELED");

    static void register(StubServer s) {
        s.route("/order/getOnePage4StoreId", r -> Reply.ok(r.page(search(r, storeTab(r)))));
        s.route("/order/getOnePage4Distribute", r -> Reply.ok(r.page(search(r, agencyTab(r)))));
        s.route("/order/get2StoreCount", r -> Reply.ok(rows(storeTab(r)).size()));
        s.route("/order/get2DistributeCount", r -> Reply.ok(rows(agencyTab(r)).size()));
        s.route("/order/getOrderDetails", OrderApi::detail);
        s.route("/order/getReturnRequestDetails", OrderApi::returnDetail);
        // receive, reject, distribute and editStatus are shared with the prepaid deposits: an
        // order's code is handled here, any other goes to the handler registered before.
        share(s, HYBRIS + "/valmeza/app/receive", OrderApi::receive);
        share(s, HYBRIS + "/valmeza/app/distribute", OrderApi::distribute);
        share(s, HYBRIS + "/valmeza/app/reject", OrderApi::reject);
        share(s, HYBRIS + "/dongpeng/app/editStatus", OrderApi::editStatus);
        s.route(HYBRIS + "/valmeza/app/shipped", OrderApi::shipped);
        s.route(HYBRIS + "/dongpeng/app/returnRequest", OrderApi::returnRequest);
        s.route(HYBRIS + "/valmeza/app/cancelled", OrderApi::cancelled);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static void share(StubServer s, String path, StubServer.Handler mine) {
        StubServer.Handler other = s.handler(path);
        s.route(path, r -> other == null || codes(r).stream().anyMatch(c -> order(c) != null) ? mine.handle(r) : other.handle(r));
    }

    /** The consignment codes a request names: consignmentCode, consignmentCodeList or formList[].orderCode. */
    private static List<String> codes(Request r) {
        List<String> out = new ArrayList<>();
        if (r.has("consignmentCode")) out.add(r.param("consignmentCode"));
        for (JsonElement e : array(r.json().get("consignmentCodeList"))) out.add(e.getAsString());
        for (JsonElement e : array(r.json().get("formList"))) out.add(Store.str(e.getAsJsonObject(), "orderCode"));
        return out;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject order(String code) {
        return store().find("orders", "consignmentCode", code);
    }

    // ---------------------------------------------------------------- lists and counts

    private static boolean pending(JsonObject o) {
        return PENDING.contains(String.valueOf(Store.str(o, "returnCheck")));
    }

    private static boolean settled(JsonObject o) {
        return !pending(o) && SETTLED.contains(String.valueOf(Store.str(o, "returnStatus")));
    }

    private static boolean in(JsonObject o, Set<String> statuses) {
        return statuses.contains(String.valueOf(Store.str(o, "status")));
    }

    /**
     * The store side: status 1 the store's orders to accept; 2 the acceptor's orders in progress
     * (and those with a return or cancel to confirm); 3 the acceptor's finished ones.
     */
    private static Predicate<JsonObject> storeTab(Request r) {
        String storeId = r.param("storeId"), acceptorId = r.param("acceptorId");
        CoreApi.Stages st = CoreApi.ORDER_STORE;
        Predicate<JsonObject> mine = o -> Store.same(o, "storeId", storeId) && (acceptorId == null || Store.same(o, "acceptorId", acceptorId));
        switch (r.intParam("status", 0)) {
            case 1:
                return o -> Store.same(o, "storeId", storeId) && in(o, st.waiting());
            case 2:
                return mine.and(o -> pending(o) || in(o, st.follow()) && !settled(o));
            case 3:
                return mine.and(o -> !pending(o) && (in(o, st.done()) || settled(o)));
            default:
                return o -> false;
        }
    }

    /**
     * The agency side (distributorId = the agency user's name): 1 to distribute, 2 in progress,
     * 3 signed and waiting for the remittance, 4 finished.
     */
    private static Predicate<JsonObject> agencyTab(Request r) {
        JsonObject user = store().find("users", "username", r.param("distributorId"));
        String agencyId = Store.str(user, "agencyId");
        CoreApi.Stages st = CoreApi.ORDER_AGENCY;
        Predicate<JsonObject> tab;
        switch (r.intParam("status", 0)) {
            case 1:
                tab = o -> in(o, st.waiting());
                break;
            case 2:
                tab = o -> pending(o) || in(o, st.follow()) && !settled(o);
                break;
            case 3:
                tab = o -> !pending(o) && !settled(o) && in(o, CoreApi.ORDER_REFUND);
                break;
            case 4:
                tab = o -> !pending(o) && (in(o, st.done()) || settled(o));
                break;
            default:
                return o -> false;
        }
        return tab.and(o -> agencyId != null && Store.same(o, "agencyId", agencyId));
    }

    /** Matching orders, newest first. */
    private static List<JsonObject> rows(Predicate<JsonObject> filter) {
        return store().list("orders").stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createTime"))).reversed())
                .collect(Collectors.toList());
    }

    /** The tab's rows narrowed by statusSearch (an operate status) and search (code, name, phone), as the app shows them. */
    private static List<JsonObject> search(Request r, Predicate<JsonObject> tab) {
        String status = r.param("statusSearch"), text = r.param("search");
        Predicate<JsonObject> f = tab;
        if (status != null && !status.isEmpty()) f = f.and(o -> status.equals(Store.str(o, "status")));
        if (text != null && !text.trim().isEmpty()) {
            f = f.and(o -> List.of("consignmentCode", "referencedCode", "firstName", "phone1").stream()
                    .anyMatch(k -> String.valueOf(Store.str(o, k)).contains(text.trim())));
        }
        return rows(f).stream().map(o -> bean(o, false)).collect(Collectors.toList());
    }

    /** The order as the app's OrderBean reads it: store name, flags and picture lists never null. */
    private static JsonObject bean(JsonObject o, boolean withReturns) {
        JsonObject b = o.deepCopy();
        if (!withReturns) b.remove("mReturnDetails");
        for (String[] d : new String[][]{{"returnCheck", "0"}, {"isDeliverySelf", "N"}, {"salesApplication", "DP"}}) {
            if (Store.str(b, d[0]) == null) b.addProperty(d[0], d[1]);
        }
        for (String k : new String[]{"items", "deliverPics", "signPics", "returnOderCodes"}) {
            if (!b.has(k) || !b.get(k).isJsonArray()) b.add(k, new JsonArray());
        }
        JsonObject st = store().find("stores", "id", Store.str(o, "deliveryPointOfServiceId"));
        if (st != null) b.addProperty("deliveryPointOfService", Store.str(st, "name"));
        return b;
    }

    // ---------------------------------------------------------------- details

    private static Reply detail(Request r) {
        JsonObject o = order(r.param("consignmentId"));
        return o == null ? Reply.error("订单不存在") : Reply.ok(bean(o, false));
    }

    /** The order with its return slips, or data null while it has none. */
    private static Reply returnDetail(Request r) {
        JsonObject o = order(r.param("consignmentId"));
        if (o == null) return Reply.error("订单不存在");
        return Reply.ok(array(o.get("mReturnDetails")).size() == 0 ? null : bean(o, true));
    }

    // ---------------------------------------------------------------- Hybris actions

    private static JsonObject user(Request r, String usernameParam) {
        JsonObject u = store().find("users", "username", r.param(usernameParam));
        return u != null ? u : r.user();
    }

    private static List<JsonObject> orders(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (String c : codes(r)) {
            JsonObject o = order(c);
            if (o != null) out.add(o);
        }
        return out;
    }

    private static void accepted(JsonObject o, JsonObject user) {
        o.addProperty("status", "ACCEPT");
        o.addProperty("acceptorId", Store.str(user, "id"));
        o.addProperty("acceptedBy", Store.str(user, "cnName"));
        o.addProperty("acceptedTime", Store.now());
    }

    /** The store accepts orders sent to it: STOREWAIT → ACCEPT. */
    private static Reply receive(Request r) {
        JsonObject user = user(r, "acceptorId");
        List<JsonObject> list = orders(r);
        if (user == null) return Reply.error("接单人不存在");
        if (list.isEmpty()) return Reply.error("请选择要接的单");
        for (JsonObject o : list) {
            if (!"STOREWAIT".equals(Store.str(o, "status")) || !Store.same(o, "storeId", Store.str(user, "storeId"))) {
                return Reply.error("订单" + Store.str(o, "consignmentCode") + "不能由本门店接单");
            }
        }
        for (JsonObject o : list) accepted(o, user);
        return Reply.ok();
    }

    /** The agency sends orders to a store (STOREWAIT) or keeps them, storeId "1" (ACCEPT, self delivery). */
    private static Reply distribute(Request r) {
        JsonArray form = array(r.json().get("formList"));
        if (form.size() == 0) return Reply.error("请选择要通过的单");
        for (JsonElement e : form) {
            JsonObject f = e.getAsJsonObject(), o = order(Store.str(f, "orderCode"));
            JsonObject user = store().find("users", "username", Store.str(f, "distributorId"));
            String storeId = Store.str(f, "storeId");
            JsonObject st = store().find("stores", "id", storeId);
            if (user == null || !"RECEIVE".equals(Store.str(o, "status")) || !Store.same(o, "agencyId", Store.str(user, "agencyId"))) {
                return Reply.error("订单" + Store.str(f, "orderCode") + "不能派单");
            }
            if (!"1".equals(storeId) && (st == null || !Store.same(st, "agencyId", Store.str(user, "agencyId")))) {
                return Reply.error("门店不存在");
            }
        }
        for (JsonElement e : form) {
            JsonObject f = e.getAsJsonObject(), o = order(Store.str(f, "orderCode"));
            String storeId = Store.str(f, "storeId"), remark = Store.str(f, "remark");
            if (remark != null && !remark.isEmpty()) o.addProperty("agencyComment", remark);
            o.addProperty("distributeTime", Store.now());
            if ("1".equals(storeId)) {
                o.addProperty("isDeliverySelf", "Y");
                o.add("deliveryPointOfServiceId", null);
                accepted(o, store().find("users", "username", Store.str(f, "distributorId")));
            } else {
                o.addProperty("isDeliverySelf", "N");
                o.addProperty("storeId", Long.parseLong(storeId));
                o.addProperty("deliveryPointOfServiceId", storeId);
                o.addProperty("status", "STOREWAIT");
            }
        }
        return Reply.ok();
    }

    /** The agency turns orders back to the platform with a reason. */
    private static Reply reject(Request r) {
        List<JsonObject> list = orders(r);
        if (list.isEmpty()) return Reply.error("请选择要拒绝的单");
        if (!r.has("rejectType")) return Reply.error("请选择拒单原因");
        for (JsonObject o : list) {
            if (!"RECEIVE".equals(Store.str(o, "status"))) return Reply.error("订单" + Store.str(o, "consignmentCode") + "不能拒单");
        }
        for (JsonObject o : list) {
            o.addProperty("status", "REJECTED");
            o.addProperty("rejectType", r.param("rejectType"));
            o.addProperty("rejectRemark", r.param("rejectRemark"));
            o.add("stockoutList", r.json().has("stockoutList") ? r.json().get("stockoutList") : new JsonArray());
            o.addProperty("rejectTime", Store.now());
        }
        return Reply.ok();
    }

    /**
     * One change to an order: the recommended store (storeId), the agency remark (distributorCom),
     * the delivery appointment (status BOOKED, isWaited, shippedDate) or the sign proof (status
     * DPRECEIVE, signUp).
     */
    private static Reply editStatus(Request r) {
        JsonObject o = order(r.param("consignmentCode"));
        if (o == null) return Reply.error("订单不存在");
        String status = r.param("status"), now = Store.str(o, "status");
        if (r.has("storeId")) {
            String storeId = r.param("storeId");
            if (!"RECEIVE".equals(now)) return Reply.error("订单已派出，不能改门店");
            if (!"1".equals(storeId) && store().find("stores", "id", storeId) == null) return Reply.error("门店不存在");
            o.addProperty("isDeliverySelf", "1".equals(storeId) ? "Y" : "N");
            o.addProperty("deliveryPointOfServiceId", "1".equals(storeId) ? null : storeId);
        }
        if (r.has("distributorCom")) o.addProperty("agencyComment", r.param("distributorCom"));
        if ("BOOKED".equals(status)) {
            if (!"ACCEPT".equals(now) && !"BOOKED".equals(now)) return Reply.error("订单状态不能预约");
            String date = r.param("shippedDate");
            if ("1".equals(r.param("isWaited")) && (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}"))) {
                return Reply.error("请填写发货时间");
            }
            o.addProperty("status", "BOOKED");
            o.addProperty("waitShipments", r.param("isWaited"));
            o.addProperty("orderShipmentsDate", "1".equals(r.param("isWaited")) ? date + " 00:00:00" : null);
        } else if ("DPRECEIVE".equals(status) && !"DPRECEIVE".equals(now)) {
            if (!"SHIPPED".equals(now)) return Reply.error("订单未发货");
            o.addProperty("status", "DPRECEIVE");
            o.add("signPics", urls(r.param("signUp")));
            o.addProperty("closeTime", Store.now());
        }
        return Reply.ok();
    }

    /** "[u1, u2]" (a list's toString) as a JSON array. */
    private static JsonArray urls(String text) {
        JsonArray out = new JsonArray();
        if (text == null) return out;
        for (String u : text.replaceAll("^\\[|\\]$", "").split(",")) if (!u.trim().isEmpty()) out.add(u.trim());
        return out;
    }

    /** The order leaves: BOOKED (a date set) → SHIPPED, by the seller ("1") or a carrier ("2"). */
    private static Reply shipped(Request r) {
        JsonObject o = order(r.param("consignmentCode"));
        if (o == null) return Reply.error("订单不存在");
        if (!"BOOKED".equals(Store.str(o, "status")) || !"1".equals(Store.str(o, "waitShipments"))) {
            return Reply.error("请先预约发货时间");
        }
        boolean carrier = "2".equals(r.param("consignmentType"));
        if (carrier && (isBlank(r.param("logisticsName")) || isBlank(r.param("logisticsNumber")))) {
            return Reply.error("请填写物流公司和物流单号");
        }
        o.addProperty("status", "SHIPPED");
        o.addProperty("deliveryMode", carrier ? "2" : "1");
        o.addProperty("logisticsCompany", carrier ? r.param("logisticsName") : null);
        o.addProperty("trackingId", carrier ? r.param("logisticsNumber") : null);
        o.addProperty("deliveryRemark", r.param("shippedRemark"));
        o.add("deliverPics", urls(r.param("certificate")));
        o.addProperty("shippedTime", Store.now());
        return Reply.ok();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The store confirms returned goods are back: the named approved return slips are received. */
    private static Reply returnRequest(Request r) {
        JsonElement asked = r.json().get("returnRequestCode");
        JsonArray codes = asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray();
        if (asked != null && asked.isJsonPrimitive()) codes.add(asked);
        if (codes.size() == 0) return Reply.error("请选择退货单");
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement c : codes) {
            JsonObject[] hit = null;
            for (JsonObject o : store().list("orders")) {
                for (JsonElement d : array(o.get("mReturnDetails"))) {
                    if (Store.same(d.getAsJsonObject(), "returnOderCode", c.getAsString())) hit = new JsonObject[]{o, d.getAsJsonObject()};
                }
            }
            if (hit == null) return Reply.error("退货单" + c.getAsString() + "不存在");
            if (!"Y".equals(Store.str(hit[1], "isPass"))) return Reply.error("该退货单还没通过审核");
            found.add(hit);
        }
        for (JsonObject[] hit : found) {
            hit[1].addProperty("returnStatus", "RECEIVED");
            hit[1].addProperty("isShowTick", "N");
            JsonObject o = hit[0];
            boolean open = false;
            for (JsonElement d : array(o.get("mReturnDetails"))) open |= !"RECEIVED".equals(Store.str(d.getAsJsonObject(), "returnStatus"));
            if (!open) {
                o.addProperty("returnCheck", "0");
                o.addProperty("returnStatus", "RETRIEVED");
                o.addProperty("closeTime", Store.now());
            }
        }
        return Reply.ok();
    }

    /** The store confirms the buyer's cancel: the order is closed. */
    private static Reply cancelled(Request r) {
        JsonObject o = order(r.param("consignmentCode"));
        if (o == null) return Reply.error("订单不存在");
        if (!CANCEL_ASKED.contains(String.valueOf(Store.str(o, "orderStatus")))) return Reply.error("买家未申请取消订单");
        o.addProperty("returnStatus", "CANCELLED");
        o.addProperty("returnCheck", "0");
        o.addProperty("orderStatus", "TRADE_CLOSED");
        o.addProperty("closeTime", Store.now());
        return Reply.ok();
    }
}
