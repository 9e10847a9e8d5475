/*
 * Drives a feed list whose position 0 is a header and every later position a post, so a post's
 * data index is its adapter position minus one. The header shows a rolling banner built from two
 * parallel string lists, and three shortcut buttons that each open an activity. Post rows show the
 * author, text, comments, like and collect counts and a picture grid. Like, collect and comment
 * actions from each row's popup go to the presenter given to setCirclePresenter, which must be set
 * before those popup buttons are used.
 */
package com.valmeza.dongpengapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.dp_show.bean.ActionItem;
import com.valmeza.dongpengapp.dp_show.bean.BaseRecycleViewAdapter;
import com.valmeza.dongpengapp.dp_show.bean.CommentConfig;
import com.valmeza.dongpengapp.dp_show.bean.CommentDialog;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;
import com.valmeza.dongpengapp.dp_show.bean.PhotoInfo;
import com.valmeza.dongpengapp.dp_show.holder.CircleViewHolder;
import com.valmeza.dongpengapp.dp_show.holder.ImageViewHolder;
import com.valmeza.dongpengapp.dp_show.holder.URLViewHolder;
import com.valmeza.dongpengapp.dp_show.presenter.DpShowPresenter;
import com.valmeza.dongpengapp.dp_show.ui.AllRequestActivity;
import com.valmeza.dongpengapp.dp_show.ui.MyResActivity;
import com.valmeza.dongpengapp.dp_show.ui.ProductListActivity;
import com.valmeza.dongpengapp.dp_show.ui.RankActivity;
import com.valmeza.dongpengapp.util.CommentPopup;
import com.valmeza.dongpengapp.util.GlideCircleTransform;
import com.valmeza.dongpengapp.widget.RollViewPager.OnItemClickListener;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.SnsPopupWindow;
import com.valmeza.dongpengapp.widget.dpShowView.CommentListView;
import com.valmeza.dongpengapp.widget.dpShowView.MultiImageView;
import com.valmeza.dongpengapp.widget.dpShowView.UrlUtils;
import com.valmeza.dongpengapp.widget.dpShowView.User;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 朋友圈数据适配器
 */
public class DpShowAdapter extends BaseRecycleViewAdapter {

    /**
     * Count of header rows ahead of the posts; getItemCount adds it and onBindViewHolder subtracts
     * it to index datas.
     */
    public static final int HEADVIEW_SIZE = 1;
    public static final int TYPE_HEAD = 0;
    private static final int STATE_IDLE = 0;
    private DpShowPresenter presenter;
    private int videoState = STATE_IDLE;
    int curPlayIndex = -1;
    private Context context;
    /**
     * Keeps the banner lists by reference, so the header adapter later reads whatever the caller
     * has put in them.
     */
    public DpShowAdapter(Context context, List<String> seekInfo1, List<String> seekInfo2) {
        this.context = context;
        this.seekInfo1 = seekInfo1;
        this.seekInfo2 = seekInfo2;
    }
    public void setCirclePresenter(DpShowPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Only two types come out: the header for position 0 and type 2 for every post, which
     * onCreateViewHolder maps to ImageViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return 2;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // The header inflates its own layout; posts share one item layout and differ only by the
        // holder class picked from the view type (1 gives a URL holder, 2 an image holder).
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_view2_dp_show, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_dp_show, parent, false);
            if (viewType == 1) {
                viewHolder = new URLViewHolder(view);
            } else if (viewType == 2) {
                viewHolder = new ImageViewHolder(view);
            }
        }
        return viewHolder;
    }
    /**
     * Built once, on the first header bind where both banner lists are non-empty.
     * DpShowHeadAdapter shares the lists, so later binds only notify it.
     */
    DpShowHeadAdapter headAdapter;

    /**
     * Every listener is reattached on each bind, so a recycled holder's callbacks capture this
     * row's position and bean instead of an earlier row's.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // 多条目渲染
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder holder = ((HeaderViewHolder) viewHolder);
            // The banner is set up only when both lists have entries; with either list null or
            // empty it stays without an adapter until a later bind finds data.
            if (seekInfo1 != null && seekInfo2 != null && seekInfo1.size()>0&&seekInfo2.size()>0){
                if (headAdapter ==null){
                    headAdapter = new DpShowHeadAdapter(holder.banner,seekInfo1,seekInfo2);
                    holder.banner.mViewPager.setNoScroll(false);
                    holder.banner.setAdapter(headAdapter);
                    // A single banner entry gets a play delay of -1 instead of the 4000 ms
                    // rotation used for two or more entries.
                    if (seekInfo1.size() == 1) {
                        holder.banner.setPlayDelay(-1);
                    } else {
                        holder.banner.setPlayDelay(4000);
                    }
                    holder.banner.setHintView(null);
                }else {
                    headAdapter.notifyDataSetChanged();
                }
            }
            // Tapping any banner page opens the same activity; the page index is not used.
            holder.banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(context, AllRequestActivity.class);
                    context.startActivity(intent);
                }
            });

            // Each shortcut opens its activity from the adapter's context, and each header bind
            // replaces the earlier listener.
            holder.my_res_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyResActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.product_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.rank_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, RankActivity.class);
                    context.startActivity(intent);
                }
            });

        } else {
            // Posts begin at adapter position 1, so position 3 reads datas index 2; this index
            // also travels to the presenter as circlePosition.
            final int circlePosition = position - HEADVIEW_SIZE;
            // The cast requires both post holder classes to extend CircleViewHolder.
            CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final IndexBean indexBean = (IndexBean) datas.get(circlePosition);
            String name = indexBean.getUserName();
            String headImg = indexBean.getPortrait();
            String content = indexBean.getContent();
            String createTime = indexBean.getCreateTime();
            final List<IndexBean.CommentListBean> commentsDatas = indexBean.getCommentList();
            // The avatar is cached on disk in all forms, shows a colour placeholder while loading,
            // and is cropped by the circle transform.
            Glide.with(context).load(headImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform(context))
                    .into(((CircleViewHolder) holder).headIv);
            holder.nameTv.setText(name);
            holder.Location_tv.setText(indexBean.getLocation());
            holder.timeTv.setText(createTime);
            // Style line is "#", the product number, five spaces, then the picture type; a null
            // field prints as "null" through string concatenation.
            holder.style_tv.setText("#"+indexBean.getProductNum()+"     "+ indexBean.getPictureType());
            // Text is expanded and URL-formatted only when present; the visibility line after it
            // hides the view for null or empty content, so a recycled row never shows stale text.
            if (!TextUtils.isEmpty(content)) {
                holder.contentTv.setExpand(true);//设置展开
                holder.contentTv.setText(UrlUtils.formatUrlString(content));
            }

            holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            // Assumes a non-null comment list; with at least one comment the list and the shared
            // comment/like body become visible.
            if (indexBean.getCommentList().size() > 0) {
                // 评论列表单击
                holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    // The current user's id is made a string to compare with the comment's
                    // commentator id. A match opens the comment dialog; anyone else's comment
                    // opens a reply box.
                    public void onItemClick(int commentPosition) {
                        IndexBean.CommentListBean comment = commentsDatas.get(commentPosition);
                        if (("" + DpApplication.getInstance().getAppUser().getId()).equals(comment.getCommentatorId())) {
                            CommentDialog dialog = new CommentDialog(context, presenter, comment, circlePosition);
                            dialog.show();
                        } else {
                            if (presenter != null) {
                                // The reply config carries the post position, the tapped comment's
                                // position, the post id, and the replied comment's id and author,
                                // so the presenter can target the reply.
                                CommentConfig config = new CommentConfig();
                                config.setCirclePosition(circlePosition);
                                config.setCommentPosition(commentPosition);
                                config.setCommentType(CommentConfig.Type.REPLY);
                                config.setCommentatorId("" + DpApplication.getInstance().getAppUser().getId());
                                config.setShowInfoId(indexBean.getId()+"");
                                config.setSecondCommentId(comment.getId()+"");
                                config.setSecondCommentatorId(comment.getCommentatorId());
                                User user = new User(comment.getCommentatorId(), comment.getCommentatorName(), "");
                                config.replyUser = user;
                                presenter.showEditTextBody(config);
                            }
                        }
                    }
                });

                // 评论列表长按
                holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                    // A long press opens the dialog whoever wrote the comment.
                    public void onItemLongClick(int commentPosition) {
                        IndexBean.CommentListBean comment = commentsDatas.get(commentPosition);
                        CommentDialog dialog = new CommentDialog(context, presenter, comment, circlePosition);
                        dialog.show();
                    }
                });
                holder.commentList.setDatas(commentsDatas);
                holder.commentList.setVisibility(View.VISIBLE);
                holder.digCommentBody.setVisibility(View.VISIBLE);
            } else {
                holder.commentList.setVisibility(View.GONE);
                holder.digCommentBody.setVisibility(View.GONE);
            }

            // The like/collect strip is hidden only when both counts are zero; otherwise each
            // count shows only if it is non-zero, e.g. 3 likes and 0 collects shows just the like
            // count.
            if (indexBean.getCollectCount() == 0 && indexBean.getLikeCount() == 0) {
                holder.like_list.setVisibility(View.GONE);
            } else {
                holder.like_count.setText(indexBean.getLikeCount() + "");
                holder.collect_count.setText(indexBean.getCollectCount() + "");
                holder.like_list.setVisibility(View.VISIBLE);
                if (indexBean.getCollectCount() == 0 && indexBean.getLikeCount() == 0) {
                    holder.collect_count.setVisibility(View.GONE);
                    holder.like_count.setVisibility(View.GONE);
                } else if (indexBean.getCollectCount() == 0) {
                    holder.collect_count.setVisibility(View.GONE);
                    holder.like_count.setVisibility(View.VISIBLE);
                } else if (indexBean.getLikeCount() == 0) {
                    holder.collect_count.setVisibility(View.VISIBLE);
                    holder.like_count.setVisibility(View.GONE);
                } else {
                    holder.collect_count.setVisibility(View.VISIBLE);
                    holder.like_count.setVisibility(View.VISIBLE);
                }
                // Any non-zero count makes the shared body visible even when the post has no
                // comments.
                holder.digCommentBody.setVisibility(View.VISIBLE);
            }

            // Must run after both blocks above because it reads their visibility; the divider
            // shows only when comments and the like strip are both present.
            if (holder.commentList.getVisibility() == View.VISIBLE && holder.like_list.getVisibility() == View.VISIBLE) {
                holder.digLine.setVisibility(View.VISIBLE);
            } else {
                holder.digLine.setVisibility(View.GONE);
            }

            final CommentPopup commentPopup = holder.commentPopup;
            // isLike and isCollect must be non-null strings; only the exact text "true" sets the
            // popup label to "取消", otherwise it reads "赞" or "收藏".
            if (indexBean.getIsLike().equals("true")) {
                commentPopup.setLikeText("取消");
            } else {
                commentPopup.setLikeText("赞");
            }

            if (indexBean.getIsCollect().equals("true")) {
                commentPopup.setColletcText("取消");
            } else {
                commentPopup.setColletcText("收藏");
            }
            // The popup object belongs to the holder and is reused; a new listener each bind binds
            // it to this post's position and bean.
            commentPopup.setOnCommentPopupClickListener(new CommItemClickListener(circlePosition, indexBean));

            holder.snsBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    commentPopup.showPopupWindow(view);
                }
            });
            //判断holder是9图、单图、链接还是视频
            holder.urlTipTv.setVisibility(View.GONE);
            // Only view type 2 fills the picture grid; urlTipTv was hidden just above for every
            // post.
            switch (holder.viewType) {
                case 2:
                    if (holder instanceof ImageViewHolder) {

                        List<PhotoInfo> photoInfos = new ArrayList<>();
                        // Each picture URL becomes a PhotoInfo with a fixed 700×476 size, not the
                        // image's real dimensions.
                        for (String s : indexBean.getPictureList()) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.url = s;
                            photoInfo.w = 700;
                            photoInfo.h = 476;
                            photoInfos.add(photoInfo);
                        }

                        // Posts without pictures hide the grid; returning ends the bind, as
                        // nothing follows the switch.
                        if (photoInfos == null || photoInfos.size() == 0) {
                            ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                            return;
                        }
                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.VISIBLE);
                        ((ImageViewHolder) holder).multiImageView.setList(photoInfos);
                        ((ImageViewHolder) holder).multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                ArrayList<Rect> rectArrayList=new ArrayList<>();
                                final List<String> preDatas =new ArrayList<>();
                                for (String media :indexBean.getPictureList()) {
                                    preDatas.add(media);
                                }
                                Intent intent=new Intent(DpApplication.currentActivity(), PhotoDetailActivity.class);
                                String[] stringArray=new String[indexBean.getPictureList().size()];
                                for (int i=0; i<stringArray.length; i++) {
                                    stringArray[i]=preDatas.get(i);
                                }
                                intent.putExtra("imgUrls",stringArray);
                                intent.putExtra("index",position);
                                intent.putExtra("bounds",rectArrayList);
                                context.startActivity(intent);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty feed still shows the header.
        return datas.size() + HEADVIEW_SIZE;
    }

    /**
     * Banner lists shared by reference with DpShowHeadAdapter; entry i of each list makes one
     * banner page.
     */
    private List<String> seekInfo1;
    private List<String> seekInfo2;

    /**
     * Looks up the three shortcut buttons and the banner once, when the header view is created.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout product_ll;
        public LinearLayout rank_ll;
        public LinearLayout my_res_ll;
        public RollPagerView banner;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            product_ll = (LinearLayout) itemView.findViewById(R.id.product_ll);
            rank_ll = (LinearLayout) itemView.findViewById(R.id.rank_ll);
            my_res_ll = (LinearLayout) itemView.findViewById(R.id.my_res_ll);
            banner = (RollPagerView) itemView.findViewById(R.id.banner);
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    // ----------两个popup内部item的点击事件----------

    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        /**
         * Time of the last accepted like or collect tap; taps within 700 ms of it are dropped.
         */
        private long mLasttime = 0;

        private int mCirclePosition;
        private IndexBean indexBean;

        public PopupItemClickListener(int circlePosition, IndexBean indexBean) {
            mCirclePosition = circlePosition;
            this.indexBean = indexBean;
        }

        /**
         * Item 0 toggles like, item 1 toggles collect, item 2 opens a public comment box. Items 0
         * and 1 share one debounce time, so a collect tap 300 ms after a like tap is ignored.
         */
        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0://赞/取消赞
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (presenter != null) {
                        // A like is added only when the tapped item's title is "赞"; any other
                        // title removes it.
                        if ("赞".equals(actionitem.mTitle.toString())) {
                            presenter.addFavort(mCirclePosition, indexBean.getId());
                        } else {//取消赞
                            presenter.deleteFavort(mCirclePosition, indexBean.getId());
                        }
                    }

                    break;
                case 1://收藏/取消收藏
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (presenter != null) {
                        // Collect follows the bean's stored flag rather than the label: exactly
                        // "false" adds, anything else removes.
                        if (indexBean.getIsCollect().equals("false")) {
                            presenter.addCollect(mCirclePosition, indexBean.getId());
                        } else {
                            presenter.deleteCollect(mCirclePosition, indexBean.getId());
                        }
                    }

                    break;
                case 2://发评论
                    if (presenter != null) {
                        // A public comment has no parent comment or parent commentator, so those
                        // ids are sent as empty strings.
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = mCirclePosition;
                        config.commentType = CommentConfig.Type.PUBLIC;
                        config.setCommentatorId("" + DpApplication.getInstance().getAppUser().getId());
                        config.setCommentatorId("" + DpApplication.getInstance().getAppUser().getId());
                        config.setSecondCommentId("");
                        config.setSecondCommentatorId("");
                        config.setShowInfoId(indexBean.getId() + "");
                        presenter.showEditTextBody(config);
                    }

                    break;
            }
        }
    }

    /**
     * Listener for each post's CommentPopup. It reads the button label to decide the action and
     * flips the label itself right after calling the presenter.
     */
    private class CommItemClickListener implements CommentPopup.OnCommentPopupClickListener {
        /**
         * Shared by like and collect, so a collect within 700 ms of a like, or the reverse, is
         * ignored.
         */
        private long mLasttime = 0;

        private int mCirclePosition;
        private IndexBean indexBean;

        public CommItemClickListener(int circlePosition, IndexBean indexBean) {
            mCirclePosition = circlePosition;
            this.indexBean = indexBean;
        }

        /**
         * A label of "取消" means the post is liked: it removes the like and sets "赞"; any other
         * label adds the like and sets "取消".
         */
        @Override
        public void onLikeClick(View view, TextView tv) {
            //赞/取消赞
            if (System.currentTimeMillis() - mLasttime < 700) {
                return;
            }
            mLasttime = System.currentTimeMillis();
            if (tv.getText().toString().equals("取消")) {//取消赞
                presenter.deleteFavort(mCirclePosition, indexBean.getId());
                tv.setText("赞");
            } else {
                presenter.addFavort(mCirclePosition, indexBean.getId());
                tv.setText("取消");
            }
        }

        /**
         * The same toggle for collect, switching the label between "取消" and "收藏".
         */
        @Override
        public void onColletcClick(View view, TextView tv) {
            if (System.currentTimeMillis() - mLasttime < 700) {
                return;
            }
            mLasttime = System.currentTimeMillis();
            if (tv.getText().toString().equals("取消")) {//取消收藏
                presenter.deleteCollect(mCirclePosition, indexBean.getId());
                tv.setText("收藏");
            } else {
                presenter.addCollect(mCirclePosition, indexBean.getId());
                tv.setText("取消");
            }
        }

        /**
         * Opens the same public comment box as item 2 of PopupItemClickListener, keyed by the post
         * id.
         */
        @Override
        public void onCommentClick(View view) {
            if (presenter != null) {
                CommentConfig config = new CommentConfig();
                config.circlePosition = mCirclePosition;
                config.commentType = CommentConfig.Type.PUBLIC;
                config.setCommentatorId("" + DpApplication.getInstance().getAppUser().getId());
                config.setCommentatorId("" + DpApplication.getInstance().getAppUser().getId());
                config.setSecondCommentId("");
                config.setSecondCommentatorId("");
                config.setShowInfoId(indexBean.getId() + "");
                presenter.showEditTextBody(config);
            }

        }
    }
}
