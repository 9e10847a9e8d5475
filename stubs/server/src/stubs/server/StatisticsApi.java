/*
 * 后端替身 (back-end stand-in): the app's real server can't be had. Statistics endpoints of the
 * stand-in server: the report forms and counts, the data-scope tree (searchAppGroup), the region
 * distribution, and the trend, rank and top-5 chart pages. Every figure is computed from the
 * stored clues, orders and prepays of the asked scope and period; a chart endpoint stores the page
 * it renders (collection "reportPages") and answers its URL, served by /report/page/<id>.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class StatisticsApi {
    /**
     * One kind of record: not yet sent on to a store (notSent), sent but not taken by the store
     * (waiting), finished (done: converted / written off / completed); when it was sent, taken,
     * shipped; its amount.
     */
    private record Kind(String collection, String field, Set<String> notSent, Set<String> waiting, Set<String> done,
                        List<String> acceptedAt, List<String> shippedAt, List<String> amount) {
    }

    private static final Kind CLUE = new Kind("clues", "saleLeadsStatus", Set.of("0", "5"), CoreApi.CLUE_STORE.waiting(),
            CoreApi.CLUE_STORE.done(), List.of("storeAcceptTime"), List.of(), List.of("total"));
    private static final Kind ORDER = new Kind("orders", "status", Set.of("RECEIVE", "REJECTED"), CoreApi.ORDER_STORE.waiting(),
            CoreApi.ORDER_STORE.done(), List.of("acceptedTime"), List.of("shippedTime"), List.of("orderTotal"));
    private static final Kind PREPAY = new Kind("prepays", "status", Set.of("DISTRIBUTED", "REJECTED"), CoreApi.PREPAY_STORE.waiting(),
            CoreApi.PREPAY_STORE.done(), List.of("acceptedTime"), List.of(), List.of("totalAmount", "actualPrice"));

    /** How a metric (see value()) reads: count, rate, value (an amount) or time. */
    private static String format(String metric) {
        return metric.endsWith("Rate") ? "rate" : metric.endsWith("Avg") ? "value" : metric.endsWith("Time") ? "time" : "count";
    }

    /** Levels of the organisation, top down; a user's group type is one of them. */
    private static final List<String> LEVELS = List.of("zongbu", "daqu", "zigongsi", "xianzu", "dailishang", "fenxiaoshang", "mendian");
    private static final Map<String, String> CATEGORIES = Map.of("CZ", "瓷砖", "WYJJ", "卫浴洁具", "CWWJ", "橱卫五金", "MDB", "木地板", "JCJC", "基础建材");
    private static final Pattern REGION = Pattern.compile("^(.+?(?:省|自治区|特别行政区|市))(.+?(?:市|自治州|地区|盟|区|县))?");

    static void register(StubServer s) {
        s.route("/report/prepayReportForm", r -> report(r, PREPAY));
        s.route("/report/orderReportForm", r -> report(r, ORDER));
        s.route("/report/saleLeadsReportForm", r -> report(r, CLUE));
        s.route("/dongpengcommercewebservices/v2/dongpeng/app/searchAppGroup", StatisticsApi::searchAppGroup);

        trend(s, "saleConversionCountHistory", CLUE, "done", "转化笔数");
        trend(s, "saleConversionRateHistory", CLUE, "doneRate", "转化率");
        trend(s, "saleConversionAVGTimeHistory", CLUE, "doneTime", "平均转化时长");
        trend(s, "saleConversionAVGHistory", CLUE, "doneAvg", "转化平均值");
        trend(s, "orderDistributeHistory", ORDER, "sent", "派单数");
        trend(s, "orderAcceptHistory", ORDER, "accepted", "接单数");
        trend(s, "orderDistributeAVGHistory", ORDER, "sentAvg", "派单平均单值");
        trend(s, "orderAcceptAVGHistory", ORDER, "acceptedAvg", "接单平均单值");
        trend(s, "orderAcceptRateHistory", ORDER, "acceptRate", "累计接单率");
        trend(s, "orderDeliverAVGTimeHistory", ORDER, "deliverTime", "平均发货时长");
        trend(s, "prepayDistributeHistory", PREPAY, "sent", "派单数");
        trend(s, "prepayWriteOffCountHistory", PREPAY, "done", "核销数");
        trend(s, "prepayWriteOffAVGHistory", PREPAY, "doneAvg", "核销平均单值");
        trend(s, "prepayWriteOffRateHistory", PREPAY, "doneRate", "核销率");
        trend(s, "prepayWriteOffAVGTimeHistory", PREPAY, "doneTime", "核销平均时长");

        rank(s, "saleConversionRateSort", CLUE, "doneRate", "转化率");
        rank(s, "saleConversionAVGTimeSort", CLUE, "doneTime", "平均转化时长");
        rank(s, "saleConversionAVGSort", CLUE, "doneAvg", "转化平均值");
        rank(s, "orderDistributedSort", ORDER, "sent", "派单数");
        rank(s, "orderDistributeAVGSort", ORDER, "sentAvg", "派单平均单值");
        rank(s, "orderAcceptAVGSort", ORDER, "acceptedAvg", "接单平均单值");
        rank(s, "orderAcceptRateSort", ORDER, "acceptRate", "累计接单率");
        rank(s, "orderDeliverAVGTimeSort", ORDER, "deliverTime", "平均发货时长");
        rank(s, "prepayWriteOffAVGSort", PREPAY, "doneAvg", "核销平均单值");
        rank(s, "prepayWriteOffRateSort", PREPAY, "doneRate", "核销率");
        rank(s, "prepayWriteOffAVGTimeSort", PREPAY, "doneTime", "核销平均时长");

        region(s, "orderDistribute", ORDER, "sent");
        region(s, "orderAccept", ORDER, "accepted");
        region(s, "prePay", PREPAY, "sent");
        region(s, "sale", CLUE, "sent");
        s.route("/reportDetail/distributeCategoryTop5", r -> top5(r, "sent", "派单"));
        s.route("/reportDetail/acceptCategoryTop5", r -> top5(r, "accepted", "接单"));
        s.route("/report/page/", StatisticsApi::page);

        count(s, "orderDistributCount", ORDER, "sent");
        count(s, "orderAgencyAcceptCount", ORDER, "accepted");
        count(s, "orderStoreAcceptCount", ORDER, "accepted");
        count(s, "prePayDistributCount", PREPAY, "sent");
        count(s, "prePayAgencyAcceptCount", PREPAY, "accepted");
        count(s, "prePayStoreAcceptCount", PREPAY, "accepted");
        count(s, "prePayWriteOffCount", PREPAY, "done");
    }

    private static Store store() {
        return StubServer.store();
    }

    // ---------------------------------------------------------------- scope and period

    /** A request is refused with this message (shown by the app as a toast). */
    private static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private interface Answer {
        Reply answer(Request r) throws Refused;
    }

    private static Reply refusing(Request r, Answer a) {
        try {
            return a.answer(r);
        } catch (Refused e) {
            return Reply.error(e.getMessage());
        }
    }

    /** One store (isStore "Y": storeId, else code) or the records of the group named by code. */
    private static Predicate<JsonObject> scope(Request r) throws Refused {
        String storeId = r.param("storeId"), code = r.param("code");
        if ("Y".equals(r.param("isStore"))) {
            String id = storeId == null || storeId.isEmpty() ? code : storeId;
            if (store().find("stores", "id", id) == null) throw new Refused("门店不存在");
            return o -> Store.same(o, "storeId", id);
        }
        List<String> agencies = agencies(code);
        if (agencies.isEmpty()) {
            if (store().find("stores", "id", code) != null) return o -> Store.same(o, "storeId", code);
            throw new Refused("数据范围不存在");
        }
        return o -> agencies.stream().anyMatch(a -> Store.same(o, "agencyId", a));
    }

    /** Ids of the agency with this code, or of the agencies of the region (大区 etc.) with this code. */
    private static List<String> agencies(String code) {
        JsonObject own = store().find("agencies", "code", code);
        return (own != null ? List.of(own) : store().findAll("agencies", "regionCode", code)).stream()
                .map(a -> Store.str(a, "id")).collect(Collectors.toList());
    }

    /** [from, to] of the asked period: startTime 00:00:00 to endTime 23:59:59. */
    private record Period(LocalDateTime from, LocalDateTime to, String format) {
        boolean has(LocalDateTime t) {
            return t != null && !t.isBefore(from) && !t.isAfter(to);
        }

        /** The period n steps back: whole months for MONTH/QUARTER/YEAR, else as many days. */
        Period back(int n) {
            int months = "MONTH".equals(format) ? 1 : "QUARTER".equals(format) ? 3 : "YEAR".equals(format) ? 12 : 0;
            if (months == 0) {
                long days = ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate()) + 1;
                return new Period(from.minusDays(days * n), to.minusDays(days * n), format);
            }
            LocalDateTime f = from.minusMonths((long) months * n);
            return new Period(f, f.plusMonths(months).minusSeconds(1), format);
        }

        String label() {
            switch (String.valueOf(format)) {
                case "MONTH": return from.getYear() + "年" + from.getMonthValue() + "月";
                case "QUARTER": return from.getYear() + "年第" + ((from.getMonthValue() - 1) / 3 + 1) + "季度";
                case "YEAR": return from.getYear() + "年";
                default: return from.toLocalDate() + "~" + to.toLocalDate();
            }
        }
    }

    private static Period period(Request r) throws Refused {
        LocalDateTime from = time(r.param("startTime")), to = time(r.param("endTime"));
        if (from == null || to == null) throw new Refused("请选择统计时间");
        return new Period(from.toLocalDate().atStartOfDay(), to.toLocalDate().atTime(23, 59, 59), r.param("dateFormat"));
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; null when absent or not a date. */
    private static LocalDateTime time(String s) {
        try {
            if (s == null || s.length() < 10) return null;
            return s.length() >= 19 ? LocalDateTime.parse(s.substring(0, 19), Store.TIME) : LocalDate.parse(s.substring(0, 10)).atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDateTime first(JsonObject o, List<String> fields) {
        for (String f : fields) {
            LocalDateTime t = time(Store.str(o, f));
            if (t != null) return t;
        }
        return null;
    }

    // ---------------------------------------------------------------- the figures

    private static List<JsonObject> rows(Kind k, Predicate<JsonObject> scope) {
        return store().list(k.collection()).stream().filter(scope).collect(Collectors.toList());
    }

    private static boolean sent(Kind k, JsonObject o) {
        return !k.notSent().contains(Store.str(o, k.field()));
    }

    private static boolean accepted(Kind k, JsonObject o) {
        return sent(k, o) && !k.waiting().contains(Store.str(o, k.field()));
    }

    private static boolean done(Kind k, JsonObject o) {
        return k.done().contains(Store.str(o, k.field()));
    }

    private static LocalDateTime sentAt(JsonObject o) {
        return first(o, List.of("distributeTime", "createTime"));
    }

    private static LocalDateTime acceptedAt(Kind k, JsonObject o) {
        LocalDateTime t = first(o, k.acceptedAt());
        return t != null ? t : sentAt(o);
    }

    /** The records a metric looks at in the period (for a rate: those sent in it). */
    private static List<JsonObject> counted(Kind k, String metric, List<JsonObject> rows, Period p) {
        switch (metric) {
            case "sent": case "sentAvg": case "acceptRate": case "doneRate":
                return rows.stream().filter(o -> sent(k, o) && p.has(sentAt(o))).collect(Collectors.toList());
            case "accepted": case "acceptedAvg": case "acceptTime":
                return rows.stream().filter(o -> accepted(k, o) && p.has(acceptedAt(k, o))).collect(Collectors.toList());
            case "deliverTime":
                return rows.stream().filter(o -> accepted(k, o) && p.has(first(o, k.shippedAt()))).collect(Collectors.toList());
            default:
                return rows.stream().filter(o -> done(k, o) && p.has(time(Store.str(o, "closeTime")))).collect(Collectors.toList());
        }
    }

    /**
     * sent / accepted / done: records sent to a store, taken by it, finished in the period;
     * ...Avg: their average amount; acceptRate, doneRate: percent of the records sent in the
     * period that were taken / finished; acceptTime, doneTime, deliverTime: average minutes from
     * sending to taking / finishing, from taking to shipping.
     */
    private static double value(Kind k, String metric, List<JsonObject> rows, Period p) {
        List<JsonObject> hit = counted(k, metric, rows, p);
        switch (metric) {
            case "sent": case "accepted": case "done":
                return hit.size();
            case "acceptRate": case "doneRate": {
                long n = hit.stream().filter(o -> metric.equals("acceptRate") ? accepted(k, o) : done(k, o)).count();
                return hit.isEmpty() ? 0 : n * 100.0 / hit.size();
            }
            case "sentAvg": case "acceptedAvg": case "doneAvg":
                return hit.stream().mapToDouble(o -> {
                    for (String f : k.amount()) if (Store.str(o, f) != null) return Store.num(o, f);
                    return 0;
                }).average().orElse(0);
            default: {
                List<Long> minutes = new ArrayList<>();
                for (JsonObject o : hit) {
                    LocalDateTime from = metric.equals("deliverTime") ? first(o, k.acceptedAt()) : sentAt(o);
                    LocalDateTime to = metric.equals("acceptTime") ? first(o, k.acceptedAt())
                            : metric.equals("deliverTime") ? first(o, k.shippedAt()) : time(Store.str(o, "closeTime"));
                    if (from != null && to != null && !to.isBefore(from)) minutes.add(Duration.between(from, to).toMinutes());
                }
                return minutes.stream().mapToLong(Long::longValue).average().orElse(0);
            }
        }
    }

    private static String text(String format, double v) {
        switch (format) {
            case "count": return String.valueOf(Math.round(v));
            case "rate": return plain(v) + "%";
            case "value": return plain(v);
            default: {
                long m = Math.round(v);
                return m >= 60 ? m / 60 + "小时" + (m % 60 > 0 ? m % 60 + "分钟" : "") : m + "分钟";
            }
        }
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- report forms

    private static final String[] BEAN = {"distributeCount", "distributeAverageValue", "acceptCount", "acceptAverageValue",
            "acceptAverageTime", "acceptRate", "deliverAverageTime", "writeOffCount", "writeOffRate", "writeOffAverageValue",
            "writeOffAverageTime", "conversionCount", "conversionRate", "conversionAverageValue", "conversionAverageTime", "favorableRate"};

    /**
     * The dashboard of one kind for the scope and period: each figure, its change against the
     * period before ("12%") and whether it went UP, DOWN or stayed EQUAL. A figure the kind does
     * not have reads "NO" (no ratings are kept, so favorableRate is always "NO").
     */
    private static Reply report(Request r, Kind k) {
        return refusing(r, req -> {
            Predicate<JsonObject> scope = scope(req);
            Period p = period(req), before = p.back(1);
            List<JsonObject> rows = rows(k, scope);
            JsonObject bean = new JsonObject();
            for (String name : BEAN) {
                bean.addProperty(name, "NO");
                bean.addProperty(name + "ChangeRate", "NO");
                bean.addProperty(name + "Con", "EQUAL");
            }
            Map<String, String> figures = new LinkedHashMap<>();
            figures.put("distributeCount", "sent");
            figures.put("acceptCount", "accepted");
            if (k == ORDER) {
                figures.put("distributeAverageValue", "sentAvg");
                figures.put("acceptRate", "acceptRate");
                figures.put("acceptAverageValue", "acceptedAvg");
                figures.put("acceptAverageTime", "acceptTime");
                figures.put("deliverAverageTime", "deliverTime");
            } else {
                String d = k == CLUE ? "conversion" : "writeOff";
                figures.put(d + "Count", "done");
                figures.put(d + "Rate", "doneRate");
                figures.put(d + "AverageValue", "doneAvg");
                figures.put(d + "AverageTime", "doneTime");
            }
            for (Map.Entry<String, String> f : figures.entrySet()) {
                String format = format(f.getValue());
                double now = value(k, f.getValue(), rows, p), was = value(k, f.getValue(), rows, before);
                bean.addProperty(f.getKey(), text(format, now));
                bean.addProperty(f.getKey() + "ChangeRate", plain(was == 0 ? (now == 0 ? 0 : 100) : Math.abs(now - was) * 100 / was) + "%");
                bean.addProperty(f.getKey() + "Con", now > was ? "UP" : now < was ? "DOWN" : "EQUAL");
            }
            return Reply.ok(bean);
        });
    }

    /** Legacy counts (yyyy-MM-dd range): of the store storeId names, else of agencyId's (a username) agency. */
    private static void count(StubServer s, String name, Kind k, String metric) {
        s.route("/report/" + name, r -> refusing(r, req -> {
            Period p = period(req);
            String storeId = req.param("storeId");
            Predicate<JsonObject> scope;
            if (storeId != null && store().find("stores", "id", storeId) != null) {
                scope = o -> Store.same(o, "storeId", storeId);
            } else {
                JsonObject user = store().find("users", "username", req.param("agencyId"));
                if (user == null || Store.str(user, "agencyId") == null) throw new Refused("经销商不存在");
                scope = o -> Store.same(o, "agencyId", Store.str(user, "agencyId"));
            }
            return Reply.ok(text("count", value(k, metric, rows(k, scope), p)));
        }));
    }

    // ---------------------------------------------------------------- data scope

    /** The units right below code: the agencies of region code, or the stores of agency code. */
    private static Reply searchAppGroup(Request r) {
        String code = r.param("code");
        JsonObject agency = store().find("agencies", "code", code);
        List<JsonObject> children = store().findAll("agencies", "regionCode", code);
        if (agency == null && children.isEmpty() && store().find("stores", "id", code) == null) {
            return Reply.error("数据范围不存在");
        }
        JsonArray groups = new JsonArray(), stores = new JsonArray();
        for (JsonObject a : children) groups.add(unit(Store.str(a, "code"), Store.str(a, "name"), Store.str(a, "type")));
        if (agency != null) {
            for (JsonObject st : store().findAll("stores", "agencyId", Store.str(agency, "id"))) {
                stores.add(unit(Store.str(st, "id"), Store.str(st, "name"), "mendian"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("groups", groups);
        d.add("stores", stores);
        return Reply.ok(d);
    }

    private static JsonObject unit(String code, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    // ---------------------------------------------------------------- region distribution

    /** Province (or, with provinceName, city) of each record sent / taken in the period, most first. */
    private static void region(StubServer s, String prefix, Kind k, String metric) {
        s.route("/reportDetail/" + prefix + "ProvinceRegion", r -> refusing(r, req -> regions(req, k, metric, null)));
        s.route("/reportDetail/" + prefix + "CityRegion", r -> refusing(r, req -> regions(req, k, metric,
                req.param("provinceName") == null ? "" : req.param("provinceName"))));
    }

    private static Reply regions(Request r, Kind k, String metric, String province) throws Refused {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : counted(k, metric, rows(k, scope(r)), period(r))) {
            String[] place = place(o);
            if (province == null) counts.merge(place[0], 1, Integer::sum);
            else if (province.equals(place[0])) counts.merge(place[1], 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        int max = sorted.isEmpty() ? 0 : sorted.get(0).getValue();
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject row = new JsonObject();
            row.addProperty("rowNum", String.valueOf(out.size() + 1));
            row.addProperty("provinceName", province == null ? e.getKey() : province);
            row.addProperty("cityName", province == null ? "" : e.getKey());
            row.addProperty("regionDistributionResult", String.valueOf(e.getValue()));
            row.addProperty("regionMaxResult", String.valueOf(max));
            out.add(row);
        }
        return Reply.ok(r.page(out));
    }

    /** {province, city} of a record: its own fields or address, else its store's, else its agency's address. */
    private static String[] place(JsonObject o) {
        String province = field(o, "regionName", "RegionName", "province"), city = field(o, "cityName", "CityName", "city");
        if (province != null && city != null) return new String[]{province, city};
        List<String> addresses = new ArrayList<>();
        addresses.add(field(o, "shippingAddress", "address", "clientAddr", "serviceAddress"));
        addresses.add(Store.str(store().find("stores", "id", Store.str(o, "storeId")), "address"));
        addresses.add(Store.str(store().find("agencies", "id", Store.str(o, "agencyId")), "address"));
        for (String a : addresses) {
            Matcher m = a == null ? null : REGION.matcher(a);
            if (m != null && m.find()) {
                return new String[]{province != null ? province : m.group(1), city != null ? city : m.group(2) != null ? m.group(2) : "其他"};
            }
        }
        return new String[]{province != null ? province : "其他", city != null ? city : "其他"};
    }

    private static String field(JsonObject o, String... fields) {
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    // ---------------------------------------------------------------- chart pages

    /** History of the figure: pageSize periods back from the asked one (skipping startNum), oldest first. */
    private static void trend(StubServer s, String path, Kind k, String metric, String title) {
        String format = format(metric);
        s.route("/reportDetail/" + path, r -> refusing(r, req -> {
            List<JsonObject> rows = rows(k, scope(req));
            Period p = period(req);
            int skip = req.intParam("startNum", 0), n = req.intParam("pageSize", 12);
            List<String[]> points = new ArrayList<>();
            List<Double> values = new ArrayList<>();
            for (int i = skip + n - 1; i >= skip; i--) {
                double v = value(k, metric, rows, p.back(i));
                points.add(new String[]{p.back(i).label(), text(format, v)});
                values.add(v);
            }
            return Reply.ok(publish(req, "trend", title + "历史趋势", points, values));
        }));
    }

    /**
     * The units of the chosen level in the scope (roleCode, a level below the user's, else index
     * levels below the user's own) by the figure, best first (shortest for times), after a row of their average.
     */
    private static void rank(StubServer s, String path, Kind k, String metric, String title) {
        String format = format(metric);
        s.route("/reportDetail/" + path, r -> refusing(r, req -> {
            Predicate<JsonObject> scope = scope(req);
            Period p = period(req);
            int own = LEVELS.indexOf(groupType(req.user())), chosen = LEVELS.indexOf(req.param("roleCode"));
            String level = LEVELS.get(chosen > own ? chosen : Math.min(LEVELS.size() - 1, Math.max(own, 0) + req.intParam("index", 1)));
            List<JsonObject> units = level.equals("mendian") ? store().list("stores") : store().findAll("agencies", "type", level);
            String field = level.equals("mendian") ? "storeId" : "agencyId";
            List<Object[]> ranked = new ArrayList<>();
            for (JsonObject u : units) {
                JsonObject probe = new JsonObject();
                probe.addProperty("storeId", level.equals("mendian") ? Store.str(u, "id") : null);
                probe.addProperty("agencyId", level.equals("mendian") ? Store.str(u, "agencyId") : Store.str(u, "id"));
                if (!scope.test(probe)) continue;
                ranked.add(new Object[]{Store.str(u, "name"), value(k, metric, rows(k, o -> Store.same(o, field, Store.str(u, "id"))), p)});
            }
            Comparator<Object[]> byValue = Comparator.comparingDouble(o -> (Double) o[1]);
            ranked.sort(format.equals("time") ? byValue : byValue.reversed());
            List<String[]> lines = new ArrayList<>();
            List<Double> values = new ArrayList<>();
            double avg = ranked.stream().mapToDouble(o -> (Double) o[1]).average().orElse(0);
            lines.add(new String[]{"全体平均值", text(format, avg)});
            values.add(avg);
            int from = req.intParam("startNum", 0), to = Math.min(ranked.size(), from + req.intParam("pageSize", 12));
            for (int i = from; i < to; i++) {
                lines.add(new String[]{(i + 1) + ". " + ranked.get(i)[0], text(format, (Double) ranked.get(i)[1])});
                values.add((Double) ranked.get(i)[1]);
            }
            return Reply.ok(publish(req, "rank", title + "下级排名", lines, values));
        }));
    }

    /** The user's group type as the app's userGroup has it: its own, mendian for store roles, else its agency's. */
    private static String groupType(JsonObject user) {
        if (user == null) return null;
        if (user.has("userGroup") && user.get("userGroup").isJsonObject()) return Store.str(user.getAsJsonObject("userGroup"), "type");
        if (CoreApi.STORE_ROLES.contains(Store.str(user, "roleCode"))) return "mendian";
        return Store.str(store().find("agencies", "id", Store.str(user, "agencyId")), "type");
    }

    /** Top five products of the category (its code or a name within the tab's, e.g. 洁具) by the amount of the orders sent / taken in the period. */
    private static Reply top5(Request r, String metric, String what) {
        return refusing(r, req -> {
            String category = req.param("category");
            if (!CATEGORIES.containsKey(category)) throw new Refused("品类不存在");
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JsonObject o : counted(ORDER, metric, rows(ORDER, scope(req)), period(req))) {
                if (o.get("items") == null || !o.get("items").isJsonArray()) continue;
                for (var e : o.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    String c = field(item, "category", "productCategory");
                    if (c == null || !(c.equals(category) || CATEGORIES.get(category).contains(c))) continue;
                    String name = field(item, "name", "productName", "productCode");
                    sums.merge(name == null ? "其他" : name, Store.num(item, "totalPrice"), Double::sum);
                }
            }
            List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
            sorted.sort(Map.Entry.<String, Double>comparingByValue().reversed());
            List<String[]> lines = new ArrayList<>();
            List<Double> values = new ArrayList<>();
            for (Map.Entry<String, Double> e : sorted.subList(0, Math.min(5, sorted.size()))) {
                lines.add(new String[]{e.getKey(), plain(e.getValue()) + "元"});
                values.add(e.getValue());
            }
            return Reply.ok(publish(req, "top5", CATEGORIES.get(category) + what + "销售前五", lines, values));
        });
    }

    /** Renders a bar chart of the lines, keeps it in "reportPages" and returns its URL. */
    private static String publish(Request r, String kind, String title, List<String[]> lines, List<Double> values) {
        double max = values.stream().mapToDouble(Double::doubleValue).max().orElse(0);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>").append(esc(title))
                .append("</title><style>body{font-family:sans-serif;margin:12px;color:#333}h3{color:#e81848}"
                        + ".row{display:flex;align-items:center;margin:6px 0}.label{width:38%;font-size:13px}"
                        + ".bar{height:14px;background:#f09717;margin-right:6px}.value{font-size:13px}</style></head><body><h3>")
                .append(esc(title)).append("</h3>");
        JsonArray figures = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            double share = max <= 0 ? 0 : values.get(i) * 55 / max;
            html.append("<div class=\"row\"><span class=\"label\">").append(esc(lines.get(i)[0]))
                    .append("</span><span class=\"bar\" style=\"width:").append(plain(share)).append("%\"></span><span class=\"value\">")
                    .append(esc(lines.get(i)[1])).append("</span></div>");
            JsonObject fig = new JsonObject();
            fig.addProperty("label", lines.get(i)[0]);
            fig.addProperty("value", lines.get(i)[1]);
            figures.add(fig);
        }
        if (lines.isEmpty()) html.append("<p>暂无数据</p>");
        html.append("</body></html>");
        JsonObject page = new JsonObject();
        page.addProperty("kind", kind);
        page.addProperty("title", title);
        page.add("figures", figures);
        page.addProperty("html", html.toString());
        page.addProperty("createTime", Store.now());
        store().add("reportPages", page);
        String host = r.header("Host") == null ? "sit.shop.example" : r.header("Host");
        return "https://" + host + r.context + "/report/page/" + Store.str(page, "id");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply page(Request r) {
        JsonObject page = store().find("reportPages", "id", r.path.substring("/report/page/".length()));
        return page == null ? Reply.failure(404, "页面不存在") : Reply.html(Store.str(page, "html"));
    }
}
