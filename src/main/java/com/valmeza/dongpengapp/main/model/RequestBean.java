/*
 * Describes the JSON shape that Gson fills for the main module, matching keys to these field names
 * through reflection. An outer object carries data, resultCode and message. DataBean holds the
 * payload: four groups of statistics, several image lists and a video address, with the nested
 * beans below grouping those values. All counts, rates and comparisons are typed as String, so any
 * arithmetic or formatting happens after parsing. Getters return the stored objects and lists
 * themselves, and setters replace them without checks.
 */
package com.valmeza.dongpengapp.main.model;

import java.util.List;

public class RequestBean {

    /**
     * Gson reads the keys data, resultCode and message into these fields; MainModel parses
     * straight into DataBean, so resultCode and message are not looked at on that path.
     */
    private DataBean data;
    /**
     * A primitive int, so a response without resultCode leaves it at 0, and a missing code cannot
     * be told apart from a code of zero.
     */
    private int resultCode;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A key absent from the JSON leaves its field null, and every getter below passes that null
     * on, so callers must check before use.
     */
    public static class DataBean {

        /**
         * Each info group is a nested JSON object; if its key is missing or null, the field stays
         * null.
         */
        private PrePayInfoBean prePayInfo;
        private OrderInfoBean orderInfo;
        private SalesInfoBean salesInfo;
        private ReportInfoBean reportInfo;
        /**
         * A single image string, separate from the image lists that follow.
         */
        private String picture;
        /**
         * Kept as a plain string; nothing here checks that it holds a usable address.
         */
        private String androidVideo;
        /**
         * The JSON key must be homePictures, because Gson binds to field names, even though the
         * accessors are named getPictures and setPictures.
         */
        private List<PictureBean> homePictures;
        /**
         * These two lists are independent: no shared length or ordering is enforced, and a
         * response may fill one and leave the other null.
         */
        private List<String> picturesHDP;
        private List<String> picturesXXHDP;
        private List<String> cardsPicture;

        public String getAndroidVideo() {
            return androidVideo;
        }

        public void setAndroidVideo(String androidVideo) {
            this.androidVideo = androidVideo;
        }

        public List<String> getCardsPicture() {
            return cardsPicture;
        }

        public void setCardsPicture(List<String> cardsPicture) {
            this.cardsPicture = cardsPicture;
        }

        /**
         * Returns the list held by the bean, not a copy, so a caller's changes are seen by every
         * other holder of this DataBean.
         */
        public List<String> getPicturesHDP() {
            return picturesHDP;
        }

        public void setPicturesHDP(List<String> picturesHDP) {
            this.picturesHDP = picturesHDP;
        }

        public List<String> getPicturesXXHDP() {
            return picturesXXHDP;
        }

        public void setPicturesXXHDP(List<String> picturesXXHDP) {
            this.picturesXXHDP = picturesXXHDP;
        }

        public PrePayInfoBean getPrePayInfo() {
            return prePayInfo;
        }

        public void setPrePayInfo(PrePayInfoBean prePayInfo) {
            this.prePayInfo = prePayInfo;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public ReportInfoBean getReportInfo() {
            return reportInfo;
        }

        public void setReportInfo(ReportInfoBean reportInfo) {
            this.reportInfo = reportInfo;
        }

        public SalesInfoBean getSalesInfo() {
            return salesInfo;
        }

        public void setSalesInfo(SalesInfoBean salesInfo) {
            this.salesInfo = salesInfo;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Named getPictures but reads homePictures; only the field name matters to Gson, so
         * renaming this getter does not affect parsing.
         */
        public List<PictureBean> getPictures() {
            return homePictures;
        }

        /**
         * Replaces the homePictures list wholesale; passing null clears it.
         */
        public void setPictures(List<PictureBean> pictures) {
            this.homePictures = pictures;
        }

        /**
         * Holds one time string, one comparison and three counts, all as text exactly as received.
         */
        public static class PrePayInfoBean {

            /**
             * A free-form string; no date format is parsed or checked here.
             */
            private String time;
            /**
             * Kept as text, so a caller must parse it before comparing it numerically.
             */
            private String prePayComparison;
            /**
             * The counts are strings, so in Java "10" + "5" gives "105", not 15; convert each with
             * Integer.parseInt before adding, and expect a NumberFormatException on non-numeric
             * text.
             */
            private String prePayWaitAcceptCount;
            private String prePayFollowingCount;
            private String prePayFinishedCount;

            public String getPrePayComparison() {
                return prePayComparison;
            }

            public void setPrePayComparison(String prePayComparison) {
                this.prePayComparison = prePayComparison;
            }

            public String getPrePayWaitAcceptCount() {
                return prePayWaitAcceptCount;
            }

            public void setPrePayWaitAcceptCount(String prePayWaitAcceptCount) {
                this.prePayWaitAcceptCount = prePayWaitAcceptCount;
            }

            public String getPrePayFollowingCount() {
                return prePayFollowingCount;
            }

            public void setPrePayFollowingCount(String prePayFollowingCount) {
                this.prePayFollowingCount = prePayFollowingCount;
            }

            public String getPrePayFinishedCount() {
                return prePayFinishedCount;
            }

            public void setPrePayFinishedCount(String prePayFinishedCount) {
                this.prePayFinishedCount = prePayFinishedCount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Same layout as PrePayInfoBean with order-prefixed keys, plus one extra count.
         */
        public static class OrderInfoBean {

            private String time;
            private String orderComparison;
            private String orderWaitAcceptCount;
            private String orderFollowingCount;
            private String orderFinishedCount;
            /**
             * Gson matches this exact spelling, orderWaifForRefundCount, against the JSON key, so
             * renaming the field would stop the value from being read.
             */
            private String orderWaifForRefundCount;

            /**
             * The accessor names follow the field's spelling, so a search for the key finds both
             * field and accessors.
             */
            public String getOrderWaifForRefundCount() {
                return orderWaifForRefundCount;
            }

            public void setOrderWaifForRefundCount(String orderWaifForRefundCount) {
                this.orderWaifForRefundCount = orderWaifForRefundCount;
            }

            public String getOrderFollowingCount() {
                return orderFollowingCount;
            }

            public void setOrderFollowingCount(String orderFollowingCount) {
                this.orderFollowingCount = orderFollowingCount;
            }

            public String getOrderComparison() {
                return orderComparison;
            }

            public void setOrderComparison(String orderComparison) {
                this.orderComparison = orderComparison;
            }

            public String getOrderWaitAcceptCount() {
                return orderWaitAcceptCount;
            }

            public void setOrderWaitAcceptCount(String orderWaitAcceptCount) {
                this.orderWaitAcceptCount = orderWaitAcceptCount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getOrderFinishedCount() {
                return orderFinishedCount;
            }

            public void setOrderFinishedCount(String orderFinishedCount) {
                this.orderFinishedCount = orderFinishedCount;
            }
        }

        /**
         * Same layout as PrePayInfoBean with sales-prefixed keys and no extra field.
         */
        public static class SalesInfoBean {

            private String time;
            private String salesComparison;
            private String salesWaitAcceptCount;
            private String salesFollowingCount;
            private String salesFinishedCount;

            public String getSalesWaitAcceptCount() {
                return salesWaitAcceptCount;
            }

            public void setSalesWaitAcceptCount(String salesWaitAcceptCount) {
                this.salesWaitAcceptCount = salesWaitAcceptCount;
            }

            public String getSalesComparison() {
                return salesComparison;
            }

            public void setSalesComparison(String salesComparison) {
                this.salesComparison = salesComparison;
            }

            public String getSalesFollowingCount() {
                return salesFollowingCount;
            }

            public void setSalesFollowingCount(String salesFollowingCount) {
                this.salesFollowingCount = salesFollowingCount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getSalesFinishedCount() {
                return salesFinishedCount;
            }

            public void setSalesFinishedCount(String salesFinishedCount) {
                this.salesFinishedCount = salesFinishedCount;
            }
        }

        /**
         * Unlike the other groups, holds three rates, each paired with a comparison, and no
         * counts.
         */
        public static class ReportInfoBean {

            private String time;
            private String conversionRateComparison;
            /**
             * Rates are strings too; whether they carry a percent sign or a fraction is not fixed
             * by this class.
             */
            private String writeOffRate;
            private String acceptRate;
            private String acceptRateComparison;
            private String conversionRate;
            private String writeOffRateComparison;

            public String getConversionRateComparison() {
                return conversionRateComparison;
            }

            public void setConversionRateComparison(String conversionRateComparison) {
                this.conversionRateComparison = conversionRateComparison;
            }

            public String getWriteOffRate() {
                return writeOffRate;
            }

            public void setWriteOffRate(String writeOffRate) {
                this.writeOffRate = writeOffRate;
            }

            public String getAcceptRate() {
                return acceptRate;
            }

            public void setAcceptRate(String acceptRate) {
                this.acceptRate = acceptRate;
            }

            public String getAcceptRateComparison() {
                return acceptRateComparison;
            }

            public void setAcceptRateComparison(String acceptRateComparison) {
                this.acceptRateComparison = acceptRateComparison;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getConversionRate() {
                return conversionRate;
            }

            public void setConversionRate(String conversionRate) {
                this.conversionRate = conversionRate;
            }

            public String getWriteOffRateComparison() {
                return writeOffRateComparison;
            }

            public void setWriteOffRateComparison(String writeOffRateComparison) {
                this.writeOffRateComparison = writeOffRateComparison;
            }
        }

        /**
         * Declared as an inner class, not a static one, so each instance belongs to an enclosing
         * DataBean; code outside must create one as dataBean.new PictureBean().
         */
        public class PictureBean {

            /**
             * These fields have no access modifier, so code in this package can read them directly
             * as well as through the getters.
             */
            String title;
            String content;
            String imgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
