/*
 * Shows a small dialog for one comment under a post. Copy puts the comment text on the clipboard.
 * Delete is offered only when the logged-in user wrote the comment, and it asks the presenter to
 * remove the comment using the post's list position and the comment id. Either action closes the
 * dialog.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.presenter.DpShowPresenter;

/**
 * 点击 / 长按评论弹出的对话框：复制评论；自己的评论还可以删除
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private DpShowPresenter mPresenter;
    private IndexBean.CommentListBean mComment;
    /**
     * List position of the post that owns the comment, handed back to the presenter so it can find
     * that post.
     */
    private int mCirclePosition;

    public CommentDialog(Context context, DpShowPresenter presenter, IndexBean.CommentListBean comment, int circlePosition) {
        super(context, R.style.CustomDialog);
        mPresenter = presenter;
        mComment = comment;
        mCirclePosition = circlePosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_dp_show);
        findViewById(R.id.copyTv).setOnClickListener(this);
        // The ownership check below prepends "" to turn the user id into a String so it can be
        // compared with commentatorId; a null commentatorId compares unequal, so delete is hidden.
        View deleteTv = findViewById(R.id.deleteTv);
        // 只能删除自己的评论
        if (("" + DpApplication.getInstance().getAppUser().getId()).equals(mComment.getCommentatorId())) {
            deleteTv.setOnClickListener(this);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copyTv) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("comment", mComment.getContent()));
        } else if (v.getId() == R.id.deleteTv && mPresenter != null) {
            // Runs only when a presenter exists; without one, tapping delete just closes the
            // dialog.
            mPresenter.deleteComment(mCirclePosition, mComment.getId());
        }
        dismiss();
    }
}
