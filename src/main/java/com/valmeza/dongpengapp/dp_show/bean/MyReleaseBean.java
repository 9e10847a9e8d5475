/*
 * Groups the user's own posts by the day they were published. Each group holds its posts' text,
 * product number and pictures.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import java.util.List;

/**
 * 我的发布：同一天（showTime）发布的晒图为一组
 */
public class MyReleaseBean {

    private String showTime;
    private List<MyShowBean> myShow;

    public String getShowTime() {
        return showTime;
    }

    public List<MyShowBean> getMyShow() {
        return myShow;
    }

    public static class MyShowBean {
        private String content;
        private String productNum;
        private List<String> pictureList;
        /**
         * 只在客户端使用：每组第一条显示的日期
         */
        private transient String titleDate;

        public String getContent() {
            return content;
        }

        public String getProductNum() {
            return productNum;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public String getTitleDate() {
            return titleDate;
        }

        /**
         * The field is transient, so serialization leaves it out. It stays null until this setter
         * fills it on the client.
         */
        public void setTitleDate(String titleDate) {
            this.titleDate = titleDate;
        }
    }
}
