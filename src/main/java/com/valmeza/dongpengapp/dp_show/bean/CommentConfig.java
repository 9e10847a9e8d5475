/*
 * State of one comment or reply being written: which list item and which existing comment it
 * belongs to, the kind of comment, the user replied to, and the IDs sent on submit. Positions and
 * type are public fields that also have setters; the four ID strings are private, with getters and
 * setters.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import com.valmeza.dongpengapp.widget.dpShowView.User;

/**
 * 评论框的上下文：评论哪条晒图（circlePosition）、回复哪条评论（commentPosition）以及提交的参数
 */
public class CommentConfig {

    public enum Type {
        PUBLIC, REPLY
    }

    /**
     * Both positions default to 0, which is a valid index, so callers set them before each use.
     */
    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    /**
     * Has no setter, so callers assign it directly.
     */
    public User replyUser;

    private String commentatorId;
    private String showInfoId;
    private String secondCommentId;
    private String secondCommentatorId;

    public void setCirclePosition(int circlePosition) {
        this.circlePosition = circlePosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public void setCommentType(Type commentType) {
        this.commentType = commentType;
    }

    public String getCommentatorId() {
        return commentatorId;
    }

    public void setCommentatorId(String commentatorId) {
        this.commentatorId = commentatorId;
    }

    public String getShowInfoId() {
        return showInfoId;
    }

    public void setShowInfoId(String showInfoId) {
        this.showInfoId = showInfoId;
    }

    public String getSecondCommentId() {
        return secondCommentId;
    }

    public void setSecondCommentId(String secondCommentId) {
        this.secondCommentId = secondCommentId;
    }

    public String getSecondCommentatorId() {
        return secondCommentatorId;
    }

    public void setSecondCommentatorId(String secondCommentatorId) {
        this.secondCommentatorId = secondCommentatorId;
    }
}
