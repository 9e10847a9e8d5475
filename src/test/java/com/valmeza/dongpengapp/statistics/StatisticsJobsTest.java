/*
 * UI tests of the statistics screens. Each test logs in a seeded user, drives the screens through
 * `host`, and checks the shown figures against counts worked out independently from the
 * `StubServer` store's records. Those counts are built from the predicate helpers at the bottom,
 * combined by `count`. Chart pages are checked by mapping the WebView's last loaded URL back to a
 * `reportPages` record. Pickers are driven by walking the first window's view tree for visible
 * `NumberPicker` wheels.
 */
package com.valmeza.dongpengapp.statistics;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.statistics.ui.RoleRankActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsAnalyseActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsAreaOrderActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsClueActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsMainActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsOrderActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsPrepayActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsSalesTopActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs S1..S11: the statistics dashboards, period and scope, analysis pages, regions, top 5, legacy screens. */
public class StatisticsJobsTest extends HostTest {
    /**
     * Taken once when the class loads; every expected figure, label and picker value below treats
     * it as "this month".
     */
    private static final YearMonth M = YearMonth.now();

    /** S1: the agency's three tabs show its figures of this month. */
    @Test
    public void dashboardPerTypeForAgency() {
        open("agency01");
        // Tab 0 compares prepays closed as RECEIVE this month, tab 1 orders sent on this month,
        // and tab 2 clues whose sale-leads status is "25" and that closed this month.
        assertEquals(n(count("prepays", agency(), done("RECEIVE", M))), text(tab(0), R.id.part3_tab1_tv2));
        assertEquals(n(count("orders", agency(), sent("RECEIVE", M))), text(tab(1), R.id.part2_tab1_tv2));
        assertEquals(n(count("clues", agency(), done("25", M))), text(tab(2), R.id.part3_tab1_tv2));
    }

    /** S1: a clerk sees the store's figures and may not open the order figures. */
    @Test
    public void dashboardForClerk() {
        open("clerk01");
        assertEquals(n(count("prepays", store(101), done("RECEIVE", M))), text(tab(0), R.id.part3_tab1_tv2));
        // For a clerk, tapping the order tile only shows the refusal toast, and the top screen
        // stays the main statistics screen.
        host.click(tab(1).findViewById(R.id.part2_tab1_ll));
        assertEquals("店员不能查看实物订单统计", host.toast());
        host.top(StatisticsMainActivity.class);
    }

    /** S2: the month picker switches the figures to last month. */
    @Test
    public void changePeriod() {
        open("agency01");
        // minusMonths wraps the year, so in January the picker gets last year's year and "12月".
        YearMonth last = M.minusMonths(1);
        host.click(tab(0).findViewById(R.id.part1_tab2_tv1));
        // The wheels are matched by prefix, so "2024年" and "3月" select the first displayed values
        // that start with them.
        pick("btn_confirm", last.getYear() + "年", last.getMonthValue() + "月");
        // The label pads the month to two digits, e.g. "2024年03月", while the picker items are
        // unpadded.
        assertEquals(String.format("%d年%02d月", last.getYear(), last.getMonthValue()), text(tab(0), R.id.part1_tab2_tv1));
        assertEquals(n(count("prepays", agency(), done("RECEIVE", last))), text(tab(0), R.id.part3_tab1_tv2));
    }

    /** S3: picking one of the agency's stores narrows the figures to it; 重置 widens them again. */
    @Test
    public void chooseScope() {
        open("agency01");
        host.click(tab(0).findViewById(R.id.part1_tab2_tv2)).top(StatisticsSelectActivity.class);
        host.click("ll_6");
        String name = Store.str(record("stores", "id", 102), "name");
        // The store picker confirms with picker_submit; the select screen still needs btn_confirm
        // to return to the dashboard.
        pick("picker_submit", name);
        host.click("btn_confirm").top(StatisticsMainActivity.class);
        assertEquals(name, text(tab(0), R.id.part1_tab2_tv2));
        // Narrowed to store 102, the figure counts only that store's prepays sent on this month,
        // whatever their agency.
        assertEquals(n(count("prepays", store(102), sent("DISTRIBUTED", M))), text(tab(0), R.id.part2_tab1_tv2));
        host.click(tab(0).findViewById(R.id.part1_tab2_tv2)).top(StatisticsSelectActivity.class);
        // After reset the scope label reads 全部 and the figure is again agency-wide.
        host.click("btn_reset").click("btn_confirm").top(StatisticsMainActivity.class);
        assertEquals("全部", text(tab(0), R.id.part1_tab2_tv2));
        assertEquals(n(count("prepays", agency(), sent("DISTRIBUTED", M))), text(tab(0), R.id.part2_tab1_tv2));
    }

    /** S4: an order metric opens its analysis (trend only), this month's figure last. */
    @Test
    public void openAnalysis() {
        open("agency01");
        // Read before leaving the dashboard, so the analysis page's last point can be compared
        // with it.
        String took = text(tab(1), R.id.part3_tab1_tv2);
        host.click(tab(1).findViewById(R.id.part3_tab1_ll)).top(StatisticsAnalyseActivity.class);
        assertTrue(host.text("tv_title").startsWith("接单数分析"));
        // One pager page means the analysis offers the trend only, with no rank page.
        assertEquals(1, ((ViewPager) host.find("pager_viewpager")).getAdapter().getCount());
        JsonArray points = chart(tab(0)).getAsJsonArray("figures");
        JsonObject now = points.get(points.size() - 1).getAsJsonObject();
        assertEquals(M.getYear() + "年" + M.getMonthValue() + "月", Store.str(now, "label"));
        assertEquals(took, Store.str(now, "value"));
        // Recounts the dashboard figure independently: agency orders not in RECEIVE, STOREWAIT or
        // REJECTED, dated by acceptedTime or else createTime. The date must start with M's ISO
        // text, e.g. "2024-05".
        assertEquals(n(count("orders", agency(), o -> !Arrays.asList("RECEIVE", "STOREWAIT", "REJECTED").contains(Store.str(o, "status")),
                o -> String.valueOf(Store.str(o, Store.str(o, "acceptedTime") != null ? "acceptedTime" : "createTime")).startsWith(M.toString()))), took);
    }

    /** S5: the write-off rate's trend page ends with the dashboard figure; the rank page ranks the stores. */
    @Test
    public void trendAndRankPages() {
        open("agency01");
        String rate = text(tab(0), R.id.part3_tab2_tv2);
        host.click(tab(0).findViewById(R.id.part3_tab2_ll)).top(StatisticsAnalyseActivity.class);
        JsonArray trend = chart(tab(0)).getAsJsonArray("figures");
        // Twelve monthly points; the last, index 11, must equal the rate shown on the dashboard.
        assertEquals(12, trend.size());
        assertEquals(rate, Store.str(trend.get(11).getAsJsonObject(), "value"));
        JsonArray rank = chart(tab(1)).getAsJsonArray("figures");
        // `sent` is store 101's prepays sent on this month, and `done` is those of them now in
        // RECEIVE; their ratio is the store's expected rate.
        long sent = count("prepays", store(101), sent("DISTRIBUTED", M)), done = count("prepays", store(101), sent("DISTRIBUTED", M), o -> "RECEIVE".equals(Store.str(o, "status")));
        assertEquals("全体平均值", Store.str(rank.get(0).getAsJsonObject(), "label"));
        // The rank JSON must hold the store's name followed by its percent, e.g. 3 of 4 gives
        // "75%".
        assertTrue(rank.toString(), rank.toString().contains(Store.str(record("stores", "id", 101), "name") + "\",\"value\":\"" + percent(done, sent)));
        // The average row plus, with one store checked by name, four entries in all.
        assertEquals(4, rank.size());
    }

    /** S6: a region manager ranks by the distributors below it. */
    @Test
    public void chooseLowerRole() {
        open("daqu01");
        host.click(tab(0).findViewById(R.id.part3_tab2_ll)).top(StatisticsAnalyseActivity.class);
        // A region manager's rank defaults to the 营销部/子公司 level; ll_5 switches it to 分销商.
        assertEquals("营销部/子公司", text(tab(1), R.id.choose_role));
        host.click(tab(1).findViewById(R.id.ll_choose_role)).top(RoleRankActivity.class);
        host.click("ll_5").top(StatisticsAnalyseActivity.class);
        assertEquals("分销商", text(tab(1), R.id.choose_role));
        JsonArray rank = chart(tab(1)).getAsJsonArray("figures");
        assertEquals(2, rank.size());
        // Entry 0 is the average row, so the first ranked distributor sits at index 1 with a "1. "
        // prefix.
        assertEquals("1. " + Store.str(record("agencies", "id", 1), "name"), Store.str(rank.get(1).getAsJsonObject(), "label"));
    }

    /** S7: the prepays sent this month by province, then the cities of the province; back returns, then closes. */
    @Test
    public void regionProvinceToCity() {
        open("agency01");
        host.click(tab(0).findViewById(R.id.part2_tab3_ll)).top(StatisticsAreaOrderActivity.class);
        // The province row's value is the agency's prepays sent on this month, the same count the
        // dashboard uses.
        String sent = n(count("prepays", agency(), sent("DISTRIBUTED", M)));
        View head = host.rowView("recycler_refresh", 0);
        assertEquals("广东省", text(head, R.id.first));
        assertEquals(sent, text(head, R.id.first_value));
        // Tapping the province replaces the rows with its cities; the first back restores the
        // provinces, and the second closes the screen.
        host.click(head.findViewById(R.id.first_tab));
        assertEquals("佛山市", text(host.rowView("recycler_refresh", 0), R.id.first));
        host.back();
        assertEquals("广东省", text(host.rowView("recycler_refresh", 0), R.id.first));
        host.back().top(StatisticsMainActivity.class);
    }

    /** S8: the top 5 products of this month's distributed orders; a category without sales shows an empty page. */
    @Test
    public void categoryTop5() {
        open("agency01");
        host.click(tab(1).findViewById(R.id.part2_tab4_ll)).top(StatisticsSalesTopActivity.class);
        assertTrue(host.text("tv_title").startsWith("派单销售排行"));
        // Per product name, sums totalPrice over the 瓷砖 items of the agency's orders sent on this
        // month.
        Map<String, Double> sums = StubServer.store().list("orders").stream().filter(agency().and(sent("RECEIVE", M)))
                .flatMap(o -> StreamSupport.stream(o.getAsJsonArray("items").spliterator(), false)).map(e -> e.getAsJsonObject())
                .filter(i -> "瓷砖".equals(Store.str(i, "productCategory")))
                .collect(Collectors.groupingBy(i -> Store.str(i, "name"), Collectors.summingDouble(i -> Store.num(i, "totalPrice"))));
        // max(...).get() needs at least one such item in the seed, or it throws
        // NoSuchElementException.
        String top = sums.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        JsonObject page = chart(host.find("realtabcontent"));
        // The page lists at most five products, fewer when fewer were sold.
        assertEquals(Math.min(5, sums.size()), page.getAsJsonArray("figures").size());
        assertEquals(top, Store.str(page.getAsJsonArray("figures").get(0).getAsJsonObject(), "label"));
        // The sales_tab5 category has no sales, so its page holds no figures and its HTML shows
        // 暂无数据.
        host.clickText(RuntimeEnvironment.getApplication().getString(R.string.sales_tab5));
        page = chart(host.find("realtabcontent"));
        assertEquals(0, page.getAsJsonArray("figures").size());
        assertTrue(Store.str(page, "html").contains("基础建材派单销售前五</h3><p>暂无数据"));
    }

    /** S9: a failed load shows the error view; tapping it loads again. */
    @Test
    public void retryAfterError() {
        login("agency01");
        // Renaming the agency's code to "gone" before opening makes the first load fail; the code
        // is restored before tapping the error view.
        JsonObject agency = record("agencies", "code", "310597");
        agency.addProperty("code", "gone");
        host.row("recycler_list", 3).top(StatisticsMainActivity.class);
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.error_view).getVisibility());
        agency.addProperty("code", "310597");
        host.click(tab(0).findViewById(R.id.error_view));
        assertEquals(View.GONE, tab(0).findViewById(R.id.error_view).getVisibility());
        assertEquals(n(count("prepays", agency(), done("RECEIVE", M))), text(tab(0), R.id.part3_tab1_tv2));
    }

    /** S10: the per-type month dashboards; the prepay one hides the rating row the server has no data for. */
    @Test
    public void perTypeDashboards() {
        login("agency01");
        // Each per-type dashboard is started directly, and `settle` lets its loads finish before
        // reading.
        host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsPrepayActivity.class), -1).settle();
        assertEquals(n(count("prepays", agency(), done("RECEIVE", M))), text(tab(0), R.id.tv_write_off_number));
        assertEquals(View.GONE, tab(0).findViewById(R.id.ll_average_write_off_good).getVisibility());
        host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsOrderActivity.class), -1).settle();
        assertEquals(n(count("orders", agency(), sent("RECEIVE", M))), text(tab(0), R.id.tv_sent_count));
        host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsClueActivity.class), -1).settle();
        assertEquals(n(count("clues", agency(), done("25", M))), text(tab(0), R.id.tv_change_number));
        // turned, the year page is made anew and still shows the year's figures
        String year = text(tab(2), R.id.tv_change_number);
        assertEquals(year, host.rotate().text("tv_change_number"));
    }

    /** S11: the date-range summary counts the agency's orders and deposits of the chosen range. */
    @Test
    public void dateRangeCounts() {
        login("agency01");
        host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class), -1).settle();
        host.click("choose_time");
        // DatePicker months are zero-based, hence getMonthValue() - 1; the range covers the whole
        // of M.
        LocalDate from = M.atDay(1), to = M.atEndOfMonth();
        ((DatePicker) host.find("range_start")).updateDate(from.getYear(), from.getMonthValue() - 1, 1);
        ((DatePicker) host.find("range_end")).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        host.click("range_ok");
        // The day count is the month's length, e.g. "31天" for a 31-day month.
        assertEquals("" + M.lengthOfMonth() + "天", host.text("number_of_day"));
        assertEquals(n(count("orders", agency(), sent("RECEIVE", M))), host.text("order_sent_number"));
        assertEquals(n(count("prepays", agency(), sent("DISTRIBUTED", M))), host.text("prepay_sent_number"));
        assertEquals(n(count("prepays", agency(), done("RECEIVE", M))), host.text("prepay_writeof_number"));
    }

    // ---------------------------------------------------------------- helpers

    private void open(String user) {
        login(user);
        host.row("recycler_list", 3).top(StatisticsMainActivity.class);
    }

    /** The view of page n of the screen's pager, selecting it first. */
    private View tab(int n) {
        ViewPager pager = (ViewPager) host.find("pager_viewpager");
        // The pager is paged only when needed; the fragment's view is then read from the adapter.
        if (pager.getCurrentItem() != n) host.page("pager_viewpager", n);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stored chart page whose URL the WebView in root loaded. */
    private static JsonObject chart(View root) {
        // The record id is the URL text after the last '/', e.g. a URL ending in "/p12" selects id
        // "p12".
        String url = shadowOf((WebView) root.findViewById(R.id.myweb)).getLastLoadedUrl();
        return record("reportPages", "id", url.substring(url.lastIndexOf('/') + 1));
    }

    /** Sets the visible wheels of the open picker to the items starting with these texts, then confirms. */
    private void pick(String confirm, String... items) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first, so items[i] drives the i-th visible wheel.
        wheels(host.windows().get(0), wheels);
        for (int i = 0; i < items.length; i++) {
            List<String> shown = Arrays.asList(wheels.get(i).getDisplayedValues());
            String item = items[i];
            // Picks the index of the first displayed value starting with the text; get() throws if
            // none matches.
            wheels.get(i).setValue(shown.indexOf(shown.stream().filter(s -> s.startsWith(item)).findFirst().get()));
        }
        host.click(confirm);
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // An invisible view skips its whole subtree, so hidden wheels never shift the order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    // expected figures, read from the seeded records

    @SafeVarargs
    private static long count(String collection, Predicate<JsonObject>... tests) {
        // The predicates are AND-ed onto an always-true start, so calling with no tests counts
        // every record of the collection.
        return StubServer.store().list(collection).stream().filter(Arrays.stream(tests).reduce(o -> true, Predicate::and)).count();
    }

    private static Predicate<JsonObject> agency() {
        // Matches records with agencyId 1, the seeded agency used by agency01, as `Store.same`
        // compares it.
        return o -> Store.same(o, "agencyId", 1);
    }

    private static Predicate<JsonObject> store(int id) {
        return o -> Store.same(o, "storeId", id);
    }

    /** Sent on to a store (not waiting at the agency nor refused by it) in the month. */
    private static Predicate<JsonObject> sent(String waiting, YearMonth m) {
        // Excludes the waiting status, "0", "5" and REJECTED; it reads `status` or, for clues,
        // `saleLeadsStatus`, and dates by distributeTime or else createTime.
        return o -> !Arrays.asList(waiting, "0", "5", "REJECTED").contains(Store.str(o, o.has("status") ? "status" : "saleLeadsStatus"))
                && String.valueOf(Store.str(o, Store.str(o, "distributeTime") != null ? "distributeTime" : "createTime")).startsWith(m.toString());
    }

    private static Predicate<JsonObject> done(String status, YearMonth m) {
        // A record counts only when its status equals `status` and its closeTime falls in the
        // month; no closeTime means no match.
        return o -> status.equals(Store.str(o, o.has("status") ? "status" : "saleLeadsStatus"))
                && String.valueOf(Store.str(o, "closeTime")).startsWith(m.toString());
    }

    private static String n(long count) {
        return String.valueOf(count);
    }

    private static String percent(long part, long whole) {
        // Rounds half-up to two places, then strips zeros, e.g. 1 of 3 gives "33.33%", 1 of 2
        // gives "50%", and a zero whole gives "0%".
        return new java.math.BigDecimal(whole == 0 ? 0 : part * 100.0 / whole).setScale(2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "%";
    }
}
