/*
 * Shows the card screen: a looping banner and a three-column image grid with a scroll view,
 * wrapped in a pull-to-refresh layout. onCreate asks the presenter once for banner pictures and
 * once for the first grid page, and the presenter answers through TitleSuccess, changeView or
 * onFailed. The refresh and load-more listeners set isRefreshing or isLoadMore and adjust pageNum
 * before querying again; changeView reads those flags to decide whether to replace or append to
 * mDatas, the list the grid adapter shows. Tapping a grid item opens PhotoDetailActivity with all
 * image URLs and each cell's on-screen bounds.
 */
package com.valmeza.dongpengapp.card.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.card.model.CardBean;
import com.valmeza.dongpengapp.card.presenter.CardIndexPresenter;
import com.valmeza.dongpengapp.card.view.CardIndexView;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.GridSpacingItemDecoration;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;
import com.valmeza.dongpengapp.widget.RollViewPager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新意卡
 */
public class CardIndexActivity extends BaseMVPActivity<CardIndexView, CardIndexPresenter> implements CardIndexView{
    @BindView(R.id.banner)
    RollPagerView banner;
    @BindView(R.id.myScroll)
    ScrollView myScroll;
    @BindView(R.id.image_list)
    RecyclerView image_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;

    /**
     * Mode flags set by the refresh and load-more listeners and read by changeView and onFailed to
     * decide how a result is applied.
     */
    boolean isLoadMore = false;
    boolean isRefreshing = false;
    /**
     * Zero-based page index that netQuery turns into an offset.
     */
    int pageNum=0;
    /**
     * Backing list for the grid; the adapter is built over this same list, so it is edited in
     * place and followed by notifyDataSetChanged.
     */
    List<CardBean> mDatas ;
    CardIndexAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        // Created before the adapter, which is given this list.
        mDatas = new ArrayList<CardBean>();

        initBar();
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // Keeps the scroll content drawn above the header, which the FixedBehind style leaves
        // behind the content.
        mRefreshLayout.getLayout().bringChildToFront(myScroll);

        adapter=new CardIndexAdapter(mDatas);
        //首页标题、图片
        image_list.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        image_list.setLayoutManager(manager);
        image_list.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        image_list.setHasFixedSize(true);
        image_list.setAdapter(adapter);
        // Two separate requests: banner pictures, then the first grid page with pageNum still 0.
        getPresenter().getCardHome();
        netQuery();
        //设置刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page, and changeView then clears mDatas
                // instead of appending.
                pageNum=0;
                isRefreshing=true;
                netQuery();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore=true;
                // Advances before querying; onFailed steps it back if this page fails.
                pageNum++;
                netQuery();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                ViewGroup parent = (ViewGroup) view.getParent();

                //用于保存ImageView的位置和宽高信息
                ArrayList<Rect> rectsList = new ArrayList<>();
                // Records the visible screen rectangle of each child of the clicked cell's parent,
                // in child order, so index i lines up with mDatas item i and the detail screen
                // gets one rectangle per image.
                for (int i = 0; i < mDatas.size(); i++) {
                    Rect bounds = new Rect();
                    View layout = parent.getChildAt(i);
                    layout.getGlobalVisibleRect(bounds);
                    rectsList.add(bounds);
                }

                List<String> mList = new ArrayList<>();
                for (CardBean media : mDatas) {
                    mList.add(media.getImgUrl());
                }

                Intent intent = new Intent(CardIndexActivity.this, PhotoDetailActivity.class);
                String[] mPicList = new String[mDatas.size()];
                for (int i = 0; i < mPicList.length; i++) {
                    mPicList[i] = mList.get(i);
                }
                intent.putExtra("imgUrls", mPicList);
                intent.putExtra("index", position);
                intent.putExtra("bounds", rectsList);
                startActivity(intent);
                // Zero animation ids suppress the default activity transition.
                overridePendingTransition(0, 0);
            }
        });
    }
    private void netQuery() {
        Map<String, Object> params = new HashMap<>();
        // The offset is page times page size: pageNum 2 requests items starting at 2 × PAGE_SIZE.
        params.put("startNum", pageNum* ApiConstant.PAGE_SIZE);
        params.put("pageSize", ApiConstant.PAGE_SIZE);
        this.getPresenter().getCardIndex(params);
    }
    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        banner.mViewPager.setNoScroll(false);
        List<CardBean> dataBean = (List<CardBean>) state[0];
        // Refresh replaces the whole list and ends the refresh animation; load more appends and
        // ends the load-more animation; the initial load only appends.
        if (isRefreshing) { isRefreshing=false; mDatas.clear(); mDatas.addAll(dataBean); adapter.notifyDataSetChanged();mRefreshLayout.finishRefresh();}
        else if (isLoadMore) {  mDatas.addAll(dataBean); adapter.notifyDataSetChanged();mRefreshLayout.finishLoadmore();}
        else {mDatas.addAll(dataBean); adapter.notifyDataSetChanged();}
    }
    @Override
    public @NonNull
    CardIndexPresenter createPresenter() {
        return new CardIndexPresenter(this);
    }

    @Override
    public void initBar() {
        setActionBarVisible(true, false,false);
        setActionbarTitle("新意卡");
    }

    @Override
    public void TitleSuccess(Object... state) {
        List<CardBean> dataBean = (List<CardBean>) state[0];
        // A new adapter with its own copy of the list is set on each call, so repeated results
        // replace the banner contents.
        banner.setAdapter(new TestLoopAdapter(banner,dataBean));
        // With one picture, a play delay of -1 and no hint view leave a single static image;
        // otherwise it auto-plays with a 4000 delay and a white and gray dot indicator.
        if(dataBean.size()==1){
            banner.setPlayDelay(-1);
            banner.setHintView(null);
        }else{
            banner.setPlayDelay(4000);
            banner.setHintView(new ColorPointHintView(this, this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.gray)));
        }
    }

    @Override
    public void onFailed(String msg) {
        makeText(msg);
        if (isRefreshing) { isRefreshing=false; mRefreshLayout.finishRefresh(); }
        // Undoing the increment from onLoadmore makes the next load more ask for the same page:
        // pageNum 3 fails, drops to 2, and the next pull raises it back to 3.
        if (isLoadMore) { isLoadMore=false; if (pageNum > 0) pageNum--; mRefreshLayout.finishLoadmore(); }
    }
    //轮播图适配器
    public class TestLoopAdapter extends LoopPagerAdapter {

        /**
         * Private copy, so later changes to the caller's list do not alter the banner.
         */
        private List<CardBean> pictures = new ArrayList<>();

        public TestLoopAdapter(RollPagerView viewPager,List<CardBean> pictures) {
            super(viewPager);
            this.pictures.clear();
            this.pictures.addAll(pictures);
        }
        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page gets a new ImageView; a fixed resize query is appended to the stored URL,
            // the width and height passed to buidUrl are ignored, results are cached on disk, and
            // a placeholder shows on error.
            Glide.with(CardIndexActivity.this).using(new MyUrlLoader(CardIndexActivity.this)).load(new MyDataModel() {
                @Override
                public String buidUrl(int width, int height) {
                    return pictures.get(position).getImgUrl() + "?x-oss-process=image/resize,w_1080";
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.im_pub_no_image).into(view);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }
        @Override
        public int getRealCount() {
            return pictures.size();
        }
    }
}
