/*
 * Finds and keeps the views shared by every post row on the show feed, once per holder, so binding
 * a recycled row does not repeat findViewById. Subclasses pass a fixed viewType and look up their
 * own extra views after calling this constructor.
 */
package com.valmeza.dongpengapp.dp_show.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.util.CommentPopup;
import com.valmeza.dongpengapp.widget.dpShowView.CommentListView;
import com.valmeza.dongpengapp.widget.dpShowView.ExpandTextView;

/**
 * 我晒首页一条晒图的公共部分（item_adapter_dp_show）；viewType 由子类给出
 */
public class CircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set from the constructor argument; ImageViewHolder passes 2 and URLViewHolder passes 1.
     */
    public int viewType;

    public ImageView headIv;
    public TextView nameTv;
    public TextView Location_tv;
    public TextView timeTv;
    public TextView style_tv;
    public ExpandTextView contentTv;
    public View urlTipTv;
    /**
     * 赞、收藏、评论
     */
    public View snsBtn;
    public CommentPopup commentPopup;
    public View digCommentBody;
    public View like_list;
    public TextView like_count;
    public TextView collect_count;
    public View digLine;
    public CommentListView commentList;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // Each cast throws ClassCastException if the layout uses a different view class for that
        // id, and a missing id leaves the field null.
        headIv = (ImageView) itemView.findViewById(R.id.headIv);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        Location_tv = (TextView) itemView.findViewById(R.id.location_tv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        style_tv = (TextView) itemView.findViewById(R.id.style_tv);
        contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        urlTipTv = itemView.findViewById(R.id.urlTipTv);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        // Each holder builds its own CommentPopup from the row's context, so the popup is reused
        // when the row is recycled rather than created on every bind.
        commentPopup = new CommentPopup(itemView.getContext());
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        like_list = itemView.findViewById(R.id.like_list);
        like_count = (TextView) itemView.findViewById(R.id.like_count);
        collect_count = (TextView) itemView.findViewById(R.id.collect_count);
        digLine = itemView.findViewById(R.id.lin_dig);
        commentList = (CommentListView) itemView.findViewById(R.id.commentList);
    }
}
