/*
 * Robolectric tests of the picture-sharing area, each entering through `feed()`, which logs in as
 * clerk01 and taps the main screen's tile. They read rows of the feed and other lists through the
 * host, then compare them with records in the `StubServer` store. Helpers turn store queries into
 * comparable values: like counts, picture URL lists, a sorted list of collected ids, and
 * space-joined field strings. Some tests change the store directly and then refresh or revisit a
 * screen, to show that the screen reads the server again rather than keeping old data.
 */
package com.valmeza.dongpengapp.dp_show;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nirvanawoody.weixinphotoviewer.PhotoActivity;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.dp_show.ui.AllRequestActivity;
import com.valmeza.dongpengapp.dp_show.ui.DpShowMainActivity;
import com.valmeza.dongpengapp.dp_show.ui.MyReleaseActivity;
import com.valmeza.dongpengapp.dp_show.ui.MyRequestDetailActivity;
import com.valmeza.dongpengapp.dp_show.ui.MyResActivity;
import com.valmeza.dongpengapp.dp_show.ui.ProductListActivity;
import com.valmeza.dongpengapp.dp_show.ui.RankActivity;
import com.valmeza.dongpengapp.dp_show.ui.RankListActivity;
import com.valmeza.dongpengapp.dp_show.ui.SeekPictureActivity;
import com.valmeza.dongpengapp.dp_show.ui.SelectActivity;
import com.valmeza.dongpengapp.dp_show.ui.ShowPictureActivity;
import com.valmeza.dongpengapp.host.Host;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs D-1..D-18, the picture-sharing "东鹏我晒" area, as clerk01 (user 1) from the main screen's
 * tile. Seed (stubs/server/seed.json): 12 shows, of which clerk01 sees 11 (show 5 is agency01's
 * private one; show 4 is anonymous; show 12 is clerk01's own private one); 5 picture requests
 * (clerk01's: 1 in progress, 2 waiting, 3 finished); clerk01 collected pictures 1 and 3.
 */
public class ShowJobsTest extends HostTest {

    /** D-1: ten visible shows a page, newest first (anonymous without name), load more, refresh. */
    @Test
    public void feedPagesNewestFirst() {
        // Eleven rows are shown at first; `more` brings the list to 12, with show 12 in
        // `post(11)`, and `refresh` goes back to 11.
        feed();
        assertEquals(11, host.rows("my_recycler"));
        assertEquals("陈志强", text(post(1), R.id.nameTv));
        assertEquals(Store.str(record("shows", "id", 1), "content"), text(post(1), R.id.contentTv));
        // The style line joins the product number and picture kind with the spacing shown.
        assertEquals("#YG801     效果图", text(post(1), R.id.style_tv));
        assertEquals("匿名用户", text(post(4), R.id.nameTv));
        host.more("refreshLayout");
        assertEquals(12, host.rows("my_recycler"));
        assertEquals(Store.str(record("shows", "id", 12), "content"), text(post(11), R.id.contentTv));
        host.refresh("refreshLayout");
        assertEquals(11, host.rows("my_recycler"));
    }

    /** D-2: the banner holds the open requests, newest first, again after a refresh; a tap opens all requests. */
    @Test
    public void bannerOfOpenRequests() {
        feed();
        // The banner's real count (not the looped count) equals the open requests: 4 at first,
        // then 5 after request 3 is set to WAITTING in the store and the feed is refreshed.
        RollPagerView banner = (RollPagerView) host.find("banner");
        assertEquals(4, ((LoopPagerAdapter) banner.mViewPager.getAdapter()).getRealCount());
        host.findText("大理石瓷砖,DL1201,卫生间,实景图");
        record("showRequests", "id", 3).addProperty("requestStatus", "WAITTING");
        host.refresh("refreshLayout");
        assertEquals(5, ((LoopPagerAdapter) banner.mViewPager.getAdapter()).getRealCount());
        host.click("banner").top(AllRequestActivity.class);
    }

    /** D-3: the header's shortcuts open my resources, the catalogue and the rankings. */
    @Test
    public void headerShortcuts() {
        // Each shortcut is opened and left with `back`, which returns the host so the next tap
        // chains on.
        feed().click("my_res_ll").top(MyResActivity.class);
        host.back().click("product_ll").top(ProductListActivity.class);
        host.back().click("rank_ll").top(RankActivity.class);
        assertTrue(host.text("tv_title").startsWith("排行榜"));
    }

    /** D-4: the publish menu offers asking for and showing pictures. */
    @Test
    public void publishMenu() {
        feed().click("btn_right").row("menu_list", 0).top(SeekPictureActivity.class);
        host.back().click("btn_right").row("menu_list", 1).top(ShowPictureActivity.class);
    }

    /** D-5: a like is stored once and counted; unlike removes it. */
    @Test
    public void likeAndUnlike() {
        // `popup` opens the post's menu and taps an item. The first like takes show 2 from 1 to 2
        // stored likes; the second tap removes it again.
        feed();
        popup(2, "tv_like");
        assertEquals(2, likes(2));
        assertEquals("2", text(post(2), R.id.like_count));
        popup(2, "tv_like");
        assertEquals(1, likes(2));
        assertEquals("1", text(post(2), R.id.like_count));
    }

    /** D-6: collecting a show collects its pictures; uncollect removes them. */
    @Test
    public void collectAndUncollect() {
        feed();
        popup(3, "tv_collect");
        // Collecting show 3 stores three collects for user 1 on that show; after uncollecting, 2
        // collects on show 3 remain in total.
        assertEquals(3, StubServer.store().findAll("showCollects", "userId", 1).stream()
                .filter(c -> Store.same(c, "showInfoId", 3)).count());
        assertEquals("3", text(post(3), R.id.collect_count));
        popup(3, "tv_collect");
        assertEquals(2, StubServer.store().findAll("showCollects", "showInfoId", 3).size());
        assertEquals("2", text(post(3), R.id.collect_count));
    }

    /** D-7: write a comment, reply to another's, delete one's own. */
    @Test
    public void commentReplyDelete() {
        feed();
        // The new comment is stored with `commentatorId` 1 and shown below the existing one at
        // index 1.
        popup(3, "tv_comment");
        host.type("circleEt", "颜色很自然").click("sendIv");
        assertEquals("1", Store.str(record("showComments", "content", "颜色很自然"), "commentatorId"));
        assertEquals("李晓梅: 颜色很自然", comment(3, 1));
        // Tapping comment 0 makes the next send a reply to its writer, stored with
        // `secondCommentatorId` 3. Tapping one's own comment offers delete, leaving the first
        // comment and the reply.
        host.click(comments(3).getChildAt(0)).type("circleEt", "谢谢").click("sendIv");
        assertEquals("3", Store.str(record("showComments", "content", "谢谢"), "secondCommentatorId"));
        assertEquals("李晓梅 回复 陈志强: 谢谢", comment(3, 2));
        host.click(comments(3).getChildAt(1)).click("deleteTv");
        assertNull(record("showComments", "content", "颜色很自然"));
        assertEquals(2, comments(3).getChildCount());
    }

    /** D-8: a tapped picture opens the viewer on all the post's pictures. */
    @Test
    public void viewPostPictures() {
        feed();
        // Taps the second image in the first child of the image grid, so the viewer opens at index
        // 1 with all of show 3's URLs.
        host.click(((ViewGroup) ((ViewGroup) post(3).findViewById(R.id.multiImagView)).getChildAt(0)).getChildAt(1));
        PhotoDetailActivity photo = host.top(PhotoDetailActivity.class);
        assertArrayEquals(urls(3).toArray(), photo.getIntent().getStringArrayExtra("imgUrls"));
        assertEquals(1, photo.getIntent().getIntExtra("index", -1));
    }

    /** D-9: ask for a picture: an unknown product is refused, the request is stored waiting. */
    @Test
    public void askForPicture() {
        feed().click("btn_right").row("menu_list", 0);
        // An unknown code is refused and leaves `product_num` empty; a known one fills in the
        // category.
        product("XX000");
        assertEquals("产品型号错误", host.toast());
        assertEquals("", host.text("product_num"));
        product("PT3001");
        assertEquals("通体砖", host.text("product_type"));
        // Scene row 2, the `real_rb` choice and publishing create request 6, the one after the
        // five seeded requests.
        host.click("scene_ll").row("select_list", 2).click("real_rb").click("btn_right");
        assertEquals("发布成功", host.toast());
        host.top(DpShowMainActivity.class);
        JsonObject q = record("showRequests", "id", 6);
        // `fields` joins the seven values with spaces, so one string assertion covers them all.
        assertEquals("1 PT3001 通体砖 厨房 现代简约 0 WAITTING", fields(q, "userId", "productNum", "productCategory",
                "scenceStatus", "styleStatus", "pictureType", "requestStatus"));
    }

    /** D-10: show three photos: picked, previewed, uploaded through OSS, in the feed and in my posts. */
    @Test
    public void showPictures() throws Exception {
        // The same PNG is written under three names so that the picker grid offers three images.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        byte[] png = Files.readAllBytes(StubServer.dir().resolve("files/show01.png"));
        for (String name : new String[]{"a.png", "b.png", "c.png"}) Files.write(new File(dir, name).toPath(), png);
        feed().click("btn_right").row("menu_list", 1);
        product("MW903");
        host.click("name_ll").row("select_list", 0).type("content_et", "阳台木纹砖");
        // Three picks make the grid show 4 rows; `cell(1)` then opens the preview.
        host.click(cell(0)).row("boxing_grid", 0).row("boxing_grid", 1).row("boxing_grid", 2).click("boxing_ok");
        assertEquals(4, host.rows("picture_recycle"));
        host.click(cell(1)).top(PhotoActivity.class);
        host.back().click("btn_right").waitFor(() -> host.top() instanceof DpShowMainActivity);
        JsonObject show = record("shows", "content", "阳台木纹砖");
        assertEquals("1 MW903 木纹砖 0 1", fields(show, "userId", "productNum", "productCategory", "privacy", "pictureType"));
        List<String> urls = urls(Store.num(show, "id"));
        assertEquals(3, urls.size());
        // The second stored URL is downloaded and compared byte for byte with the written PNG, so
        // the stored link must serve the uploaded file.
        try (java.io.InputStream in = new URL(urls.get(1)).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        assertEquals("阳台木纹砖", text(post(1), R.id.contentTv));
        // The new post also appears in row 1 of my posts.
        host.click("my_res_ll").click("my_release");
        assertEquals("阳台木纹砖", text(host.rowView("recycler_list", 1), R.id.content_tv));
    }

    /** D-11: all users' requests, newest first. */
    @Test
    public void allRequests() {
        feed().click("banner");
        // Requests from all users are listed; row 0 is request 5, described with full-width commas
        // and dated with its `createTime`.
        assertEquals(5, host.rows("recycler_list"));
        View row = host.rowView("recycler_list", 0);
        assertEquals("大理石瓷砖，DL1201，欧式，卫生间，实景图", text(row, R.id.dis_tv));
        assertEquals(Store.str(record("showRequests", "id", 5), "createTime"), text(row, R.id.date_tv));
    }

    /** D-12: my resources count my requests, shows and collected pictures. */
    @Test
    public void myResourceCounts() {
        feed().click("my_res_ll");
        assertEquals("3", host.text("request_tv"));
        assertEquals("3", host.text("input_tv"));
        assertEquals("2", host.text("collect_tv"));
        // clerk01's collects are removed in the store; leaving for another screen and coming back
        // re-reads the count as "0".
        StubServer.store().list("showCollects").removeIf(c -> Store.same(c, "userId", 1));
        host.click("my_request").back();
        assertEquals("0", host.text("collect_tv"));
    }

    /** D-13: my posts (private ones too) newest first; a tap shows all their pictures. */
    @Test
    public void myPosts() {
        feed().click("my_res_ll").click("my_release").top(MyReleaseActivity.class);
        // Row 1 holds show 3 with its picture count, and row 3 holds show 12, clerk01's private
        // show.
        assertEquals(4, host.rows("recycler_list"));
        View row = host.rowView("recycler_list", 1);
        assertEquals(Store.str(record("shows", "id", 3), "content"), text(row, R.id.content_tv));
        assertEquals("共3张", text(row, R.id.count_tv));
        assertEquals(Store.str(record("shows", "id", 12), "content"), text(host.rowView("recycler_list", 3), R.id.content_tv));
        host.row("recycler_list", 1);
        assertArrayEquals(urls(3).toArray(), host.top(PhotoDetailActivity.class).getIntent().getStringArrayExtra("imgUrls"));
    }

    /** D-14: my requests by status; the pictures answering one; collecting chosen ones finishes it. */
    @Test
    public void myRequestsAndAnswers() {
        feed().click("my_res_ll").click("my_request");
        // Row 2 of the requests is finished; row 1 opens request 1, whose detail lists three
        // answering pictures.
        assertEquals(3, host.rows("recycler_list"));
        assertEquals("已完成", text(host.rowView("recycler_list", 2), R.id.tips_tv));
        host.row("recycler_list", 1).top(MyRequestDetailActivity.class);
        assertEquals(3, host.rows("recycler_list"));
        // In choose mode, rows 1 and 2 are collected. This finishes request 1 and adds pictures 11
        // and 15 to the seeded 1 and 3.
        host.click("btn_right").row("recycler_list", 1).row("recycler_list", 2).click("btn_right_second");
        assertEquals("收藏成功", host.toast());
        assertEquals("FINISHED", Store.str(record("showRequests", "id", 1), "requestStatus"));
        assertEquals("[1, 3, 11, 15]", collected(1));
        host.back();
        assertEquals("已完成", text(host.rowView("recycler_list", 1), R.id.tips_tv));
    }

    /** D-15: my collection grouped by day; cancelling chosen pictures removes them. */
    @Test
    public void myCollectionCancel() {
        feed().click("my_res_ll").click("hard_top");
        // The two collected pictures fill 4 day-grouped rows; cancelling grid cell 0 removes
        // picture 1 and leaves 2 rows.
        assertEquals(4, host.rows("collect_exp"));
        host.click("btn_right").row("collect_grid", 0).click("btn_right_second");
        assertEquals("取消成功", host.toast());
        assertEquals("[3]", collected(1));
        assertEquals(2, host.rows("collect_exp"));
    }

    /** D-16: the catalogue by filter and search; collecting chosen pictures. */
    @Test
    public void productCatalogue() {
        feed().click("product_ll");
        // 13 products are listed; scene row 2 narrows them to 5 and the MW903 search to 4, and
        // collecting row 0 adds picture 4.
        assertEquals(13, host.rows("recycler_list"));
        host.click("scene_click").row("select_list", 2);
        assertEquals("卧室", host.text("scene_click"));
        assertEquals(5, host.rows("recycler_list"));
        host.type("search_et", "MW903").click("search_bt");
        assertEquals(4, host.rows("recycler_list"));
        host.click("btn_right").row("recycler_list", 0).click("btn_right_second");
        assertEquals("[1, 3, 4]", collected(1));
    }

    /** D-17: the four monthly top lists, and another month picked. */
    @Test
    public void rankings() {
        // `podium` joins the three top-row texts: name, second field and count.
        feed().click("rank_ll").click("like_top").top(RankListActivity.class);
        assertTrue(host.text("tv_title").startsWith("最赞用户TOP30"));
        assertEquals("陈志强 瓷砖禅城旗舰店 3", podium());
        host.back().click("hard_top");
        assertEquals("陈志强 瓷砖禅城旗舰店 3", podium());
        host.back().click("share_top");
        assertEquals("陈志强 YG801 3", podium());
        assertEquals("匿名用户", host.text("tv2_1"));
        host.back().click("collect_top");
        assertEquals("王建国 FG602 3", podium());
        host.back().click("like_top").click("date_tv");
        // The month wheels are found depth-first. The year wheel is set to the year minus 2018 and
        // the month wheel to the zero-based month of last month.
        YearMonth last = YearMonth.now().minusMonths(1);
        List<NumberPicker> wheels = wheels(host.windows().get(0), new ArrayList<>());
        wheels.get(0).setValue(last.getYear() - 2018);
        wheels.get(1).setValue(last.getMonthValue() - 1);
        host.click("tv_finish");
        assertEquals("王建国 佛山市禅城区建材经销部 1", podium());
    }

    /** D-18: the string picker lists what it is given and returns the tapped one; back keeps the field. */
    @Test
    public void stringPicker() {
        // The name picker offers three options, and row 1 sets the nickname. Opening the style
        // picker and leaving with back keeps the default style.
        feed().click("btn_right").row("menu_list", 1).click("name_ll").top(SelectActivity.class);
        assertEquals(3, host.rows("select_list"));
        host.row("select_list", 1);
        assertEquals("匿名发布", host.text("nick_name"));
        host.click("style_ll").back();
        assertEquals("现代简约", host.text("effect_style"));
    }

    // ---------------------------------------------------------------- helpers

    private Host feed() {
        // Logs in as clerk01, taps the `rl_woshai` tile and returns the host on the show main
        // screen.
        login("clerk01").click("rl_woshai").top(DpShowMainActivity.class);
        return host;
    }

    /**
     * Row `n` of the feed list; the checks read shows starting at `post(1)`.
     */
    private View post(int n) {
        return host.rowView("my_recycler", n);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Opens the post's `snsBtn` menu, then taps the given menu item.
     */
    private void popup(int row, String id) {
        host.click(post(row).findViewById(R.id.snsBtn)).click(id);
    }

    private ViewGroup comments(int row) {
        return (ViewGroup) post(row).findViewById(R.id.commentList);
    }

    /**
     * Comment children are `TextView`s, so their text can be read directly.
     */
    private String comment(int row, int n) {
        return ((TextView) comments(row).getChildAt(n)).getText().toString();
    }

    /**
     * The `media_item` view inside row `n` of the picture grid.
     */
    private View cell(int n) {
        return host.rowView("picture_recycle", n).findViewById(R.id.media_item);
    }

    /**
     * Opens the product dialog, types the code and confirms with `button1`.
     */
    private void product(String code) {
        host.click("click_show_dialog").type("input_et", code).click("button1");
    }

    private String podium() {
        return host.text("tv1_1") + " " + host.text("tv1_2") + " " + host.text("tv1_3");
    }

    /**
     * Counts every user's likes on the show, not only clerk01's.
     */
    private static long likes(int show) {
        return StubServer.store().findAll("showLikes", "showInfoId", show).size();
    }

    /**
     * Takes a double because callers pass `Store.num` results, and casts it to long for the
     * lookup; URLs come back in store order.
     */
    private static List<String> urls(double show) {
        return StubServer.store().findAll("showPictures", "showInfoId", (long) show).stream()
                .map(p -> Store.str(p, "pictureUrl")).collect(Collectors.toList());
    }

    /**
     * Ids are cast to long and sorted, so the string is, for example, "[1, 3]" whatever the store
     * order.
     */
    private static String collected(int user) {
        return StubServer.store().findAll("showCollects", "userId", user).stream()
                .map(c -> (long) Store.num(c, "pictureId")).sorted().collect(Collectors.toList()).toString();
    }

    /**
     * Reads each named field as a string and joins the values with single spaces.
     */
    private static String fields(JsonObject o, String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(Store.str(o, n));
        return String.join(" ", out);
    }

    /**
     * Adds every visible `NumberPicker` under `v` to `out` in depth-first order and returns `out`.
     */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
