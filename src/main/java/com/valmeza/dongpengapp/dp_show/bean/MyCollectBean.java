/*
 * Holds one group of collected items that share a collect time; the nested bean holds each item's
 * text, picture, product, show-info and user fields. There are only plain getters and setters,
 * with no validation or copying, so the list passed to the setter is the same instance the getter
 * returns.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import java.util.List;

public class MyCollectBean {

    private String collectTime;
    /**
     * Stays null until it is set, so callers that iterate over it must check for null first.
     */
    private List<MyCollectsBean> myCollects;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public List<MyCollectsBean> getMyCollects() {
        return myCollects;
    }

    public void setMyCollects(List<MyCollectsBean> myCollects) {
        this.myCollects = myCollects;
    }

    /**
     * Static nested class, so it can be created without an outer instance; CollectLevel1 also uses
     * it as the element type of its list.
     */
    public static class MyCollectsBean {
        /**
         * Boolean flag behind isCheck() and setCheck(); unlike the String fields, which start as
         * null, it starts as false.
         */
        private boolean isCheck;
        /**
         * The item's own collect time, stored apart from the group-level collectTime of the outer
         * bean.
         */
        private String collectTime;
        private String content;
        private String pictureId;
        private String pictureUrl;
        private String productNum;
        private String showInfoId;
        private String userId;


        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The setter is named setCheck rather than setIsCheck, so reflection-based mappers that
         * pair names must match on "check".
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getShowInfoId() {
            return showInfoId;
        }

        public void setShowInfoId(String showInfoId) {
            this.showInfoId = showInfoId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
