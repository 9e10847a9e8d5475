package com.valmeza.dongpengapp.order;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.clue.ui.ClueCompleteStatisticsActivity;
import com.valmeza.dongpengapp.clue.ui.ClueStatisticsActivity;
import com.valmeza.dongpengapp.clue.ui.RejectOrderActivity;
import com.valmeza.dongpengapp.common.SelectActivity;
import com.valmeza.dongpengapp.host.Host;
import com.valmeza.dongpengapp.order.ui.OrderDetailActivity;
import com.valmeza.dongpengapp.order.ui.OrderHistoryActivity;
import com.valmeza.dongpengapp.order.ui.OrderListsActivity;
import com.valmeza.dongpengapp.order.ui.OrderStatisticActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs O-1..O-18: the order lists of each role, search, filter, batch and single accept /
 * distribute / reject, detail, appointment, shipping, sign proof, agency remark, return and cancel
 * confirmation, history and statistics screens. Seed (stubs/server/seed.json, orders): store 101
 * has DD0002, DD0010 to accept; clerk01 follows DD0003 (ACCEPT), DD0014 (return asked), DD0013
 * (cancel asked), DD0012 (SHIPPED), DD0011 (BOOKED), in that order; agency 1 distributes DD0001
 * (store 101 recommended) and DD0009 (no store).
 */
public class OrderJobsTest extends HostTest {

    /** O-1: the clerk's three tabs with counts; refresh shows a stored change; the finished tab pages. */
    @Test
    public void browseAsClerk() {
        orders("clerk01");
        host.findText("待接单(2)");
        host.findText("跟进中(5)");
        assertEquals(2, host.rows("recycler_clue"));
        assertEquals(str("DD0002", "referencedCode"), rowText(0, R.id.tv_title));
        record("orders", "consignmentCode", "DD0010").addProperty("status", "ACCEPT");
        host.refresh("refreshLayout").findText("待接单(1)");
        assertEquals(1, host.rows("recycler_clue"));
        host.page("pager_viewpager", 2);
        assertEquals(10, host.rows("recycler_clue"));
        host.more("refreshLayout");
        assertEquals(12, host.rows("recycler_clue"));
    }

    /** O-1: the agency's four tabs; the remittance tab holds the signed order. */
    @Test
    public void browseAsAgency() {
        orders("agency01");
        host.findText("待接单(2)");
        host.findText("跟进中(10)");
        host.findText("待返款(1)");
        host.findText("已完结");
        host.page("pager_viewpager", 2);
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals(str("DD0005", "referencedCode"), rowText(0, R.id.tv_title));
        // turned, the screen is made anew and the tab keeps its order
        assertEquals(1, host.rotate().rows("recycler_clue"));
        assertEquals(str("DD0005", "referencedCode"), rowText(0, R.id.tv_title));
    }

    /** O-2: a search by the shop's order number finds the one order. */
    @Test
    public void search() {
        orders("clerk01").type("edt_search", str("DD0010", "referencedCode")).click("tv_search");
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals(str("DD0010", "referencedCode"), rowText(0, R.id.tv_title));
    }

    /** O-3: the follow-up tab filtered to 已预约. */
    @Test
    public void filterFollowUp() {
        orders("clerk01").page("pager_viewpager", 1).click("btn_right").top(SelectActivity.class);
        host.click("ll_3").top(OrderListsActivity.class);
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals(str("DD0011", "referencedCode"), rowText(0, R.id.tv_title));
        assertEquals("已预约", rowText(0, R.id.tv_action_status));
    }

    /** O-4: the clerk accepts both orders of the store; nothing ticked gives a prompt. */
    @Test
    public void batchAccept() {
        orders("clerk01").click("btn_pass");
        assertEquals("请选择要接的单", host.toast());
        tick(0);
        tick(1);
        host.click("btn_pass");
        assertEquals("确定接单！", host.text("dialog_content"));
        host.click("dialog_submit");
        assertEquals("接单成功", host.toast());
        assertEquals(0, host.rows("recycler_clue"));
        assertEquals("ACCEPT", str("DD0002", "status"));
        assertEquals("李晓梅", str("DD0010", "acceptedBy"));
    }

    /** O-5: an order without a store can't be sent; the one with a store goes to it. */
    @Test
    public void batchDistribute() {
        orders("agency01");
        tick(1);
        host.click("btn_pass");
        assertEquals("请选择有门店的订单", host.toast());
        tick(1);
        tick(0);
        host.click("btn_pass").click("dialog_submit");
        assertEquals("接单成功", host.toast());
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals("STOREWAIT", str("DD0001", "status"));
        assertEquals("101", str("DD0001", "storeId"));
    }

    /** O-6: a ticked order refused with a reason and a remark. */
    @Test
    public void batchReject() {
        orders("agency01");
        tick(1);
        host.click("btn_refuse").top(RejectOrderActivity.class);
        host.click("reject_ll").click("picker_submit").type("edt_remark", "仓库缺货");
        host.click("btn_pass");
        assertEquals("确定拒单！", host.text("dialog_content"));
        host.click("dialog_submit").top(OrderListsActivity.class);
        assertEquals("拒单成功", host.toast());
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals("REJECTED", str("DD0009", "status"));
        assertEquals("仓库缺货", str("DD0009", "rejectRemark"));
        assertEquals("1", str("DD0009", "rejectType"));
    }

    /**
     * O-7: a row opens the order; one with a return asked opens through its return slips; a
     * closed trade without return slips stays on the list with a prompt.
     */
    @Test
    public void openFromList() {
        open("clerk01", 1, 0);
        assertEquals("唯品会订单号:" + str("DD0003", "referencedCode"), host.text("tv_ordernumber"));
        assertEquals(str("DD0003", "firstName"), host.text("tv_customername"));
        host.back().row("recycler_clue", 1).top(OrderDetailActivity.class);
        assertEquals("商城订单号:" + str("DD0014", "referencedCode"), host.text("tv_ordernumber"));
        assertEquals(2, host.rows("return_list"));
        host.back().page("pager_viewpager", 2);
        assertEquals(str("DD0025", "referencedCode"), rowText(3, R.id.tv_title));
        host.row("recycler_clue", 3).top(OrderListsActivity.class);
        assertEquals("尚未创建退货单，请手工创建退货单", host.toast());
    }

    /** O-8: the clerk's booked order offers shipping and editing the appointment. */
    @Test
    public void detailAsClerk() {
        open("clerk01", 1, 4);
        assertEquals("跟进中", host.text("tv_order_state"));
        assertEquals("已预约", host.text("tv_state"));
        assertEquals(str("DD0011", "orderShipmentsDate").substring(0, 10), host.text("tv_appointedtime"));
        assertEquals("发货", host.text("btn_pass"));
        assertEquals("编辑预约时间", host.text("btn_refuse"));
    }

    /** O-8: the agency's order to distribute offers accept and reject; a finished one is read only. */
    @Test
    public void detailAsAgency() {
        open("agency01", 0, 0);
        assertEquals("待接单", host.text("tv_order_state"));
        assertEquals("瓷砖禅城旗舰店", host.text("tv_store"));
        assertEquals("接单", host.text("btn_pass"));
        assertEquals("拒单", host.text("btn_refuse"));
        host.back().page("pager_viewpager", 3).row("recycler_clue", 0).top(OrderDetailActivity.class);
        assertEquals("已完结", host.text("tv_order_state"));
        assertNull(host.findOrNull("ll_button"));
    }

    /** O-9: the clerk accepts one order from its detail. */
    @Test
    public void acceptOne() {
        open("clerk01", 0, 0).click("btn_pass");
        assertEquals("确定通过！", host.text("dialog_content"));
        host.click("dialog_submit").top(OrderListsActivity.class);
        assertEquals(1, host.rows("recycler_clue"));
        assertEquals("ACCEPT", str("DD0002", "status"));
        assertEquals("1", str("DD0002", "acceptorId"));
    }

    /** O-10: the agency picks another store, then sends the order to it. */
    @Test
    public void distributeOne() {
        open("agency01", 0, 0).click("btn_storeupdate").clickText("瓷砖南海体验店");
        assertEquals("瓷砖南海体验店", host.text("tv_store"));
        assertEquals("102", str("DD0001", "deliveryPointOfServiceId"));
        host.click("btn_pass").click("dialog_submit").top(OrderListsActivity.class);
        assertEquals("STOREWAIT", str("DD0001", "status"));
        assertEquals("102", str("DD0001", "storeId"));
    }

    /** O-11: the agency rejects one order from its detail. */
    @Test
    public void rejectOne() {
        open("agency01", 0, 1).click("btn_refuse").top(RejectOrderActivity.class);
        host.click("reject_ll").click("picker_submit").click("btn_pass").click("dialog_submit");
        host.top(OrderListsActivity.class);
        assertEquals("REJECTED", str("DD0009", "status"));
        assertEquals(1, host.rows("recycler_clue"));
    }

    /** O-12: booking needs a date when the customer doesn't wait for notice; the next 确定 books today. */
    @Test
    public void book() {
        open("clerk01", 1, 0);
        assertEquals("预约送货时间", host.text("btn_pass"));
        host.click("btn_pass").click("btn_pass");
        assertEquals("请填写发货时间", host.toast());
        host.click("btn_appointedtime").click("picker_submit");
        assertEquals(LocalDate.now().toString(), host.text("btn_appointedtime"));
        host.click("btn_pass").top(OrderListsActivity.class);
        assertEquals("BOOKED", str("DD0003", "status"));
        assertEquals("1", str("DD0003", "waitShipments"));
        assertEquals(LocalDate.now() + " 00:00:00", str("DD0003", "orderShipmentsDate"));
    }

    /** O-12: the list row's 预约送货时间 opens the appointment form directly. */
    @Test
    public void bookFromList() {
        orders("clerk01").page("pager_viewpager", 1);
        assertEquals("预约送货时间", rowText(0, R.id.btn_submit));
        host.click(host.rowView("recycler_clue", 0).findViewById(R.id.btn_submit)).top(OrderDetailActivity.class);
        assertEquals("保存修改", host.text("btn_pass"));
        host.click("rb_yes").click("btn_pass").top(OrderListsActivity.class);
        assertEquals("BOOKED", str("DD0003", "status"));
        assertEquals("0", str("DD0003", "waitShipments"));
    }

    /** O-12: editing the appointment to "wait for notice" stays on the order and blocks shipping. */
    @Test
    public void editAppointment() {
        open("clerk01", 1, 4).click("btn_refuse").click("rb_yes");
        assertEquals("保存修改", host.text("btn_pass"));
        host.click("btn_pass").top(OrderDetailActivity.class);
        assertEquals("0", str("DD0011", "waitShipments"));
        assertNull(str("DD0011", "orderShipmentsDate"));
        assertEquals("发货", host.text("btn_pass"));
        host.click("btn_pass");
        assertEquals("请填写发货时间", host.toast());
    }

    /** O-13: shipping by a carrier with a proof photo; refused without the carrier, then sent with it. */
    @Test
    public void ship() throws Exception {
        picture();
        open("clerk01", 1, 4).click("btn_pass").click("rb_logistics");
        addPhoto("proof_recycle_view");
        host.click("btn_pass").click("dialog_submit");
        host.waitFor(() -> "请填写物流公司和物流单号".equals(host.toast()));
        host.type("tv_addgisticscompany", "顺丰速运").type("tv_addgisticsnumber", "SF20250001");
        assertEquals("确定发货", host.text("btn_pass"));
        host.click("btn_pass").click("dialog_submit");
        host.waitFor(() -> host.top() instanceof OrderListsActivity);
        JsonObject o = record("orders", "consignmentCode", "DD0011");
        assertEquals("SHIPPED", Store.str(o, "status"));
        assertEquals("2", Store.str(o, "deliveryMode"));
        assertEquals("SF20250001", Store.str(o, "trackingId"));
        assertEquals(1, o.getAsJsonArray("deliverPics").size());
    }

    /** O-14: the sign proof needs a photo; the one picked next is sent with the next tap. */
    @Test
    public void signProof() throws Exception {
        picture();
        open("clerk01", 1, 3).click("btn_pass");
        assertEquals("确定保存", host.text("btn_pass"));
        host.click("btn_pass");
        assertEquals("请选择签收凭证", host.toast());
        addPhoto("sign_recycle_view");
        host.click("btn_pass");
        host.waitFor(() -> host.top() instanceof OrderListsActivity);
        JsonObject o = record("orders", "consignmentCode", "DD0012");
        assertEquals("DPRECEIVE", Store.str(o, "status"));
        assertEquals(1, o.getAsJsonArray("signPics").size());
    }

    /** O-15: the agency writes a remark on an order to distribute. */
    @Test
    public void agencyRemark() {
        open("agency01", 0, 0).click("btn_addremark").type("tv_service_agency", "周末送货上门").click("btn_saveremark");
        assertEquals("周末送货上门", host.text("tv_service_ordertook"));
        assertEquals("周末送货上门", str("DD0001", "agencyComment"));
    }

    /** O-16: a return slip must be ticked; the ticked one is received and the order finished. */
    @Test
    public void confirmReturn() {
        open("clerk01", 1, 1);
        assertEquals("确认已收到退货", host.text("btn_pass"));
        host.click("btn_pass");
        assertEquals("请选择退货单", host.toast());
        host.row("return_list", 0).click("btn_pass").top(OrderListsActivity.class);
        JsonObject o = record("orders", "consignmentCode", "DD0014");
        assertEquals("RETRIEVED", Store.str(o, "returnStatus"));
        assertEquals("0", Store.str(o, "returnCheck"));
        assertEquals(4, host.rows("recycler_clue"));
        // on the finished tab the signed step shows the return taken back
        host.page("pager_viewpager", 2).more("refreshLayout");
        int n = 0;
        while (!str("DD0014", "referencedCode").equals(rowText(n, R.id.tv_title))) n++;
        host.row("recycler_clue", n).top(OrderDetailActivity.class);
        assertEquals("已退货回收", host.text("tv_signed"));
    }

    /** O-17: the buyer's cancel is confirmed and the order closed. */
    @Test
    public void confirmCancel() {
        open("clerk01", 1, 2);
        assertEquals("确认取消订单", host.text("btn_pass"));
        host.click("btn_pass").top(OrderListsActivity.class);
        assertEquals("CANCELLED", str("DD0013", "returnStatus"));
        assertEquals("TRADE_CLOSED", str("DD0013", "orderStatus"));
        assertEquals(4, host.rows("recycler_clue"));
    }

    /** O-18: the history screen starts empty; the statistics screen searches today's won orders. */
    @Test
    public void historyAndStatistics() {
        login("clerk01").start(new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class), -1).settle();
        assertTrue(host.text("tv_title").startsWith("服务历史记录"));
        assertEquals(0, host.rows("recycler_history"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), OrderStatisticActivity.class)
                .putExtra(ClueCompleteStatisticsActivity.EXTRA_NAME, 2), -1).settle();
        assertTrue(host.text("tv_title").startsWith("实物订单完成统计"));
        assertNull(host.findOrNull("ll_dianpu"));
        host.click("rl_search").top(ClueStatisticsActivity.class);
        assertEquals(0, host.rows("tv_cluelist"));
        assertEquals("0.00", host.text("tv_amount"));
    }

    // ------------------------------------------------------------------ helpers

    private Host orders(String user) {
        login(user).row("recycler_list", 1).top(OrderListsActivity.class);
        return host;
    }

    /** Opens row n of tab t. */
    private Host open(String user, int t, int n) {
        orders(user).page("pager_viewpager", t).row("recycler_clue", n).top(OrderDetailActivity.class);
        return host;
    }

    private static String str(String code, String field) {
        return Store.str(record("orders", "consignmentCode", code), field);
    }

    private String rowText(int n, int id) {
        return ((TextView) host.rowView("recycler_clue", n).findViewById(id)).getText().toString();
    }

    private void tick(int n) {
        host.click(host.rowView("recycler_clue", n).findViewById(R.id.checkbox_select));
    }

    /** A picture in the folder the image picker lists. */
    private static void picture() throws Exception {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(Paths.get("stubs/server/files/card01.png"), new File(pictures, "proof.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Taps the grid's add cell and picks the first picture. */
    private void addPhoto(String grid) {
        View plus = host.rowView(grid, host.rows(grid) - 1).findViewById(R.id.media_item);
        host.click(plus).top(BoxingActivity.class);
        host.row("boxing_grid", 0).click("boxing_ok").top(OrderDetailActivity.class);
        assertTrue(host.rows(grid) > 1);
    }
}
