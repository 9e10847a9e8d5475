/*
 * Shows a paged feed of posts with like, collect and comment actions, plus a bottom comment bar
 * that moves with the soft keyboard. The presenter from createPresenter sends head data back
 * through changeView and list pages through update2loadDatas, or onMainDataFail when a load fails.
 * QueryData turns pageNum into a start offset. Refresh resets pageNum, load-more increments it,
 * and empty or failed loads roll it back. Opening the comment bar stores commentConfig and
 * measures the tapped item. The global-layout listener then reads the keyboard height and scrolls
 * that item to sit just above the bar.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.DpShowAdapter;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.bean.CommentConfig;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekIndexBean;
import com.valmeza.dongpengapp.dp_show.presenter.DpShowPresenter;
import com.valmeza.dongpengapp.dp_show.view.DpShowView;
import com.valmeza.dongpengapp.util.CommonUtils;
import com.valmeza.dongpengapp.util.Logs;
import com.valmeza.dongpengapp.widget.DpRecyclerView;
import com.valmeza.dongpengapp.widget.MenuPopup;
import com.valmeza.dongpengapp.widget.dpShowView.CommentListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DpShowMainActivity extends BaseMVPActivity<DpShowView, DpShowPresenter> implements DpShowView {

    /**
     * Load types are passed to the presenter and come back to update2loadDatas and onMainDataFail,
     * where they choose between replacing and appending rows.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;

    @BindView(R.id.circle_list)
    DpRecyclerView circle_list;

    DpShowAdapter adapter;

    @BindView(R.id.editTextBodyLl)
    LinearLayout edittextbody;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    LinearLayoutManager linearLayout;

    /**
     * changeView refills these same list objects in place instead of replacing them, since the
     * adapter was given these instances at construction.
     */
    List<String> seekInfo1;
    List<String> seekInfo2;

    /**
     * Zero-based page index; QueryData turns it into startNum = pageNum * PAGE_SIZE.
     */
    private int pageNum;//请求数据页数
    //当前评论上下文，包括列表item位置，评论item位置等
    private CommentConfig commentConfig;

    // 监听Decorview的变化使用
    private int screenHeight = 0;//屏幕高度
    private int editTextBodyHeight = 0;//底部编辑栏高度
    private int currentKeyboardH = 0;//键盘高度
    private int selectCircleItemH = 0;//列表item高度，点击评论的时候高度，需要知道位置，所以需保存
    private int selectCommentItemOffset = 0;//评论控件，如果评论的是“回复”，需知道这个控件点击的Y值

    private MenuPopup menuPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_show_mian);
        // Binding must follow setContentView and precede initView, which uses the bound fields
        // straight away.
        ButterKnife.bind(this);
        initView();
        initBar();
        mPresenter.getHeadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the front, so the list is requested here
        // rather than in onCreate. Like a pull-refresh it starts again from the first page.
        pageNum = 0;
        QueryData(TYPE_PULLREFRESH);
    }

    @NonNull
    @Override
    public DpShowPresenter createPresenter() {
        return new DpShowPresenter(this);
    }

    @Override
    public void initBar() {
        setActionBarVisible(true, false, true);
        setActionbarTitle("东鹏我晒");
        setActionbarRightBtn("发布");
        setActionbarRightImage(R.mipmap.icon_fb_dpws);
    }

    private void initView() {

        seekInfo1 = new ArrayList<>();
        seekInfo2 = new ArrayList<>();

        pageNum = 0;
        linearLayout = new LinearLayoutManager(this);
        adapter = new DpShowAdapter(this, seekInfo1, seekInfo2);
        adapter.setCirclePresenter(getPresenter());
        circle_list.setAdapter(adapter, linearLayout);
        String[] items = {"求图", "晒图"};
        // The first menu entry opens SeekPictureActivity and the second opens ShowPictureActivity;
        // each entry closes the popup after starting its screen.
        menuPopup = new MenuPopup(this, items, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DpShowMainActivity.this, SeekPictureActivity.class);
                DpShowMainActivity.this.startActivity(intent);
                menuPopup.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DpShowMainActivity.this, ShowPictureActivity.class);
                DpShowMainActivity.this.startActivity(intent);
                menuPopup.dismiss();
            }
        });
        //设置刷新监听
        circle_list.setOnRefreshListener(new DpRecyclerView.onRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-refresh reloads the head data as well as the first page of the list.
                pageNum = 0;
                mPresenter.getHeadData();
                QueryData(TYPE_PULLREFRESH);
            }
        });
        //设置加载更多监听
        circle_list.setOnLoadMoreListener(new DpRecyclerView.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; update2loadDatas or
                // onMainDataFail steps it back if that page turns out empty or fails.
                pageNum++;
                QueryData(TYPE_UPLOADREFRESH);
            }
        });
        //列表触摸时收起评论框
        circle_list.getmRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    // Consuming the touch means the first tap on the list only closes the comment
                    // bar and does not scroll or click an item.
                    return true;
                }
                return false;
            }
        });
        // btnRight is not declared here; it is the right-hand action-bar button that initBar sets
        // up, and it opens the publish menu anchored at itself.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.showPopupWindow(v);
            }
        });
        //图片滑动时暂停加载图片
        circle_list.getmRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //恢复Glide加载图片
                    Glide.with(DpShowMainActivity.this).resumeRequests();
                } else {
                    //禁止Glide加载图片
                    Glide.with(DpShowMainActivity.this).pauseRequests();
                }
            }

        });

        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    // Content is trimmed first, so text of only spaces counts as empty, shows the
                    // toast and leaves the bar open.
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(DpShowMainActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getPresenter().addComment(content, commentConfig);
                }
                // Reached after a send, and also when there is no presenter, so the bar is closed
                // in both cases.
                updateEditTextBodyVisible(View.GONE, null);
            }
        });

        setViewTreeObserver();
    }

    @OnClick(R.id.pic)
    public void ClickBack() {
        finish();
    }

    /**
     * 设置屏幕监听，用来获得当键盘弹出/隐藏时，屏幕的高度
     */
    private void setViewTreeObserver() {
        // Global layout fires on every layout pass; comparing against currentKeyboardH below skips
        // the passes where the keyboard has not changed.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                //获取屏幕的高度
                int screenH = bodyLayout.getRootView().getHeight();
                //如果两次高度不一致
                if (r.top != statusBarH) {
                    //将当前的顶部高度设为状态栏的高度
                    r.top = statusBarH;
                }
                //得到键盘高度
                int keyboardH = screenH - (r.bottom - r.top);
                if (keyboardH == currentKeyboardH) {//说明键盘没有变化
                    return;
                }
                //否则 更新当前键盘的高度
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                // With the keyboard closed the same formula gives only the status bar: 1920 -
                // (1920 - 60) = 60, below 150, so the bar is hidden.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (linearLayout != null && commentConfig != null) {
                    // The list position is circlePosition + 1 here and in
                    // measureCircleItemHighAndCommentItemOffset, so the two must stay in step.
                    linearLayout.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, leaving the height at 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @param commentConfig
     * @return 评论列表需要偏移的量
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return 0;
        // currentKeyboardH already holds the status bar. Worked example: screen 1920, item 400,
        // keyboard with status bar 800, edit bar 120, action bar 144 gives
        // 1920 - 400 - 800 - 120 - 144 = 456.
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - com_actionbar.getHeight();
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {//如果是回复评论，需要加上评论控件的偏移
            listviewOffset += selectCommentItemOffset;
        }
        return listviewOffset;
    }

    /**
     * 测量出被点击的评论的整个Y轴的偏移量，和评论item自身的高度
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return;
        // Children are indexed from the first visible item. With circlePosition 4 and first
        // visible 3, the child index is 2. When the item is not laid out the lookup can return
        // null, and the previous height is kept.
        int firstPosition = linearLayout.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = linearLayout.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY && selectCircleItem != null) {//回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到指定的评论view
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // The loop walks up from the comment view to the post item, adding at each
                    // level the space left below the child inside its parent. For example, comment
                    // bottom 80 in a list of height 200 adds 120; list bottom 500 in an item of
                    // height 520 adds 20; the total is 140. It also stops if the root is reached
                    // first.
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    //请求返回处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "RESULT_CANCELED", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSubmitFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void update2DeleteCircle(String circleId) {
    }

    //刷新添加点赞数
    @Override
    public void update2AddFavorite(int circlePosition, String type) {
        // circlePosition indexes the adapter data directly, without the +1 used for scrolling.
        // "add" counts up and marks the post liked; any other type counts down.
        IndexBean item = adapter.getDatas().get(circlePosition);
        if (type.equals("add")) {
            item.setLikeCount(item.getLikeCount() + 1);
            item.setIsLike("true");
        } else {
            item.setLikeCount(item.getLikeCount() - 1);
            item.setIsLike("false");
        }
        adapter.notifyDataSetChanged();
    }

    //刷新收藏数
    @Override
    public void updateCollect(int circlePosition, String type) {
        // Same rule as likes: "add" increments and marks collected, anything else decrements and
        // unmarks.
        IndexBean item = adapter.getDatas().get(circlePosition);
        if (type.equals("add")) {
            item.setCollectCount(item.getCollectCount() + 1);
            item.setIsCollect("true");
        } else {
            item.setCollectCount(item.getCollectCount() - 1);
            item.setIsCollect("false");
        }
        adapter.notifyDataSetChanged();

    }

    //    刷新评论
    @Override
    public void update2AddComment(int circlePosition, IndexBean.CommentListBean addItem) {
        if (addItem != null) {
            IndexBean item = adapter.getDatas().get(circlePosition);
            item.getCommentList().add(addItem);
            adapter.notifyDataSetChanged();
        }
        // The input is cleared even when no comment item came back.
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        IndexBean item = adapter.getDatas().get(circlePosition);
        List<IndexBean.CommentListBean> items = item.getCommentList();
        // Only the first comment with a matching id is removed; the break stops the loop right
        // after the removal.
        for (int i = 0; i < items.size(); i++) {
            if (commentId.equals(items.get(i).getId())) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    //更新评论框/输入法
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // A hide call stores null here, which stops the layout listener from scrolling the list.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        // Measuring runs now, before the keyboard appears, so the heights are ready when the
        // layout listener reacts to the keyboard.
        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
        Logs.pjjlog("show");
    }

    //    刷新DP列表
    @Override
    public void update2loadDatas(int loadType, List<IndexBean> datas) {
        // A refresh replaces the whole list, while load-more appends to the current data.
        if (datas.size() > 0) {
            if (loadType == TYPE_PULLREFRESH) {
                //下拉刷新
                circle_list.mRefreshLayout.finishRefresh();
                adapter.setDatas(datas);
            } else if (loadType == TYPE_UPLOADREFRESH) {
                //上拉加载
                circle_list.mRefreshLayout.finishLoadmore();
                adapter.getDatas().addAll(datas);
            }
            adapter.notifyDataSetChanged();
        } else {
            //没有数据
            if (loadType == TYPE_UPLOADREFRESH) {
                circle_list.mRefreshLayout.finishLoadmore();
                // An empty page means the end was reached, so the increment from load-more is
                // undone. The guard keeps pageNum from going below zero.
                if (pageNum > 0) {
                    pageNum--;
                }
            } else {
                circle_list.mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onMainDataFail(int loadType, String msg) {
        if (loadType == TYPE_PULLREFRESH) {
            circle_list.mRefreshLayout.finishRefresh();
        } else if (loadType == TYPE_UPLOADREFRESH) {
            circle_list.mRefreshLayout.finishLoadmore();
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again.
            pageNum--;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        // A String in state[0] marks head data, and state[1] must then be a List of SeekIndexBean.
        // Each non-null bean adds one comma-joined summary to seekInfo1 and its user name to
        // seekInfo2, so both lists share the same index order.
        if (state[0] instanceof String) {
            List<SeekIndexBean> beans = (List<SeekIndexBean>) state[1];
            seekInfo1.clear();
            seekInfo2.clear();
            for (SeekIndexBean temp : beans) {
                if (temp != null) {
                    seekInfo1.add(temp.getProductCategory() + "," + temp.getProductNum() + ","
                            + temp.getScenceStatus() + "," + temp.getPictureType());
                    seekInfo2.add(temp.getUserName());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //首页数据源
    private void QueryData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        // The request needs a logged-in app user, because its id is sent with every page.
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        params.put("pageSize", ApiConstant.PAGE_SIZE);
        // If PAGE_SIZE were 10, page 2 would request startNum 20.
        params.put("startNum", pageNum * ApiConstant.PAGE_SIZE);
        mPresenter.getIndexData(loadType, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached after the base teardown, and the presenter reference is then
        // dropped.
        mPresenter.detachView();
        mPresenter = null;
    }
}
