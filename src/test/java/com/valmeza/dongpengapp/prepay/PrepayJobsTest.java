package com.valmeza.dongpengapp.prepay;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.prepay.ui.PrepayAddActivity;
import com.valmeza.dongpengapp.prepay.ui.PrepayListsActivity;
import com.valmeza.dongpengapp.prepay.ui.VerificationDetailActivity;
import com.valmeza.dongpengapp.prepay.ui.VerificationEditActivity;
import com.valmeza.dongpengapp.prepay.ui.VerificationPassiveActivity;
import com.valmeza.dongpengapp.prepay.ui.VerificationStatisticsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs P1..P16: the prepaid deposits (特权订金), from the main screen's tile rl_dingjin. */
public class PrepayJobsTest extends HostTest {

    /** P1 (clerk): waiting = the store's STOREWAIT deposits, following and finished = the clerk's. */
    @Test
    public void clerkBrowsesTabs() {
        open("clerk01");
        assertEquals(count("storeId", 101, "STOREWAIT"), rows(0));
        assertEquals(field("DJ0002", "referencedCode"), text(row(0, 0), R.id.tv_title));
        assertEquals("门店待接单", text(row(0, 0), R.id.tv_service_status));
        assertEquals(count("acceptorId", 1, "ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED"), rows(1));
        tab(2);
        assertEquals(count("acceptorId", 1, "RECEIVE"), rows(2));
        assertEquals("确认收货", text(row(2, 0), R.id.tv_service_status));
    }

    /** P1 (agency): its deposits waiting to be sent on, with the advised store. */
    @Test
    public void agencyBrowsesTabs() {
        open("agency01");
        assertEquals(count("agencyId", 1, "DISTRIBUTED"), rows(0));
        assertEquals("推荐门店：", text(row(0, 0), R.id.tv_service_store_label));
        assertEquals(Store.str(record("stores", "id", 101), "name"), text(row(0, 0), R.id.tv_service_store));
        assertEquals(count("agencyId", 1, "STOREWAIT", "ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED"), rows(1));
    }

    /** P2: the tab titles carry the counts (clerk: store waiting, own following; agency: waiting, following). */
    @Test
    public void tabCounts() {
        open("clerk01");
        host.findText("待接单(" + count("storeId", 101, "STOREWAIT") + ")");
        host.findText("跟进中(" + count("acceptorId", 1, "ACCEPT", "BOOKED", "TOSTORE", "NOTTRADED") + ")");
    }

    /** P3: search the following tab by the customer's name. */
    @Test
    public void searchFollowing() {
        open("clerk01");
        tab(1);
        host.click(in(1, R.id.edt_search));
        ((TextView) in(1, R.id.edt_search)).setText("李娜");
        host.click(in(1, R.id.tv_search));
        assertEquals(2, rows(1));
        assertEquals(field("DJ0004", "referencedCode"), text(row(1, 0), R.id.tv_title));
    }

    /** P4: one open deposit of the customer's phone opens the write-off screen with it. */
    @Test
    public void directWriteOffByPhone() {
        open("clerk01").type("edt_search", "13912340002").click("tv_search");
        host.top(VerificationPassiveActivity.class);
        assertEquals(item("DJ0002"), host.text("tv_depositname"));
        assertNull(host.findOrNull("ll_order_info"));
    }

    /** P5: several deposits of one phone: the popup lists them, the tapped one is written off. */
    @Test
    public void pickOneOfSeveral() {
        open("clerk01").type("edt_search", "13912340003").click("tv_search");
        assertEquals(2, host.rows("my_recycler_view"));
        host.row("my_recycler_view", 1);
        host.top(VerificationPassiveActivity.class);
        assertEquals(item("DJ0003"), host.text("tv_depositname"));
    }

    /** P6 + P8: select all, untick one, 接单 (the clerk has no 拒单): only the ticked deposit is taken. */
    @Test
    public void selectAllThenAcceptAsClerk() {
        open("clerk01").click(in(0, R.id.select_all_cb));
        assertTrue(checked(row(0, 0)) && checked(row(0, 1)));
        host.click(row(0, 1).findViewById(R.id.checkbox_select));
        assertEquals("接单", host.text("btn_pass"));
        assertNull(host.findOrNull("btn_refuse"));
        host.click(in(0, R.id.btn_pass)).click("dialog_submit");
        assertEquals("接单成功", host.toast());
        assertEquals("ACCEPT", field("DJ0002", "status"));
        assertEquals("1", field("DJ0002", "acceptorId"));
        assertEquals("STOREWAIT", field("DJ0012", "status"));
        assertEquals(1, rows(0));
    }

    /** P7: the agency sends the ticked deposit to its advised store. */
    @Test
    public void batchAcceptAsAgency() {
        open("agency01");
        host.click(row(0, 0).findViewById(R.id.checkbox_select));
        host.click(in(0, R.id.btn_pass)).click("dialog_submit");
        assertEquals("STOREWAIT", field("DJ0001", "status"));
        assertEquals("101", field("DJ0001", "storeId"));
        assertEquals(0, rows(0));
    }

    /** P9: the manager refuses a deposit with a reason; it goes back to the agency. */
    @Test
    public void batchRefuseAsManager() {
        open("manager01");
        host.click(row(0, 0).findViewById(R.id.checkbox_select));
        host.click(in(0, R.id.btn_refuse));
        host.click("reject_ll");
        pick(0);
        host.type("edt_remark", "客户改约").click("btn_pass").click("dialog_submit");
        host.top(PrepayListsActivity.class);
        assertEquals("拒单成功", host.toast());
        assertEquals("DISTRIBUTED", field("DJ0002", "status"));
        assertEquals("客户改约", field("DJ0002", "rejectRemark"));
        assertEquals(1, rows(0));
    }

    /** P10: 筛选 on the following tab keeps one status (已接单 = ACCEPT). */
    @Test
    public void filterFollowing() {
        open("clerk01");
        tab(1);
        host.click("btn_right").clickText("已接单");
        assertEquals(count("acceptorId", 1, "ACCEPT"), rows(1));
        assertEquals("已接单", text(row(1, 0), R.id.tv_service_status));
    }

    /** P11: tapping the title scrolls the current list back to its top. */
    @Test
    public void titleScrollsToTop() {
        open("agency01");
        tab(1);
        RecyclerView list = (RecyclerView) in(1, R.id.recycler_clue);
        row(1, rows(1) - 1);
        int before = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        host.click("tv_title").waitMs(3000);
        assertTrue(before > 0);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** P12: the agency opens a waiting deposit, sees it from the server, and passes it to the store. */
    @Test
    public void detailAsAgency() {
        open("agency01");
        host.click(row(0, 0));
        host.top(VerificationDetailActivity.class);
        assertEquals(field("DJ0001", "firstName"), host.text("tv_customername"));
        assertEquals("推荐门店", host.text("tv_storetitle"));
        host.click("btn_pass").click("dialog_submit");
        host.top(PrepayListsActivity.class);
        assertEquals("STOREWAIT", field("DJ0001", "status"));
    }

    /** P13: edit a followed deposit to 已预约 with a remark. */
    @Test
    public void editFollowUpStatus() {
        open("clerk01");
        tab(1);
        host.click(row(1, 1).findViewById(R.id.btn_edit));
        host.top(VerificationEditActivity.class);
        assertEquals(field("DJ0003", "firstName"), host.text("tv_customername"));
        host.click("btn_updatestatus");
        pick(1);
        host.type("tv_customerremark", "周六上门量房").click("btn_pass");
        host.top(PrepayListsActivity.class);
        assertEquals("BOOKED", field("DJ0003", "status"));
        assertEquals("周六上门量房", field("DJ0003", "acceptedComment"));
    }

    /** P14: write off with the customer's code, the amount and a photo: uploaded, then RECEIVE. */
    @Test
    public void writeOff() throws Exception {
        photo();
        open("clerk01");
        tab(1);
        host.click(row(1, 1).findViewById(R.id.btn_complete));
        host.top(VerificationPassiveActivity.class);
        host.type("tv_verificationcode", "880003").waitMs(2100);
        host.type("tv_dealamount", "5600").type("edt_a2_num", "2").type("edt_a2_sum", "5600");
        host.click("add_image").row("boxing_grid", 0).click("boxing_ok");
        host.click("btn_pass").waitFor(() -> host.top() instanceof PrepayListsActivity);
        JsonObject p = record("prepays", "consignmentCode", "DJ0003");
        assertEquals("RECEIVE", Store.str(p, "status"));
        assertEquals("5600", Store.str(p, "totalAmount"));
        assertEquals("[\"A2,2,5600\"]", p.get("productList").toString());
        assertTrue(Store.str(p, "documents").contains(StubServer.FILE_BASE));
    }

    /** P14: a wrong write-off code is refused and the deposit stays open. */
    @Test
    public void writeOffWithWrongCode() throws Exception {
        photo();
        open("clerk01").type("edt_search", "13912340002").click("tv_search");
        host.type("tv_verificationcode", "123456").waitMs(2100).type("tv_dealamount", "100");
        host.click("add_image").row("boxing_grid", 0).click("boxing_ok").click("btn_pass");
        host.waitFor(() -> "核销码错误：123456".equals(host.toast()));
        assertEquals("STOREWAIT", field("DJ0002", "status"));
    }

    /** P15: adding a deposit by its write-off code opens the write-off screen with that deposit. */
    @Test
    public void addByWriteOffCode() {
        open("clerk01").back();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PrepayAddActivity.class), -1);
        host.type("edt_code", "880010").click("btn_submit");
        host.top(VerificationPassiveActivity.class);
        assertEquals(item("DJ0010"), host.text("tv_depositname"));
    }

    /** P16: the write-off statistics screen lists its rows. */
    @Test
    public void writeOffStatistics() {
        login("clerk01");
        host.start(new Intent(RuntimeEnvironment.getApplication(), VerificationStatisticsActivity.class), -1).settle();
        assertEquals("核销统计（测试版）", host.text("tv_title"));
        assertEquals(20, host.rows("tv_verificationlist"));
        assertEquals("1000元", text(host.rowView("tv_verificationlist", 0), R.id.tv_amount));
    }

    // ---------------------------------------------------------------- helpers

    private com.valmeza.dongpengapp.host.Host open(String user) {
        login(user).click("rl_dingjin").top(PrepayListsActivity.class);
        return host;
    }

    private void tab(int n) {
        host.page("pager_viewpager", n);
    }

    /** A view of tab n's list fragment. */
    private View in(int tab, int id) {
        List<Fragment> fragments = ReflectionHelpers.getField(host.top(PrepayListsActivity.class), "fragments");
        return fragments.get(tab).getView().findViewById(id);
    }

    private int rows(int tab) {
        return ((RecyclerView) in(tab, R.id.recycler_clue)).getAdapter().getItemCount();
    }

    private View row(int tab, int n) {
        RecyclerView list = (RecyclerView) in(tab, R.id.recycler_clue);
        list.scrollToPosition(n);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((android.widget.CheckBox) row.findViewById(R.id.checkbox_select)).isChecked();
    }

    /** Moves the open option picker's first wheel to index and confirms. */
    private void pick(int index) {
        NumberPicker wheel = wheel(host.windows().get(0));
        wheel.setValue(index);
        host.click("picker_submit");
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** A picture in the folder the image picker lists. */
    private static void photo() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(Paths.get("stubs/server/files/card01.png"), new File(dir, "receipt.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String field(String code, String name) {
        return Store.str(record("prepays", "consignmentCode", code), name);
    }

    private static String item(String code) {
        return record("prepays", "consignmentCode", code).getAsJsonArray("items").get(0).getAsJsonObject().get("pName").getAsString();
    }

    private static int count(String scope, Object id, String... statuses) {
        return (int) StubServer.store().list("prepays").stream()
                .filter(o -> Store.same(o, scope, id) && java.util.Arrays.asList(statuses).contains(Store.str(o, "status"))).count();
    }
}
