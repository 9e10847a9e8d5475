/*
 * Home screen. On each resume it clears CacheValue, checks the signed-in user's role to set the
 * authority flag, and asks the presenter for index data built from the user's store, role and
 * group code. The presenter answers through loadSuccess, which fills six grid rows and, the first
 * time, builds the picture banner, or through loadError, which shows a tap-to-retry text. Grid
 * rows, banner pictures and bound layout views all lead to the same handler methods, and three of
 * these open their screen only when authority is true. Back must be pressed twice within a second
 * to blank the user's saved account entry and exit the app.
 */
package com.valmeza.dongpengapp.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.card.ui.CardIndexActivity;
import com.valmeza.dongpengapp.clue.ui.ClueListsActivity;
import com.valmeza.dongpengapp.dp_show.ui.DpShowMainActivity;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.main.model.MainBean;
import com.valmeza.dongpengapp.main.model.RequestBean;
import com.valmeza.dongpengapp.main.presenter.MainPresenter;
import com.valmeza.dongpengapp.main.view.MainView;
import com.valmeza.dongpengapp.order.ui.OrderListsActivity;
import com.valmeza.dongpengapp.prepay.ui.PrepayListsActivity;
import com.valmeza.dongpengapp.setting.ui.SettingActivity;
import com.valmeza.dongpengapp.statistics.ui.StatisticsMainActivity;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.DialogUtils;
import com.valmeza.dongpengapp.util.Logs;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.RollViewPager.OnItemClickListener;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;
import com.valmeza.dongpengapp.widget.RollViewPager.hintview.ColorPointHintView;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseMVPActivity<MainView, MainPresenter> implements MainView {
    /**
     * Backing list shared with adapter; loadSuccess clears and refills it in place so the adapter
     * sees the change after notifyDataSetChanged.
     */
    List<MainBean> mDatas;
    @BindView(R.id.banner)
    RollPagerView banner;
    MainAdapter adapter;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    /**
     * Replaced with a fresh map before every index request.
     */
    Map<String, Object> params;
    @BindView(R.id.refresh_tv)
    TextView refresh_tv;

    /**
     * Null until the first successful load; loadError resets it to null so the next success
     * rebuilds the banner with fresh pictures.
     */
    TestLoopAdapter testLoopAdapter;
    RequestBean.DataBean dataBean;
    /**
     * Copy of the banner's pictures, looked up by position in the banner click handler.
     */
    List<RequestBean.DataBean.PictureBean> bannerPictures;
    /**
     * Recomputed by checkAccount on every resume; gates clickLiuZi, clickTeQuan and shiWu.
     */
    private boolean authority = false;
    /**
     * secondTime is the current back press, firstTime the previous counted one, and lastTime the
     * time of the last exit toast.
     */
    private long secondTime;
    private long firstTime;
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mDatas = new ArrayList<>();
        adapter = new MainAdapter(mDatas);
        // The footer is added before setAdapter, so the list shows it from the first layout.
        adapter.addFooterView(getFootView());
        recycler_list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.bg_normal)));
        recycler_list.setLayoutManager(new LinearLayoutManager(this));
        recycler_list.setNestedScrollingEnabled(false);
        banner.mViewPager.setNoScroll(true);
        recycler_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid positions match the MainBean indices 0 to 5 built in loadSuccess. For
                // example, position 1 opens orders through shiWu, and position 4 reaches card,
                // which has no layout view of its own here.
                switch (position) {
                    case 0:
                        clickTeQuan();
                        break;
                    case 1:
                        shiWu();
                        break;
                    case 2:
                        clickLiuZi();
                        break;
                    case 3:
                        tongji();
                        break;
                    case 4:
                        card();
                        break;
                    case 5:
                        clickWoShai();
                        break;
                }
            }
        });
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner items are told apart only by their title text. Pictures with any other
                // title do nothing when tapped. bannerPictures is set by loadSuccess, and paging stays
                // locked until then.
                if (bannerPictures.get(position).getTitle().equals("首页祝福卡横幅")) {
                    Intent intent = new Intent(MainActivity.this, CardIndexActivity.class);
                    startActivity(intent);
                } else if (bannerPictures.get(position).getTitle().equals("视频")) {
                    // Confirming asks the presenter for the video; the result arrives in
                    // loadVideoSuccess, which opens the player.
                    DialogUtils.showAlert(MainActivity.this, "", "确定打开视频", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().getIndexVideo();
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

    }

    /**
     * Sets authority from the user's role code: five listed roles get access, and any other or
     * null role does not. Any exception, for example from a null user returned by getAppUser,
     * lands in the catch. The catch blanks the current user's entry in the account preferences,
     * shows a toast and starts LoginActivity from the top activity.
     */
    private void checkAccount() {
        try {
            String roleCode = DpApplication.getInstance().getAppUser().getRoleCode();
            if (roleCode != null) {
                if (roleCode.equals("clerk") || roleCode.equals("dailishang") || roleCode.equals("fenxiaoshang") || roleCode.equals("manager") || roleCode.equals("agency")) {
                    authority = true;
                } else {
                    authority = false;
                }
            } else {
                authority = false;
            }
            // initBar only runs when the role check finishes without an exception.
            initBar();
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferences sharedPreferences = DpApplication.getInstance().getSharedPreferences("account", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The set lists saved user names; only the entry keyed by the current username is set
            // to an empty string. The null check matters here because a null user is one way to
            // reach this catch.
            Set<String> stringSet = sharedPreferences.getStringSet("userName", new HashSet<String>());
            for (String userName : stringSet) {
                if (DpApplication.getInstance().getAppUser() != null && userName.equals(DpApplication.getInstance().getAppUser().getUsername())) {
                    editor.putString(userName, "");
                }
            }
            // commit writes synchronously, so the blanked entry is stored before the login screen
            // starts.
            editor.commit();
            makeText("账号有问题，请联系客服");
            app.getTopActivity().startActivity(new Intent(app.getTopActivity(), LoginActivity.class));
        }


    }

    @Override
    protected void onResume() {

        // The cache is cleared before the role check each time the screen comes back into view.
        CacheValue.ClearValue();
        checkAccount();
        super.onResume();
        // Without a user checkAccount has already sent the user to login.
        if (app.getAppUser() == null) {
            return;
        }
        // Clerks always request with code "0". Other roles use their user group's code, and when
        // no group is set no request is made, so the list keeps what it showed before.
        if ("clerk".equals(app.getAppUser().getRoleCode())) {
            params = new HashMap<>();
            params.put("code", "0");
            params.put("storeId", app.getAppUser().getStoreId());
            params.put("roleCode", app.getAppUser().getRoleCode());
            getPresenter().getIndexData(params);
        } else {
            if (app.getUserGroup() != null) {
                params = new HashMap<>();
                params.put("code", app.getUserGroup().getCode());
                params.put("storeId", app.getAppUser().getStoreId());
                params.put("roleCode", app.getAppUser().getRoleCode());
                getPresenter().getIndexData(params);
            }
        }
    }

    @OnClick(R.id.refresh_tv)
    public void refresh() {
        // Builds the same request as onResume, except that for non-clerk roles it also sends
        // distributorId, set to the same group code.
        params = new HashMap<>();
        if ("clerk".equals(app.getAppUser().getRoleCode())) {
            params = new HashMap<>();
            params.put("code", "0");
            params.put("storeId", app.getAppUser().getStoreId());
            params.put("roleCode", app.getAppUser().getRoleCode());
            getPresenter().getIndexData(params);
        } else {
            params = new HashMap<>();
            params.put("code", app.getUserGroup().getCode());
            params.put("storeId", app.getAppUser().getStoreId());
            params.put("roleCode", app.getAppUser().getRoleCode());
            params.put("distributorId", app.getUserGroup().getCode());
            getPresenter().getIndexData(params);
        }
        // The loading text stays until the presenter answers: loadSuccess hides this view and
        // loadError replaces the text.
        refresh_tv.setText("正在加载............");
    }


    private void initBar() {
        // Hides the action bar parts and sets its image; called from checkAccount on each resume.
        setActionBarVisible(false, false, false);
        setActionbarImage();
    }

    @Override
    protected void onclickActionbarRightBtn() {
    }


    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void loadError() {
        // Shows the retry text and hides the list.
        refresh_tv.setVisibility(View.VISIBLE);
        refresh_tv.setText("加载失败,点击我重新加载");
        recycler_list.setVisibility(View.GONE);

        // Dropping the banner adapter makes the next loadSuccess build the banner again.
        testLoopAdapter = null;

    }

    @Override
    public void loadSuccess(Object... state) {


        // Only a DataBean in the first slot is handled; any other payload leaves the retry text
        // and the list as they are.
        if (state[0] instanceof RequestBean.DataBean) {
            refresh_tv.setVisibility(View.GONE);
            recycler_list.setVisibility(View.VISIBLE);
            dataBean = (RequestBean.DataBean) state[0];
            mDatas.clear();

            // Each of the six rows gets its index and the same dataBean, which matches the six
            // positions handled by the grid click listener.
            for (int i = 0; i < 6; i++) {
                mDatas.add(new MainBean(i, dataBean));
            }
            // adapter is set in onCreate, so the else branch only runs if it was set to null
            // elsewhere.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MainAdapter(mDatas);
                adapter.addFooterView(getFootView());
                recycler_list.setAdapter(adapter);
            }
            // The banner is built once per load that follows an error or first start; later
            // refreshes update the grid but keep the old pictures.
            if (testLoopAdapter == null) {
                // bannerPictures and the adapter each hold their own copy of the list, so banner
                // clicks look up titles at the same positions the adapter shows.
                bannerPictures = new ArrayList<>(dataBean.getPictures());
                testLoopAdapter = new TestLoopAdapter(banner, dataBean.getPictures());
                banner.mViewPager.setNoScroll(false);
                banner.setAdapter(testLoopAdapter);
                //只有一张图片时不轮播
                if (dataBean.getPictures().size() == 1) {
                    banner.setPlayDelay(-1);
                    banner.setHintView(null);
                } else {

                    // With two or more pictures, auto play turns pages every 4000 ms and colored
                    // point hints show the current page.
                    banner.setPlayDelay(4000);
                    banner.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.white), getResources().getColor(R.color.gray)));
                }
            }
        }
    }

    @Override
    public void loadVideoSuccess(Object... state) {


        // Opens VideoWebView with the Android video URL from the DataBean in state[0], after
        // getIndexVideo was confirmed in the banner dialog.
        Intent intent = new Intent(this, VideoWebView.class);
        intent.putExtra("url", ((RequestBean.DataBean) state[0]).getAndroidVideo());
        startActivity(intent);
    }


    /**
     * Banner page adapter: getRealCount gives the number of pictures and getView builds one
     * full-size ImageView for each real position.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        private List<RequestBean.DataBean.PictureBean> picturesHDP = new ArrayList<>();

        public TestLoopAdapter(RollPagerView viewPager, List<RequestBean.DataBean.PictureBean> picturesHDP) {
            super(viewPager);
            this.picturesHDP.clear();
            this.picturesHDP.addAll(picturesHDP);
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Glide.with(MainActivity.this)
                    .using(new MyUrlLoader(MainActivity.this))
                    .load(
                            new MyDataModel() {
                                @Override
                                public String buidUrl(int with, int h) {
                                    Logs.pjjlog("with:" + with);
                                    // The size passed in by the loader is only logged; every
                                    // picture is requested through a resize parameter appended to
                                    // its stored URL asking for width 1080.
                                    return picturesHDP.get(position).getImgUrl() + "?x-oss-process=image/resize,w_1080";
                                }
                            })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.im_pub_no_image)
                    .into(view);

            view.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public int getRealCount() {
            return picturesHDP.size();
        }
    }


    //用户六宫格点击事件
    @OnClick(R.id.rl_liuzi)
    public void clickLiuZi() {

        // Users with authority open the clue list with their rule passed along; others get a
        // coming-soon alert.
        if (authority) {
            Intent intent = new Intent(this, ClueListsActivity.class);
            intent.putExtra("role", DpApplication.getInstance().getAppUser().getRule());
            startActivity(intent);
        } else {
            DialogUtils.showAlert(this, "指点江山，还看统计的好！", "敬请期待。", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, null);
        }

    }

    @OnClick(R.id.rl_dingjin)
    public void clickTeQuan() {

        // Without authority a coming-soon alert shows instead of the prepay list.
        if (authority) {

            Intent intent = new Intent(this, PrepayListsActivity.class);
            startActivity(intent);
        } else {
            DialogUtils.showAlert(this, "指点江山，还看统计的好！", "敬请期待。", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, null);
        }

    }

    @OnClick(R.id.rl_woshai)
    public void clickWoShai() {

        Intent intent = new Intent(this, DpShowMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_tongji)
    void tongji() {
        Intent intent = new Intent(this, StatisticsMainActivity.class);
        startActivity(intent);
    }

    public void card() {
        Intent intent = new Intent(this, CardIndexActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_sezhi)
    void setzhi() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_order)
    public void shiWu() {

        // Without authority a coming-soon alert shows instead of the order list.
        if (authority) {

            Intent intent = new Intent(this, OrderListsActivity.class);
            startActivity(intent);

        } else {

            DialogUtils.showAlert(this, "指点江山，还看统计的好！", "敬请期待。", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, null);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with firstTime at 0, a back press at 10000 ms is more than 1000 ms later, so it
        // only records firstTime and shows the toast. A second press at 10600 ms is 600 ms later
        // and exits. A press at 11200 ms instead would be 1200 ms after 10000 and not exit, and
        // its toast is skipped because only 1200 ms have passed since the last one, under 2000.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000) {
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    Toast.makeText(this, "再一次退出", Toast.LENGTH_SHORT).show();
                }
                firstTime = secondTime;
                return true;
            } else {

                // Before exiting, the current user's entry in the account preferences is blanked,
                // as in the catch of checkAccount.
                SharedPreferences sharedPreferences = DpApplication.getInstance().getSharedPreferences("account", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Set<String> stringSet = sharedPreferences.getStringSet("userName", new HashSet<String>());
                for (String userName : stringSet) {
                    if (userName.equals(DpApplication.getInstance().getAppUser().getUsername())) {
                        editor.putString(userName, "");
                    }
                }
                editor.commit();
                // If a relaunch was flagged, the flag is cleared and SophixManager kills the
                // process before appExit.
                if (DpApplication.isRelaunch) {
                    DpApplication.isRelaunch = false;

                    SophixManager.getInstance().killProcessSafely();
                }
                DpApplication.appExit();
            }
        }
        // Other keys, and the exit branch after appExit returns, fall through to the default key
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    private View getFootView() {
        // Inflated against the list's parent to get layout params without attaching it, because
        // the adapter adds it as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_main_foot, (ViewGroup) recycler_list.getParent(), false);
        return view;
    }



}
