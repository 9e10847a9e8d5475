package com.valmeza.dongpengapp.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;

/**
 * 动态条目的操作弹窗：赞、收藏、评论。点击后关闭弹窗并回调，赞 / 收藏把按钮文字一并交给回调。
 */
public class CommentPopup extends PopupWindow implements View.OnClickListener {

    private TextView tvLike;
    private TextView tvCollect;
    private OnCommentPopupClickListener mOnCommentPopupClickListener;

    public CommentPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_comment, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = getContentView();
        tvLike = (TextView) contentView.findViewById(R.id.tv_like);
        tvCollect = (TextView) contentView.findViewById(R.id.tv_collect);
        tvLike.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void setLikeText(String text) {
        tvLike.setText(text);
    }

    public void setColletcText(String text) {
        tvCollect.setText(text);
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener listener) {
        mOnCommentPopupClickListener = listener;
    }

    /**
     * 显示在按钮的左侧
     */
    public void showPopupWindow(View anchor) {
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, -contentView.getMeasuredWidth(), -(anchor.getHeight() + contentView.getMeasuredHeight()) / 2);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnCommentPopupClickListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_like) {
            mOnCommentPopupClickListener.onLikeClick(v, tvLike);
        } else if (id == R.id.tv_collect) {
            mOnCommentPopupClickListener.onColletcClick(v, tvCollect);
        } else if (id == R.id.tv_comment) {
            mOnCommentPopupClickListener.onCommentClick(v);
        }
    }

    public interface OnCommentPopupClickListener {
        void onLikeClick(View v, TextView likeText);

        void onColletcClick(View v, TextView collectText);

        void onCommentClick(View v);
    }
}
