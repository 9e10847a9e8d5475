/*
 * Robolectric tests that drive the clue screens through the shared `host` inherited from
 * `HostTest`, then check both what the screens show and what the `StubServer` store holds
 * afterwards. Most tests start from `clues(user)`, which logs in and opens the clue list from the
 * main list. From there they click, type, page and tick rows by view-id name, chaining calls
 * because the host methods return the host. Expected values come either from the seed described in
 * the class comment or from live store queries through `str` and `record`, so several assertions
 * follow the seed rather than fixed numbers. The `tick`, `pick` and `wheel` helpers cover checkbox
 * rows and the picker dialogs that several flows share.
 */
package com.valmeza.dongpengapp.clue;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.ui.ClueCompleteStatisticsActivity;
import com.valmeza.dongpengapp.clue.ui.ClueDetailActivity;
import com.valmeza.dongpengapp.clue.ui.ClueHistoryActivity;
import com.valmeza.dongpengapp.clue.ui.ClueListsActivity;
import com.valmeza.dongpengapp.clue.ui.ClueStatisticsActivity;
import com.valmeza.dongpengapp.clue.ui.EditClueDetailActivity;
import com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity;
import com.valmeza.dongpengapp.clue.ui.RejectOrderActivity;
import com.valmeza.dongpengapp.common.SelectActivity;
import com.valmeza.dongpengapp.order.ui.OrderListsActivity;
import com.bilibili.boxing_impl.ui.BoxingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C-1..C-16: the clue lists of each role, search, filter, batch and single accept /
 * distribute / reject, detail, agency remark, edit, completion, statistics, history, reject reasons.
 * Seed (stubs/server/seed.json): store 101 has clue 3 to accept; clerk01 follows clue 4 and 12..23,
 * manager01 clue 10; agency 1 distributes clues 2 (no store), 1 (store 101) and 11 (own warehouse).
 */
public class ClueJobsTest extends HostTest {

    /** C-1: the clerk's tabs with counts, paging on the follow-up tab, refresh, the closed tab. */
    @Test
    public void browseAsClerk() {
        // Page 0 is the pending tab, where clerk01 has one clue (clue 3 by the seed), and the tab
        // titles carry the counts.
        clues("clerk01");
        host.findText("待接单(1)");
        host.findText("跟进中(13)");
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals(str(3, "clientName"), rowText(0, R.id.tv_clerk_clientname));
        // Page 1 is the follow-up tab: the first load shows 10 of its 13 clues, `more` appends the
        // other 3, and `refresh` goes back to the first 10.
        host.page("pager_viewpager", 1);
        assertEquals(10, host.rows("recycler_clue"));
        host.more("refreshLayout");
        assertEquals(13, host.rows("recycler_clue"));
        host.refresh("refreshLayout");
        assertEquals(10, host.rows("recycler_clue"));
        // Page 2 is the closed tab, whose first row's status text is checked.
        host.page("pager_viewpager", 2);
        assertEquals(2, host.rows("recycler_clue"));
        assertEquals("已完成", rowText(0, R.id.tv_clerk_status));
    }

    /** C-1: the agency sees its clues to distribute with their recommended store, and its closed ones. */
    @Test
    public void browseAsAgency() {
        clues("agency01");
        host.findText("待接单(3)");
        host.findText("跟进中(16)");
        assertEquals(3, host.rows("recycler_clue"));
        // Rows follow the seed's clues 2, 1 and 11. Row 0 shows its intention code, row 1 shows
        // store 101's name, and row 2 shows the own-warehouse label instead of a store.
        assertEquals("XS0002", rowText(0, R.id.tv_intention));
        assertEquals(str(1, "recommendstoreName"), rowText(1, R.id.tv_agency_store));
        assertEquals("自己仓库发货", rowText(2, R.id.tv_agency_store));
        host.page("pager_viewpager", 2);
        assertEquals(4, host.rows("recycler_clue"));
        // turned, the screen is made anew and the tab keeps its clues
        assertEquals(4, host.rotate().rows("recycler_clue"));
    }

    /** C-2: a search by phone finds the one clue; an empty search shows the tab again. */
    @Test
    public void search() {
        // The phone number searched for is read from clue 13 in the store, so the single hit must
        // be clue 13's client.
        clues("clerk01").page("pager_viewpager", 1).type("edt_search", str(13, "clientTel")).click("tv_search");
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals(str(13, "clientName"), rowText(0, R.id.tv_clerk_clientname));
        // An empty query restores the tab's first page of 10 rather than leaving the list
        // filtered.
        host.type("edt_search", "").click("tv_search");
        assertEquals(10, host.rows("recycler_clue"));
    }

    /** C-3: the follow-up tab filtered to 已预约. */
    @Test
    public void filterFollowUp() {
        // `btn_right` opens the shared `SelectActivity`; tapping `ll_4` closes it and the list
        // comes back filtered.
        clues("clerk01").page("pager_viewpager", 1).click("btn_right").top(SelectActivity.class);
        host.click("ll_4").top(ClueListsActivity.class);
        // The expected count is computed from the store rather than fixed: clues with
        // `storeAcceptor` 1 and `saleLeadsStatus` 20.
        long booked = StubServer.store().list("clues").stream()
                .filter(o -> Store.same(o, "storeAcceptor", 1) && Store.same(o, "saleLeadsStatus", 20)).count();
        assertEquals(booked, host.rows("recycler_clue"));
        assertEquals("已预约", rowText(0, R.id.tv_clerk_status));
    }

    /** C-4: the manager accepts the store's clue; nothing ticked gives a prompt. */
    @Test
    public void batchAccept() {
        // With nothing ticked, pass only raises a toast; no dialog opens until a row is ticked.
        clues("manager01").click("btn_pass");
        assertEquals("请选择要接的单", host.toast());
        // Ticking the only pending row (clue 3) and confirming writes status "15" and the
        // acceptor's name, which empties the pending tab.
        tick(0);
        host.click("btn_pass");
        assertEquals("确定接单！", host.text("dialog_content"));
        host.click("dialog_submit");
        assertEquals("接单成功", host.toast());
        assertEquals("15", str(3, "saleLeadsStatus"));
        assertEquals("陈志强", str(3, "storeAcceptorName"));
        assertEquals(0, host.rows("recycler_clue"));
    }

    /** C-5: a clue without a store stops the batch; the others go to their store / own warehouse. */
    @Test
    public void batchDistribute() {
        clues("agency01");
        // Only row 0 (clue 2, without a store) is ticked, so the batch stops with a toast.
        tick(0);
        host.click("btn_pass");
        assertEquals("存在推荐门店为空的单", host.toast());
        // `tick` toggles the checkbox, so this unticks row 0 and leaves rows 1 and 2 (clues 1 and
        // 11) to be distributed. Clue 2 keeps status "0" and stays as the one remaining row.
        tick(0);
        tick(1);
        tick(2);
        host.click("btn_pass").click("dialog_submit");
        assertEquals("派单成功", host.toast());
        assertEquals("10", str(1, "saleLeadsStatus"));
        assertEquals("101", str(1, "storeId"));
        assertEquals("10", str(11, "saleLeadsStatus"));
        assertEquals("自己仓库", str(11, "recommendstoreName"));
        assertEquals("0", str(2, "saleLeadsStatus"));
        assertEquals(1, host.rows("recycler_clue"));
    }

    /** C-6: ticked clues refused with a reason and a remark. */
    @Test
    public void batchReject() {
        // The refuse button also needs a ticked row; ticking row 0 then refuses clue 2 alone.
        clues("agency01").click("btn_refuse");
        assertEquals("请选择要拒绝的单", host.toast());
        tick(0);
        host.click("btn_refuse").top(RejectOrderActivity.class);
        host.click("reject_ll");
        // Wheel row 1 shows "利润低" and is stored as `rejectType` "2"; the remark typed next goes
        // into `rejectRemark`. Pending rows fall from 3 to 2.
        pick(1);
        assertEquals("利润低", host.text("met_reason"));
        host.type("edt_remark", "利润太低").click("btn_pass").click("dialog_submit").top(ClueListsActivity.class);
        assertEquals("拒单成功", host.toast());
        assertEquals("5", str(2, "saleLeadsStatus"));
        assertEquals("2", str(2, "rejectType"));
        assertEquals("利润太低", str(2, "rejectRemark"));
        assertEquals(2, host.rows("recycler_clue"));
    }

    /** C-7: a closed clue's detail with its amount and goods; back returns to the list. */
    @Test
    public void detail() {
        // The first closed row opens the detail of clue 6, whose name and total the assertions
        // read from the store.
        clues("clerk01").page("pager_viewpager", 2).row("recycler_clue", 0).top(ClueDetailActivity.class);
        assertEquals("已完成", host.text("tv_order_state"));
        assertEquals(str(6, "clientName"), host.text("tv_name"));
        assertEquals("已完成", host.text("tv_state"));
        // The shown amount is parsed to a double and compared with the stored total with zero
        // tolerance.
        assertEquals(Store.num(record("clues", "id", 6), "total"), Double.parseDouble(host.text("tv_dealamount")), 0);
        assertEquals("瓷砖", host.text("tv_product"));
        host.back().top(ClueListsActivity.class);
    }

    /** C-8: the clerk accepts one clue from its detail and lands on the follow-up tab. */
    @Test
    public void acceptOne() {
        // After accepting from the detail, the list reopens on page 1 and the follow-up count
        // rises from 13 to 14.
        clues("clerk01").row("recycler_clue", 0).top(ClueDetailActivity.class);
        host.click("btn_pass").click("dialog_submit").top(ClueListsActivity.class);
        assertEquals("接单完成", host.toast());
        assertEquals("15", str(3, "saleLeadsStatus"));
        assertEquals("1", str(3, "storeAcceptor"));
        assertEquals(1, ((ViewPager) host.find("pager_viewpager")).getCurrentItem());
        host.findText("跟进中(14)");
    }

    /** C-9: no store yet → prompt; a store picked from the distributor's stores; then distributed. */
    @Test
    public void chooseStoreAndDistribute() {
        // Row 0 is clue 2, which has no recommended store, so pass is refused until one is chosen.
        clues("agency01").row("recycler_clue", 0).top(ClueDetailActivity.class);
        assertEquals("推荐门店", host.text("tv_storetitle"));
        host.click("btn_pass");
        assertEquals("请选择门店", host.toast());
        host.click("btn_storeupdate");
        // The store picker lists one row more than agency 1 has stores in the store. Tapping row 2
        // sets `recommendstoreId` 102, and distributing then copies it into `storeId`.
        assertEquals(1 + StubServer.store().findAll("stores", "agencyId", 1).size(), host.rows("my_recycler_view"));
        host.row("my_recycler_view", 2);
        assertEquals("修改店铺完成", host.toast());
        assertEquals("102", str(2, "recommendstoreId"));
        assertEquals(str(2, "recommendstoreName"), host.text("tv_store"));
        host.click("btn_pass").click("dialog_submit").top(ClueListsActivity.class);
        assertEquals("派单完成", host.toast());
        assertEquals("10", str(2, "saleLeadsStatus"));
        assertEquals("102", str(2, "storeId"));
    }

    /** C-10: one clue refused from its detail (sent by the reason screen itself). */
    @Test
    public void rejectOne() {
        // Refusing from the detail uses the same reason screen. Wheel row 0 is stored as
        // `rejectType` "1", and the toast text differs from the batch refusal.
        clues("agency01").row("recycler_clue", 0).click("btn_refuse").top(RejectOrderActivity.class);
        host.click("reject_ll");
        pick(0);
        host.click("btn_pass").click("dialog_submit").top(ClueListsActivity.class);
        assertEquals("操作成功", host.toast());
        assertEquals("5", str(2, "saleLeadsStatus"));
        assertEquals("1", str(2, "rejectType"));
    }

    /** C-11: the agency adds a remark to a clue. */
    @Test
    public void agencyRemark() {
        // Row 1 is clue 1. The saved remark shows in `tv_service` and is written to its
        // `agencyRemark`.
        clues("agency01").row("recycler_clue", 1).click("btn_addremark")
                .type("tv_service_agency", "周末上门量房").click("btn_saveremark");
        assertEquals("添加完成", host.toast());
        assertEquals("周末上门量房", host.text("tv_service"));
        assertEquals("周末上门量房", str(1, "agencyRemark"));
    }

    /** C-12: the edit form checks budget and date, then saves budget, date and the picked status. */
    @Test
    public void edit() {
        // The first follow-up row is clue 4, whose record is checked after saving; its own
        // `btn_edit` inside the row is clicked, not the row itself.
        clues("clerk01").page("pager_viewpager", 1).click(host.rowView("recycler_clue", 0).findViewById(R.id.btn_edit));
        host.top(EditClueDetailActivity.class);
        assertEquals("40000.00", host.text("met_yusuan"));
        assertEquals("已接单", host.text("tv_state"));
        // A budget with a non-digit unit and then a date that is not a real calendar day are each
        // rejected before anything is saved.
        host.click("tab1_edit").type("met_yusuan", "4万").click("btn_save");
        assertEquals("预算金额有误", host.toast());
        host.type("met_yusuan", "45000").type("tv_time", "2025-02-30").click("btn_save");
        assertEquals("装修时间格式有误", host.toast());
        // Confirming the date picker without turning it keeps today, hence `serviceDate` is today
        // plus " 00:00:00". Status wheel row 1 saves as "20".
        host.click("tv_time").click("picker_submit").click("tv_state");
        pick(1);
        host.click("btn_save").top(ClueListsActivity.class);
        assertEquals("保存成功", host.toast());
        JsonObject clue = record("clues", "id", 4);
        assertEquals(45000, Store.num(clue, "budget"), 0);
        assertEquals("20", Store.str(clue, "saleLeadsStatus"));
        assertEquals(LocalDate.now() + " 00:00:00", Store.str(clue, "serviceDate"));
        assertNotNull(Store.str(clue, "appointmentTime"));
    }

    /** C-13: completing a clue needs a photo; the photos the grid shows are uploaded and the clue closed as won. */
    @Test
    public void complete() throws Exception {
        // Two PNG fixtures are copied into the app's external pictures folder so that the media
        // picker grid has images to choose from.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(Paths.get("stubs/server/files/card01.png"), new File(pictures, "deal.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(Paths.get("stubs/server/files/card02.png"), new File(pictures, "deal2.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        clues("clerk01").page("pager_viewpager", 1).click(host.rowView("recycler_clue", 0).findViewById(R.id.btn_complete));
        host.top(OrderCompleteActivity.class);
        // Submitting before any photo is chosen gets only a prompt; the dialog is then cancelled.
        host.type("met_reason", "52000").type("met_qty_cizhuan", "100").type("met_price_cizhuan", "150.5")
                .click("btn_submit").click("dialog_submit");
        assertEquals("请上传图片", host.toast());
        host.click("dialog_cancel").click("add_image").top(BoxingActivity.class);
        // Two images are picked, the first is deleted from the grid, and one more is added,
        // leaving 2 grid rows and 2 stored `orderPics`.
        host.row("boxing_grid", 0).row("boxing_grid", 1).click("boxing_ok").top(OrderCompleteActivity.class);
        host.click(host.rowView("media_recycle_view", 0).findViewById(R.id.iv_delete));
        host.click("add_image").top(BoxingActivity.class);
        host.row("boxing_grid", 0).click("boxing_ok").top(OrderCompleteActivity.class);
        assertEquals(2, host.rows("media_recycle_view"));
        host.click("btn_submit").click("dialog_submit");
        // The return to the list is awaited with `waitFor` instead of being checked at once with
        // `top`.
        host.waitFor(() -> host.top() instanceof ClueListsActivity);
        assertEquals("操作成功", host.toast());
        JsonObject clue = record("clues", "id", 4);
        assertEquals("25", Store.str(clue, "saleLeadsStatus"));
        assertEquals(52000, Store.num(clue, "total"), 0);
        assertNotNull(Store.str(clue, "closeTime"));
        assertEquals(2, clue.getAsJsonArray("orderPics").size());
        // The quantity and price typed into the tile fields become the first order item, with
        // category "01".
        assertEquals("01", Store.str(clue.getAsJsonArray("orderItemList").get(0).getAsJsonObject(), "category"));
        // The upload must leave a record in `uploads` linked to clue 4 through `consignmentId`.
        assertNotNull(record("uploads", "consignmentId", 4));
    }

    /** C-14: the agency's won clues since the start of last month, and their total. */
    @Test
    public void completionStatistics() {
        // The statistics screen is started directly with the extra set to 1 here and 0 in the
        // clerk test, then `settle` lets it load.
        login("agency01").start(new Intent(RuntimeEnvironment.getApplication(), ClueCompleteStatisticsActivity.class)
                .putExtra(ClueCompleteStatisticsActivity.EXTRA_NAME, 1), -1).settle();
        // The range starts on day 1 of the previous month. `updateDate` takes a zero-based month,
        // hence the minus 1.
        LocalDate from = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        host.click("tv_time");
        ((DatePicker) host.find("range_start")).updateDate(from.getYear(), from.getMonthValue() - 1, 1);
        host.click("range_ok").click("rl_search").top(ClueStatisticsActivity.class);
        // The ISO date prefix sorts like the date, so comparing the `closeTime` strings selects
        // clues closed on or after `from`.
        List<JsonObject> won = StubServer.store().list("clues").stream()
                .filter(o -> Store.same(o, "saleLeadsStatus", 25) && Store.str(o, "closeTime").compareTo(from.toString()) >= 0)
                .collect(Collectors.toList());
        assertEquals(won.size(), host.rows("tv_cluelist"));
        // The totals are summed as `BigDecimal` and scaled to two decimals to match the screen,
        // for example 52000 becomes "52000.00".
        BigDecimal sum = won.stream().map(o -> BigDecimal.valueOf(Store.num(o, "total"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        assertEquals(sum.setScale(2).toPlainString(), host.text("tv_amount"));
    }

    /** C-14: a clerk has no store and clerk filters; today's search covers the clerk's store only. */
    @Test
    public void completionStatisticsAsClerk() {
        // For a clerk the store and clerk filter rows are absent, and the default search finds no
        // clues and a "0.00" total.
        login("clerk01").start(new Intent(RuntimeEnvironment.getApplication(), ClueCompleteStatisticsActivity.class)
                .putExtra(ClueCompleteStatisticsActivity.EXTRA_NAME, 0), -1).settle();
        assertNull(host.findOrNull("ll_dianpu"));
        assertNull(host.findOrNull("ll_dianyuan"));
        host.click("rl_search").top(ClueStatisticsActivity.class);
        assertEquals(0, host.rows("tv_cluelist"));
        assertEquals("0.00", host.text("tv_amount"));
    }

    /** C-15: the history screen lists a clue's service steps. */
    @Test
    public void history() {
        // Clue 10's store JSON is turned into a `Clue` with Gson and passed as the "clueDetail"
        // extra.
        Clue clue = new Gson().fromJson(record("clues", "id", 10), Clue.class);
        login("manager01").start(new Intent(RuntimeEnvironment.getApplication(), ClueHistoryActivity.class)
                .putExtra("clueDetail", clue), -1).settle();
        assertEquals("已到店", host.text("tv_dealstate"));
        // The action container holds six step rows. Row 2 is the appointment time and row 4
        // carries the acceptor's name, both taken from clue 10.
        ViewGroup rows = (ViewGroup) host.find("ll_action_container");
        assertEquals(6, rows.getChildCount());
        assertEquals("预约时间", text(rows.getChildAt(2), R.id.tv_action));
        assertEquals(str(10, "appointmentTime"), text(rows.getChildAt(2), R.id.tv_time));
        assertEquals(str(10, "storeAcceptorName"), text(rows.getChildAt(4), R.id.tv_time));
    }

    /** C-16: the reasons come from the server; 无货 lists the refused orders' product codes. */
    @Test
    public void rejectReasons() {
        // Row 1 of the main list opens the order list; all orders are selected and refused.
        login("agency01").row("recycler_list", 1).top(OrderListsActivity.class);
        host.click("select_all_cb").click("btn_refuse").top(RejectOrderActivity.class);
        // Passing with no reason chosen gives a prompt before the wheel is opened.
        host.click("btn_pass");
        assertEquals("请选择拒单原因", host.toast());
        host.click("reject_ll");
        // The wheel must show the names of the `refuseReasons` with `selectionType` "noPrePay", in
        // store order.
        assertEquals(StubServer.store().findAll("refuseReasons", "selectionType", "noPrePay").stream()
                .map(o -> Store.str(o, "name")).collect(Collectors.toList()), Arrays.asList(wheel(host.windows().get(0)).getDisplayedValues()));
        pick(0);
        // The expected grid size is the number of distinct product codes in the items of agency
        // 1's RECEIVE orders; `assertTrue` rules out passing with an empty grid.
        long codes = StubServer.store().list("orders").stream()
                .filter(o -> Store.same(o, "agencyId", 1) && Store.same(o, "status", "RECEIVE") && o.has("items"))
                .flatMap(o -> java.util.stream.StreamSupport.stream(o.getAsJsonArray("items").spliterator(), false))
                .map(i -> Store.str(i.getAsJsonObject(), "productCode")).distinct().count();
        assertTrue(codes > 0);
        assertEquals(codes, host.rows("gridview"));
    }

    // ------------------------------------------------------------------ helpers

    private com.valmeza.dongpengapp.host.Host clues(String user) {
        // Row 2 of the main list opens the clue list; the shared host is returned for chaining.
        login(user).row("recycler_list", 2).top(ClueListsActivity.class);
        return host;
    }

    /**
     * Reads one field of the clue with the given id from the store as a string.
     */
    private static String str(long id, String field) {
        return Store.str(record("clues", "id", id), field);
    }

    /**
     * Reads a `TextView` inside row `n` of the clue list.
     */
    private String rowText(int n, int id) {
        return text(host.rowView("recycler_clue", n), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's checkbox, which toggles it, so ticking a row twice unticks it.
     */
    private void tick(int n) {
        host.click(host.rowView("recycler_clue", n).findViewById(R.id.checkbox_select));
    }

    /** Turns the open picker's wheel to row n and confirms. */
    private void pick(int n) {
        // The picker dialog is taken as the first window; its first visible wheel is set to `n`
        // and then confirmed.
        wheel(host.windows().get(0)).setValue(n);
        host.click("picker_submit");
    }

    /**
     * Depth-first search that returns the first visible `NumberPicker` or null. Hidden wheels are
     * skipped so that only the wheel on show is turned.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
