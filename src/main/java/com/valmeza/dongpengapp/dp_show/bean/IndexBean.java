/*
 * Holds one post on the show feed as parsed from the server: author, text, time, location,
 * pictures, like and collect counts, the current user's like and collect flags, and the comments
 * under it. Only the two counts and the two flags have setters, so they are the only fields the
 * client can change in place after parsing, for example after a like.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import java.util.List;

/**
 * 我晒首页的一条晒图
 */
public class IndexBean {

    private String id;
    private String userName;
    private String portrait;
    private String content;
    private String createTime;
    private String location;
    private String productNum;
    private String pictureType;
    private List<String> pictureList;
    private int likeCount;
    private int collectCount;
    /**
     * Like and collect state are kept as strings, not booleans, so tests on them are string
     * comparisons.
     */
    private String isLike;
    private String isCollect;
    /**
     * Not initialised here, so it stays null unless the response fills it.
     */
    private List<CommentListBean> commentList;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLocation() {
        return location;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getPictureType() {
        return pictureType;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * 一条评论；回复别人时 secondCommentatorName 是被回复的人
     */
    public static class CommentListBean {
        /**
         * Comment id, which CommentDialog passes to the presenter's deleteComment.
         */
        private String id;
        /**
         * CommentDialog compares this, as a string, with the logged-in user's id to decide whether
         * delete is shown.
         */
        private String commentatorId;
        private String commentatorName;
        private String secondCommentatorName;
        private String content;

        public String getId() {
            return id;
        }

        public String getCommentatorId() {
            return commentatorId;
        }

        public String getCommentatorName() {
            return commentatorName;
        }

        public String getSecondCommentatorName() {
            return secondCommentatorName;
        }

        public String getContent() {
            return content;
        }
    }
}
