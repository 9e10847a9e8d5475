/*
 * Shows the current user's own posts as a date-grouped list, with an add button in a header row
 * and pull-down refresh. onCreate wires the list, adapter, header and refresh listener, then calls
 * httpRequest. The server answers with date groups. success flattens those groups into ShowDatas,
 * the list the adapter also holds, and stamps each group's date on its first post.
 * ListAdapter.convert lays out up to four thumbnails based on how many pictures a post has.
 * Tapping a post opens PhotoDetailActivity with that post's picture URLs. showProgress toggles a
 * loading dialog, so it is called once before each request and once in each callback.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.dp_show.bean.MyReleaseBean;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private LoadingView loadingView;
    /**
     * Shared with the adapter; success clears and refills this same instance, so
     * notifyDataSetChanged sees the new rows without handing the adapter a new list.
     */
    private List<MyReleaseBean.MyShowBean> ShowDatas;
    ListAdapter adapter;
    private int pageNum;
    HttpUtil httpUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_request);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("我的发布");
        pageNum = 0;
        ShowDatas = new ArrayList<>();
        adapter = new ListAdapter(ShowDatas);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
        // The cast assumes the layout's refresh header is a ClassicsHeader; FixedBehind keeps the
        // header still behind the content as the list is pulled down.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // The list is brought to the front so it draws over the fixed header and reveals it as it
        // moves.
        mRefreshLayout.getLayout().bringChildToFront(recycler_list);
        // Only pull-down refresh is enabled; every request asks for the first 100 posts from
        // offset 0, so there is no paging.
        mRefreshLayout.setEnableLoadmore(false);
        recycler_list.setHasFixedSize(true);
        recycler_list.setBackground(getResources().getDrawable(R.color.white));
        // 使用线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        recycler_list.setItemAnimator(new DefaultItemAnimator());
        adapter.addHeaderView(getHeaderView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty bounds list is sent, and index is always 0, so the detail screen opens
                // at the first picture.
                ArrayList<Rect> rects = new ArrayList<Rect>();
                List<String> imageUrls = new ArrayList<>();
                // position is used directly as an index into ShowDatas; a post with three URLs
                // yields a three-element imgUrls array in the same order.
                for (String media : ShowDatas.get(position).getPictureList()) {
                    imageUrls.add(media);
                }
                Intent intent = new Intent(DpApplication.currentActivity(), PhotoDetailActivity.class);
                String[] imageArray = new String[ShowDatas.get(position).getPictureList().size()];
                for (int i = 0; i < imageArray.length; i++) {
                    imageArray[i] = imageUrls.get(i);
                }
                intent.putExtra("imgUrls", imageArray);
                intent.putExtra("index", 0);
                intent.putExtra("bounds", rects);
                startActivity(intent);
            }
        });
        recycler_list.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the full first-page request; finishRefresh in the callbacks
                // ends the spinner.
                httpRequest();
            }
        });
        httpRequest();
    }

    /**
     * Builds the flat list group by group. Example: group A has 2 posts and group B has 3. After A
     * the size is 2, and index 0 gets A's date. After B the size is 5, and index 5 - 3 = 2 gets
     * B's date. Each group's date ends up on its first post, which is the only row meant to show
     * it.
     */
    private void success(List<MyReleaseBean> bean) {
        ShowDatas.clear();
        for (int i = 0; i < bean.size(); i++) {
            ShowDatas.addAll(bean.get(i).getMyShow());
            if (i == 0) {
                ShowDatas.get(0).setTitleDate(bean.get(i).getShowTime());
            } else {
                ShowDatas.get((ShowDatas.size() - bean.get(i).getMyShow().size())).setTitleDate(bean.get(i).getShowTime());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the dialog on first use, then flips it: a hidden dialog is shown and a visible one
     * is dismissed. Because of this, calls must come in pairs, one before a request and one in its
     * callback.
     */
    private void showProgress() {
        if (loadingView == null) {
            loadingView = new LoadingView(MyReleaseActivity.this, R.style.CustomDialog);
        }
        if (!loadingView.isShowing()) {
            loadingView.show();
        } else if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * The user id comes from the application's logged-in user, and the page size and offset are
     * fixed strings.
     */
    private void httpRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        params.put("pageSize", "100");
        params.put("startNum", "0");
        showProgress();
        httpUtil.asyncPostListRequest(ApiConstant.GET_MY_PUT,
                ApiConstant.GET_MY_PUT, params, MyReleaseBean.class, new OnDataChangedListListener<MyReleaseBean>() {
                    @Override
                    public void onSuccess(List<MyReleaseBean> data) {
                        // This second toggle closes the dialog opened before the request.
                        showProgress();
                        success(data);
                        // finishRefresh is only needed when a pull started the request, not for
                        // the first load from onCreate.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showProgress();
                        ToastUtils.showShort(errorMessage);
                        // Unlike onSuccess, the error path ends the refresh without checking
                        // isRefreshing.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Binds one post per row of item_my_release; the header row comes from getHeaderView.
     */
    class ListAdapter extends BaseQuickAdapter<MyReleaseBean.MyShowBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<MyReleaseBean.MyShowBean> data) {
            super(R.layout.item_my_release, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyReleaseBean.MyShowBean item) {
            // Rows are recycled, so each picture-count branch below sets the visibility of iv3,
            // iv4 and second_ll itself rather than relying on an earlier bind.
            ImageView iv1 = (ImageView) helper.getView(R.id.iv1);
            ImageView iv2 = (ImageView) helper.getView(R.id.iv2);
            ImageView iv3 = (ImageView) helper.getView(R.id.iv3);
            ImageView iv4 = (ImageView) helper.getView(R.id.iv4);
            LinearLayout second_ll = (LinearLayout) helper.getView(R.id.second_ll);
            // titleDate is only assigned by success to the first post of each date group, so other
            // rows show whatever the bean holds by default. count_tv shows the full picture count
            // even when more than four exist.
            helper.setText(R.id.date_tv, item.getTitleDate())
                    .setText(R.id.content_tv, item.getContent())
                    .setText(R.id.count_tv, "共" + item.getPictureList().size() + "张")
                    .setText(R.id.product_tv, item.getProductNum());
            iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Picks the layout by picture count. One picture goes into iv1, requested at width
            // 1680. With two or more pictures, iv1 is requested at width 1280 and the smaller
            // views at width 960. Each URL gets a resize query appended, and NONE keeps Glide from
            // caching these images on disk.
            if (1 == item.getPictureList().size()) {
                iv3.setVisibility(View.GONE);
                second_ll.setVisibility(View.GONE);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(0) + "?x-oss-process=image/resize,w_" + 1680;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv1);
            } else if (2 == item.getPictureList().size()) {
                second_ll.setVisibility(View.VISIBLE);
                // INVISIBLE keeps iv3 and iv4 taking space in the layout, while GONE removes a
                // view from it; two pictures fill iv1 and iv2 only.
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(0) + "?x-oss-process=image/resize,w_" + 1280;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv1);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(1) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv2);
            } else if (3 == item.getPictureList().size()) {
                second_ll.setVisibility(View.VISIBLE);
                // With three pictures, iv3 is removed and the third picture goes into iv4.
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.VISIBLE);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(0) + "?x-oss-process=image/resize,w_" + 1280;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv1);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(1) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv2);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(2) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv4);
            } else if (item.getPictureList().isEmpty()) {
                iv3.setVisibility(View.GONE);
                second_ll.setVisibility(View.GONE);
                // clear cancels any load still pending on this recycled iv1, so it cannot
                // overwrite the placeholder set next.
                Glide.clear(iv1);
                iv1.setImageResource(R.mipmap.im_pub_no_image);
            } else {
                // Four or more pictures: only the first four are loaded, into iv1 to iv4 in order.
                iv3.setVisibility(View.VISIBLE);
                second_ll.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.VISIBLE);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(0) + "?x-oss-process=image/resize,w_" + 1280;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv1);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(1) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv2);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(2) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv3);
                Glide.with(MyReleaseActivity.this).using(new MyUrlLoader(MyReleaseActivity.this)).load(new MyDataModel() {
                    @Override
                    public String buidUrl(int width, int height) {
                        return item.getPictureList().get(3) + "?x-oss-process=image/resize,w_" + 960;
                    }
                })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .error(R.mipmap.im_pub_no_image).into(iv4);
            }
        }
    }

    private View getHeaderView() {
        // Passing the parent gives the inflated view proper layout params; attach is false because
        // the adapter adds the header itself.
        View view = getLayoutInflater().inflate(R.layout.item_my_release_head, (ViewGroup) recycler_list.getParent(), false);
        ImageView add_iv = (ImageView) view.findViewById(R.id.add_iv);
        // The add button opens ShowPictureActivity; nothing here reloads the list when that screen
        // returns.
        add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyReleaseActivity.this, ShowPictureActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
}
