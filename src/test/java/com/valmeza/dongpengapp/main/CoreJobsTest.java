/*
 * Robolectric tests of the main screen and the screens it opens, run as three seeded users:
 * clerk01, agency01 and daqu01. Expected tile numbers are not fixed: `count` recomputes them from
 * the StubServer data, so the tests follow the seed. Some tests change that data, such as removing
 * a store, to drive the failure and retry path. Small helpers read banner sizes and row text, and
 * send raw back-key events so the activity's own key handling runs.
 */
package com.valmeza.dongpengapp.main;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.card.ui.CardIndexActivity;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.clue.ui.ClueListsActivity;
import com.valmeza.dongpengapp.common.SelectActivity;
import com.valmeza.dongpengapp.dp_show.ui.DpShowMainActivity;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.main.ui.MainActivity;
import com.valmeza.dongpengapp.main.ui.VideoWebView;
import com.valmeza.dongpengapp.order.ui.OrderListsActivity;
import com.valmeza.dongpengapp.prepay.ui.PrepayListsActivity;
import com.valmeza.dongpengapp.setting.ui.ChangePasswordActivity;
import com.valmeza.dongpengapp.setting.ui.HelpActivity;
import com.valmeza.dongpengapp.setting.ui.IntroductionActivity;
import com.valmeza.dongpengapp.setting.ui.SettingActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsMainActivity;
import com.valmeza.dongpengapp.util.MD5Util;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs CORE-4..CORE-11: main screen, banner, tiles, settings, password, about, card gallery, status filter. */
public class CoreJobsTest extends HostTest {

    /** CORE-4: the tiles come from /firstPage/getFirstPage for the clerk's store; a failed load offers a retry. */
    @Test
    public void mainScreenTilesForClerkAndRetry() {
        login("clerk01");
        // The clerk's main list has seven tiles.
        assertEquals(7, host.rows("recycler_list"));
        // The first tile's waiting number must equal this month's STOREWAIT prepays of store 101.
        assertEquals(count("prepays", "storeId", 101, "STOREWAIT"), text(host.rowView("recycler_list", 0), R.id.wait_tv));
        View order = host.rowView("recycler_list", 1);
        assertEquals("完成单数", text(order, R.id.change_tv));
        // For a clerk the order tile labels completed orders and keeps its refund part (hide_ll)
        // gone.
        assertEquals(View.GONE, order.findViewById(R.id.hide_ll).getVisibility());
        // Clues are counted with status "10", read from saleLeadsStatus by `count`.
        assertEquals(count("clues", "storeId", 101, "10"), text(host.rowView("recycler_list", 2), R.id.wait_tv));

        JsonObject store = record("stores", "id", 101);
        // Removing store 101 from the stub data makes the next main-screen load fail; going to
        // settings and back triggers that load.
        StubServer.store().list("stores").remove(store);
        host.click("rl_sezhi").back();
        assertEquals("加载失败,点击我重新加载", host.text("refresh_tv"));
        // Putting the store back and tapping the retry text reloads; the retry view is then gone
        // from the hierarchy and the seven tiles return.
        StubServer.store().list("stores").add(store);
        host.click("refresh_tv");
        assertNull(host.findOrNull("refresh_tv"));
        assertEquals(7, host.rows("recycler_list"));
    }

    /** CORE-4: an agency sees its agency's records and the order tile's waiting-for-refund count. */
    @Test
    public void mainScreenTilesForAgency() {
        login("agency01");
        // The agency's first tile counts DISTRIBUTED prepays of agency 1 instead of a store's
        // STOREWAIT ones.
        assertEquals(count("prepays", "agencyId", 1, "DISTRIBUTED"), text(host.rowView("recycler_list", 0), R.id.wait_tv));
        View order = host.rowView("recycler_list", 1);
        assertEquals(View.VISIBLE, order.findViewById(R.id.hide_ll).getVisibility());
        assertEquals(count("orders", "agencyId", 1, "DPRECEIVE"), text(order, R.id.wait_return_tv));
        // The two order numbers come from separate statuses: DPRECEIVE feeds the refund count,
        // RECEIVE the waiting count.
        assertEquals(count("orders", "agencyId", 1, "RECEIVE"), text(order, R.id.wait_tv));
    }

    /** CORE-5: the banner shows the pictures; the card banner opens the gallery, the video banner asks and plays. */
    @Test
    public void mainBanner() {
        login("clerk01");
        RollPagerView banner = (RollPagerView) host.find("banner");
        // Compared with the adapter's real count, not its page count, so it must equal the number
        // of "banner" pictures.
        assertEquals(StubServer.store().findAll("pictures", "type", "banner").size(), pictures(banner));
        host.click("banner").top(CardIndexActivity.class);
        host.back();
        // Moving one page on puts the video banner under the tap; after the confirm dialog,
        // VideoWebView gets video 1's androidVideo address as "url".
        banner.mViewPager.setCurrentItem(banner.mViewPager.getCurrentItem() + 1);
        host.click("banner").findText("确定打开视频");
        host.clickText("确定");
        assertEquals(Store.str(record("videos", "id", 1), "androidVideo"),
                host.top(VideoWebView.class).getIntent().getStringExtra("url"));
    }

    /** CORE-6: each tile opens its area, the settings row opens settings, two quick backs exit. */
    @Test
    public void mainTilesOpenAreasAndDoubleBackExits() {
        login("clerk01");
        // The list must match the tile order for rows 0 to 5; row 6 is not opened here.
        List<Class<? extends Activity>> areas = Arrays.asList(PrepayListsActivity.class, OrderListsActivity.class,
                ClueListsActivity.class, StatisticsMainActivity.class, CardIndexActivity.class, DpShowMainActivity.class);
        for (int i = 0; i < areas.size(); i++) {
            host.row("recycler_list", i).top(areas.get(i));
            host.back().top(MainActivity.class);
        }
        host.click("rl_sezhi").top(SettingActivity.class);
        host.back();
        // The first back press on the main screen only toasts and keeps MainActivity on top; the
        // second closes it.
        pressBack();
        assertEquals("再一次退出", host.toast());
        host.top(MainActivity.class);
        pressBack();
        assertNull(host.top());
        // Leaving with the double back also empties the remembered entry for the account.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).getString("clerk01", null));
    }

    /** CORE-6: a role without authority gets the alert instead of the clue list. */
    @Test
    public void clueTileAlertsForRegionRole() {
        login("daqu01");
        assertEquals(7, host.rows("recycler_list"));
        // daqu01 still gets seven tiles, but the clue tile shows an alert and MainActivity stays
        // on top.
        host.row("recycler_list", 2).findText("敬请期待。");
        host.top(MainActivity.class);
    }

    /** CORE-7: settings show the user per role; logout asks, returns to login and does not log in again; the next user's tiles are its own. */
    @Test
    public void settingsShowUserAndLogout() {
        login("clerk01").click("rl_sezhi");
        assertEquals("李晓梅店员", host.text("tv_name"));
        assertEquals("13800138001", host.text("tv_phone"));
        assertEquals(Store.str(record("stores", "id", 101), "name"), host.text("tv_dianpu"));
        host.click("btn_right").click("dialog_submit").top(LoginActivity.class);
        // Logout returns to login with the password field empty.
        assertEquals("", host.text("et_password"));

        host.type("et_username", "agency01").type("et_password", "123456").click("btn_login").top(MainActivity.class);
        View order = host.rowView("recycler_list", 1);
        assertEquals(View.VISIBLE, order.findViewById(R.id.hide_ll).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.view_line).getVisibility());
        assertEquals(count("orders", "agencyId", 1, "DPRECEIVE"), text(order, R.id.wait_return_tv));
        assertEquals("待退款", text(order, R.id.change_tv));
        host.click("rl_sezhi").click("btn_right").click("dialog_submit").top(LoginActivity.class);

        // After a third login as daqu01, the settings screen has no store row at all.
        host.type("et_username", "daqu01").type("et_password", "123456").click("btn_login").click("rl_sezhi");
        assertEquals("刘志远", host.text("tv_name"));
        assertNull(host.findOrNull("ll_store"));
    }

    /** CORE-8: the password change checks the old one on the server, saves the new one and returns to login. */
    @Test
    public void changePassword() {
        login("clerk01").click("rl_sezhi").click("ll_changepassword").click("rl_save");
        assertEquals("请输入旧密码", host.toast());
        host.type("et_password_old", "654321").type("et_password_new", "abc123").click("rl_save");
        assertEquals("原密码错误", host.toast());
        // A wrong old password leaves the stored hash of "123456" unchanged.
        assertEquals(MD5Util.getMD5Str("123456"), Store.str(record("users", "id", 1), "password"));
        host.top(ChangePasswordActivity.class);

        // Only the old password is retyped; the new one is still "abc123" from the failed try.
        host.type("et_password_old", "123456").click("rl_save");
        assertEquals(MD5Util.getMD5Str("abc123"), Store.str(record("users", "id", 1), "password"));
        host.top(LoginActivity.class);
        assertEquals("", host.text("et_password"));
        host.type("et_username", "clerk01").type("et_password", "abc123").click("btn_login").top(MainActivity.class);
    }

    /** CORE-9: about us shows the version, checks for an upgrade, opens help and the introduction. */
    @Test
    public void aboutUs() {
        login("clerk01").click("rl_sezhi").click("ll_aboutus");
        assertEquals("2.0.2", host.text("tv_check_version"));
        host.click("ll_check_version").click("ll_help").top(HelpActivity.class);
        assertTrue(host.text("tv_help").startsWith("一、首页"));
        host.back().click("ll_introduction").top(IntroductionActivity.class);
        assertTrue(host.text("tv_introduction").contains("东鹏集团"));
    }

    /** CORE-10: the card gallery pages the server's pictures, refreshes and opens a picture. */
    @Test
    public void cardGallery() {
        login("clerk01").row("recycler_list", 4).top(CardIndexActivity.class);
        int cards = StubServer.store().findAll("pictures", "type", "card").size();
        assertEquals(StubServer.store().findAll("pictures", "type", "cardHome").size(),
                pictures((RollPagerView) host.find("banner")));
        // The first page holds ten cards, and one load-more brings the list up to every "card"
        // picture.
        assertEquals(10, host.rows("image_list"));
        assertEquals("新春快乐", text(host.rowView("image_list", 0), R.id.image_tv));
        host.more("refreshLayout");
        assertEquals(cards, host.rows("image_list"));
        host.refresh("refreshLayout");
        assertEquals(10, host.rows("image_list"));
        host.row("image_list", 1).top(PhotoDetailActivity.class);
        // Tapping position 1 shows "2/10", a 1-based index out of the ten rows loaded after the
        // refresh.
        assertEquals("2/10", host.text("tv_indicator"));
    }

    /** CORE-11: the status filter shows the list's labels, marks the current one and returns the pick. */
    @Test
    public void statusFilter() {
        login("clerk01").row("recycler_list", 2).top(ClueListsActivity.class);
        // On the clue list's second tab, the right button opens the filter with the current option
        // ig1 marked.
        host.page("pager_viewpager", 1).click("btn_right").top(SelectActivity.class);
        assertEquals("已下派", host.text("tx_2"));
        assertTrue(host.find("ig1").isShown());
        host.click("ll_3").top(ClueListsActivity.class);
        host.click("btn_right");
        // Reopening the filter after picking ll_3 marks ig3, and ig1 is no longer in the
        // hierarchy.
        assertTrue(host.find("ig3").isShown());
        assertNull(host.findOrNull("ig1"));
        host.back().back().row("recycler_list", 1).top(OrderListsActivity.class);
        host.page("pager_viewpager", 1).click("btn_right");
        // The order list's filter uses its own labels at the same positions.
        assertEquals("已发货", host.text("tx_4"));
    }

    private void pressBack() {
        Activity top = host.top();
        // A down/up pair through dispatchKeyEvent lets the activity's own back handling decide,
        // then settle runs the queued work.
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    private static int pictures(RollPagerView banner) {
        // Casts to LoopPagerAdapter to read getRealCount, the number of pictures, rather than the
        // pager's own count.
        return ((LoopPagerAdapter) banner.mViewPager.getAdapter()).getRealCount();
    }

    private static String text(View row, int id) {
        // Reads a TextView inside a given row view, so any id must belong to a TextView there.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** This month's records of one scope whose status is one of these, as the tiles count them. */
    private static String count(String collection, String scope, int id, String... statuses) {
        // Clues keep their status in saleLeadsStatus, other collections in status. A record counts
        // if its scope field equals id, its status is listed, and createTime begins with
        // YearMonth.now(), in yyyy-MM form. For example, count("orders","agencyId",1,"RECEIVE")
        // counts this month's RECEIVE orders of agency 1. The count is returned as a String, so no
        // match gives "0" and it compares straight with a TextView's text.
        String field = collection.equals("clues") ? "saleLeadsStatus" : "status";
        return String.valueOf(StubServer.store().list(collection).stream()
                .filter(o -> Store.same(o, scope, id) && Arrays.asList(statuses).contains(Store.str(o, field))
                        && String.valueOf(Store.str(o, "createTime")).startsWith(YearMonth.now().toString()))
                .count());
    }
}
