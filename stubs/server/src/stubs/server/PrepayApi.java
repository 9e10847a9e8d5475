/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. Endpoints of 特权订金 (prepaid
 * deposits): the lists, counts and look-ups under /prepay, the write-off list of the write-off
 * statistics screen, and the Hybris actions that change the stored deposits (agency distribute,
 * reject, store receive, editStatus, writeOff). Every answer is computed from the store.
 *
 * Fields of a "prepays" record besides those of Store's note: consignmentCode, referencedCode,
 * salesApplication, items [{name, pName, limitedTime, pDescription}], firstName, phone1,
 * shippingAddress, isDeliverySelf ("Y": the agency serves it from its own warehouse),
 * deliveryPointOfServiceId (the store the agency is advised to send it to, until storeId is set),
 * priDepositCode (the customer's write-off code, never sent to the app), acceptorId (user id),
 * acceptedBy, acceptedTime, acceptedComment, agencyComment, appointmentDate; a write-off adds
 * writeOffBy, writeOffTime, totalAmount, productList, documents, writeOffRemark.
 * Statuses: see CoreApi; a deposit the agency rejects becomes REJECTED and leaves every list.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class PrepayApi {
    private static final String HYBRIS = "/dongpengcommercewebservices/v2/";
    /**
     * Followed-up deposits, 未成交 included: the app's follow-up tab filters by 已接单, 已预约,
     * 已到店 and 未成交 (SelectActivity "prepay"), and its edit may set any of them.
     */
    static final Set<String> FOLLOW = CoreApi.PREPAY_STORE.follow();
    static final Set<String> DONE = CoreApi.PREPAY_STORE.done();
    /** Deposits a store may write off: waiting for the store or followed up. */
    static final Set<String> OPEN = union(CoreApi.PREPAY_STORE.waiting(), FOLLOW);

    static void register(StubServer s) {
        // status: the app's tab, 1 = waiting, 2 = following, 3 = finished (acceptor: 1 following, 2 finished)
        s.route("/prepay/getOnePage4StoreId", r -> list(r, byStore(r), phase(r, CoreApi.PREPAY_STORE.waiting(), FOLLOW, DONE)));
        s.route("/prepay/getOnePage4AcceptorId", r -> list(r, byAcceptor(r), phase(r, FOLLOW, DONE)));
        s.route("/prepay/getOnePage4Distribute", r -> list(r, byAgency(r), phase(r, CoreApi.PREPAY_AGENCY.waiting(), CoreApi.PREPAY_AGENCY.follow(), DONE)));
        s.route("/prepay/get2StoreCount", r -> count(byStore(r), phase(r, CoreApi.PREPAY_STORE.waiting(), FOLLOW, DONE)));
        s.route("/prepay/get2AcceptorCount", r -> count(byAcceptor(r), phase(r, FOLLOW, DONE)));
        s.route("/prepay/get2DistributeCount", r -> count(byAgency(r), phase(r, CoreApi.PREPAY_AGENCY.waiting(), CoreApi.PREPAY_AGENCY.follow(), DONE)));
        s.route("/prepay/get4Search", PrepayApi::search);
        s.route("/prepay/get4ConsignmentId", r -> {
            JsonObject p = prepay(r.param("consignmentId"));
            return p == null ? Reply.error("特权订金不存在") : Reply.ok(view(p));
        });
        s.route("/prepay/get4priDepositCode", r -> {
            JsonObject p = store().find("prepays", "priDepositCode", r.param("priDepositCode"));
            return p == null || !OPEN.contains(Store.str(p, "status")) ? Reply.error("核销码错误") : Reply.ok(view(p));
        });
        s.route(HYBRIS + "valmeza/app/distribute", PrepayApi::distribute);
        s.route(HYBRIS + "valmeza/app/reject", PrepayApi::reject);
        s.route(HYBRIS + "valmeza/app/receive", PrepayApi::receive);
        s.route(HYBRIS + "dongpeng/app/editStatus", PrepayApi::editStatus);
        s.route(HYBRIS + "dongpeng/app/writeOff", PrepayApi::writeOff);
    }

    private static Store store() {
        return StubServer.store();
    }

    @SafeVarargs
    private static Set<String> union(Set<String>... sets) {
        Set<String> all = new HashSet<>();
        for (Set<String> s : sets) all.addAll(s);
        return all;
    }

    /** The statuses of the tab the request's "status" (1-based) names; none when out of range. */
    @SafeVarargs
    private static Set<String> phase(Request r, Set<String>... tabs) {
        int i = r.intParam("status", 1) - 1;
        return i >= 0 && i < tabs.length ? tabs[i] : Set.of();
    }

    private static JsonObject prepay(String code) {
        return code == null ? null : store().find("prepays", "consignmentCode", code);
    }

    /** A user by user name or by id (the app sends either as acceptorId). */
    private static JsonObject user(String nameOrId) {
        JsonObject u = store().find("users", "username", nameOrId);
        return u != null ? u : store().find("users", "id", nameOrId);
    }

    private static Predicate<JsonObject> byStore(Request r) {
        String storeId = r.param("storeId");
        return o -> storeId != null && Store.same(o, "storeId", storeId);
    }

    private static Predicate<JsonObject> byAcceptor(Request r) {
        JsonObject u = user(r.param("acceptorId"));
        return o -> u != null && Store.same(o, "acceptorId", Store.str(u, "id"));
    }

    private static Predicate<JsonObject> byAgency(Request r) {
        JsonObject u = user(r.param("distributorId"));
        return o -> u != null && Store.same(o, "agencyId", Store.str(u, "agencyId"));
    }

    private static List<JsonObject> select(Predicate<JsonObject> scope, Set<String> statuses) {
        return store().list("prepays").stream().filter(scope)
                .filter(o -> statuses.contains(Store.str(o, "status")))
                .sorted(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createTime"))).reversed())
                .collect(Collectors.toList());
    }

    /** One page, newest first; statusSearch keeps one status, search matches codes, id, name or phone. */
    private static Reply list(Request r, Predicate<JsonObject> scope, Set<String> statuses) {
        String only = r.param("statusSearch"), search = r.param("search");
        List<JsonObject> rows = select(scope, statuses).stream()
                .filter(o -> only == null || only.isEmpty() || only.equals(Store.str(o, "status")))
                .filter(o -> search == null || search.isEmpty() || matches(o, search.trim()))
                .collect(Collectors.toList());
        JsonArray page = new JsonArray();
        for (JsonElement e : r.page(rows)) page.add(view(e.getAsJsonObject()));
        return Reply.ok(page);
    }

    private static boolean matches(JsonObject o, String search) {
        for (String f : new String[]{"consignmentCode", "referencedCode", "id", "firstName", "phone1"}) {
            if (String.valueOf(Store.str(o, f)).contains(search)) return true;
        }
        return false;
    }

    private static Reply count(Predicate<JsonObject> scope, Set<String> statuses) {
        return Reply.ok(select(scope, statuses).size());
    }

    /** The deposit as the app's PrepayBean reads it: store name filled in, write-off code left out. */
    private static JsonObject view(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("priDepositCode");
        if (!v.has("isDeliverySelf")) v.addProperty("isDeliverySelf", "N");
        if (!v.has("items")) v.add("items", new JsonArray());
        String storeId = Store.str(p, "storeId") != null ? Store.str(p, "storeId") : Store.str(p, "deliveryPointOfServiceId");
        v.addProperty("deliveryPointOfServiceId", storeId);
        v.addProperty("deliveryPointOfService", Store.str(store().find("stores", "id", storeId), "name"));
        return v;
    }

    /**
     * Direct write-off look-up: the open deposits whose customer phone or write-off code is the
     * text typed, of the store given, else of the acceptor given; null (the app's "数据为空") when
     * none.
     */
    private static Reply search(Request r) {
        String key = r.param("phone");
        if (key == null || key.trim().isEmpty()) return Reply.error("请输入手机号码");
        boolean knownStore = store().find("stores", "id", r.param("storeId")) != null;
        Predicate<JsonObject> scope = knownStore ? byStore(r) : byAcceptor(r);
        JsonArray found = new JsonArray();
        for (JsonObject o : select(scope, OPEN)) {
            if (key.trim().equals(Store.str(o, "phone1")) || key.trim().equals(Store.str(o, "priDepositCode"))) found.add(view(o));
        }
        return Reply.ok(found.size() == 0 ? null : found);
    }

    /** The written-off deposits of the caller's store (store roles) or agency, newest first. */

    /**
     * The deposits of a code list; null when a code is none of them. Orders share these Hybris
     * paths: OrderApi, registered after this class, hands on every request naming no order.
     */
    private static List<JsonObject> prepays(JsonElement codes) {
        List<JsonObject> out = new ArrayList<>();
        if (codes == null || !codes.isJsonArray()) return null;
        for (JsonElement c : codes.getAsJsonArray()) {
            JsonObject p = prepay(c.getAsString());
            if (p == null) return null;
            out.add(p);
        }
        return out.isEmpty() ? null : out;
    }

    private static Reply changed(String code) {
        return Reply.error("订单状态已变化：" + code);
    }

    /** Agency confirms: each deposit goes to the chosen store (STOREWAIT), or to itself with storeId "1". */
    private static Reply distribute(Request r) {
        JsonArray form = r.json().has("formList") ? r.json().getAsJsonArray("formList") : new JsonArray();
        JsonArray codes = new JsonArray();
        for (JsonElement e : form) codes.add(e.getAsJsonObject().get("orderCode"));
        List<JsonObject> list = prepays(codes);
        if (list == null) return Reply.error("订单不存在");
        for (int i = 0; i < form.size(); i++) {
            JsonObject item = form.get(i).getAsJsonObject(), p = list.get(i);
            JsonObject agent = user(Store.str(item, "distributorId"));
            String storeId = Store.str(item, "storeId");
            JsonObject st = store().find("stores", "id", storeId);
            if (agent == null || !Store.same(p, "agencyId", Store.str(agent, "agencyId"))) return Reply.error("不是本经销商的订单");
            if (!CoreApi.PREPAY_AGENCY.waiting().contains(Store.str(p, "status"))) return changed(Store.str(p, "consignmentCode"));
            if (!"1".equals(storeId) && (st == null || !Store.same(st, "agencyId", Store.str(p, "agencyId")))) return Reply.error("门店不存在");
        }
        for (int i = 0; i < form.size(); i++) {
            JsonObject item = form.get(i).getAsJsonObject(), p = list.get(i);
            p.addProperty("agencyComment", Store.str(item, "remark"));
            p.addProperty("distributeTime", Store.now());
            if ("1".equals(Store.str(item, "storeId"))) {
                accept(p, user(Store.str(item, "distributorId")));
            } else {
                p.addProperty("status", "STOREWAIT");
                p.addProperty("storeId", Store.str(item, "storeId"));
            }
        }
        return Reply.ok();
    }

    private static void accept(JsonObject p, JsonObject u) {
        p.addProperty("status", "ACCEPT");
        p.addProperty("acceptorId", Store.str(u, "id"));
        p.addProperty("acceptedBy", Store.str(u, "cnName"));
        p.addProperty("acceptedTime", Store.now());
    }

    /** A store's refusal sends the deposit back to its agency; the agency's refusal closes it (REJECTED). */
    private static Reply reject(Request r) {
        List<JsonObject> list = prepays(r.json().get("consignmentCodeList"));
        if (list == null) return Reply.error("订单不存在");
        for (JsonObject p : list) {
            String status = Store.str(p, "status");
            if (!"STOREWAIT".equals(status) && !CoreApi.PREPAY_AGENCY.waiting().contains(status)) return changed(Store.str(p, "consignmentCode"));
        }
        JsonObject u = user(r.param("distributorId"));
        for (JsonObject p : list) {
            boolean byStore = "STOREWAIT".equals(Store.str(p, "status"));
            p.addProperty("status", byStore ? "DISTRIBUTED" : "REJECTED");
            p.add("storeId", JsonNull.INSTANCE);
            if (!byStore) p.addProperty("closeTime", Store.now());
            p.addProperty("rejectType", r.param("rejectType"));
            p.addProperty("rejectRemark", r.param("rejectRemark"));
            p.addProperty("rejectedBy", Store.str(u, "id"));
            p.addProperty("rejectTime", Store.now());
        }
        return Reply.ok();
    }

    /** The store takes the deposits: ACCEPT, followed by the acceptor. */
    private static Reply receive(Request r) {
        List<JsonObject> list = prepays(r.json().get("consignmentCodeList"));
        if (list == null) return Reply.error("订单不存在");
        JsonObject u = user(r.param("acceptorId"));
        if (u == null) return Reply.error("用户不存在");
        for (JsonObject p : list) {
            if (!"STOREWAIT".equals(Store.str(p, "status"))) return changed(Store.str(p, "consignmentCode"));
            if (!Store.same(p, "storeId", Store.str(u, "storeId"))) return Reply.error("不是本门店的订单");
        }
        for (JsonObject p : list) accept(p, u);
        return Reply.ok();
    }

    /** Follow-up status (已接单/已预约/已到店/未成交) and the acceptor's remark. */
    private static Reply editStatus(Request r) {
        JsonObject p = prepay(r.param("consignmentCode"));
        if (p == null) return Reply.error("订单不存在");
        String status = r.param("status");
        if (!FOLLOW.contains(status)) return Reply.error("状态不正确");
        if (!FOLLOW.contains(Store.str(p, "status"))) return changed(Store.str(p, "consignmentCode"));
        p.addProperty("status", status);
        p.addProperty("acceptedComment", r.param("acceptorRemark"));
        return Reply.ok();
    }

    /** Each code must be its deposit's write-off code; then all are written off (RECEIVE) at once. */
    private static Reply writeOff(Request r) {
        JsonObject u = user(r.param("acceptorId"));
        JsonElement items = r.json().get("items");
        if (u == null) return Reply.error("用户不存在");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) return Reply.error("请输入核销码");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), p = prepay(Store.str(item, "consignmentCode"));
            if (p == null) return Reply.error("特权订金不存在");
            if (!OPEN.contains(Store.str(p, "status"))) return changed(Store.str(p, "consignmentCode"));
            if (!String.valueOf(Store.str(item, "hexiaoma")).trim().equals(Store.str(p, "priDepositCode"))) {
                return Reply.error("核销码错误：" + Store.str(item, "hexiaoma"));
            }
            list.add(p);
        }
        for (JsonObject p : list) {
            if (Store.str(p, "acceptorId") == null) accept(p, u);
            p.addProperty("status", "RECEIVE");
            p.addProperty("writeOffBy", Store.str(u, "id"));
            p.addProperty("writeOffTime", Store.now());
            p.addProperty("closeTime", Store.now());
            p.addProperty("totalAmount", r.param("totalAmount"));
            p.add("productList", r.json().get("productList"));
            p.addProperty("documents", r.param("documents"));
            p.addProperty("writeOffRemark", r.param("remark"));
        }
        return Reply.ok();
    }
}
