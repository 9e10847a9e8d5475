/*
 * Holds one physical-goods delivery order as the server sends it: codes and channel, several
 * status strings, line items, totals, customer and address, delivery arrangements, remarks, photo
 * lists and any return orders. The class is Serializable, and so are its nested ItemsBean and
 * MReturnDetailsBean, so a whole order with its items and returns can be passed between screens in
 * an Intent or Bundle. A few setters let the client change the service store, delivery mode,
 * return and operate status, and the local check flag in place.
 */
package com.valmeza.dongpengapp.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 实物订单（发货单），字段名即接口 JSON 的键
 */
public class OrderBean implements Serializable {
    private String consignmentCode;
    /**
     * 操作状态：RECEIVE, DISTRIBUTED, STOREWAIT, ACCEPT, BOOKED, SHIPPED, DPRECEIVE, REMITTED, COMPLETED…
     */
    private String status;
    /**
     * 交易状态：见 ShiWuStatus
     */
    private String orderStatus;
    private String operateStatus;
    private String returnStatus;
    /**
     * "1" 待确认退货，"2" 待确认取消
     */
    private String returnCheck;
    /**
     * Service store id, settable so the client can replace it in place. The store name below has
     * no setter and is not updated with it.
     */
    private String deliveryPointOfServiceId;
    private String deliveryPointOfService;
    private String salesApplication;
    private String referencedCode;
    /**
     * Order lines; in return orders the same ItemsBean type also carries the return quantity and
     * amount.
     */
    private List<ItemsBean> items;
    /**
     * Money and quantity values arrive as strings, so arithmetic or formatting needs a parse
     * first.
     */
    private String orderTotal;
    private String returnPriceSum;
    private String address;
    private String acceptedTime;
    private String acceptedBy;
    /**
     * 是否等通知发货："0" 是，"1" 否（已约定发货时间）
     */
    private String waitShipments;
    private String orderShipmentsDate;
    /**
     * 发货方式："1" 自己送，"2" 物流
     */
    private String deliveryMode;
    private String logisticsCompany;
    private String trackingId;
    private String deliveryRemark;
    private String deliveryMethods;
    private String firstName;
    private String phone1;
    private String regionName;
    private String cityName;
    private String districtName;
    private String cusComment;
    private String serverComment;
    private String agencyComment;
    private List<String> deliverPics;
    private List<String> signPics;
    /**
     * Codes of the linked return orders as plain strings, while mReturnDetails holds the full
     * return records.
     */
    private List<String> returnOderCodes;
    /**
     * 是否自己仓库发货："Y"/"N"
     */
    public String isDeliverySelf;
    /**
     * The field name is also the JSON key, and the getter keeps its lowercase m as
     * getmReturnDetails.
     */
    private List<MReturnDetailsBean> mReturnDetails;
    /**
     * 列表中是否勾选（仅客户端使用）
     */
    private boolean flag;

    public String getConsignmentCode() {
        return consignmentCode;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Overwrites the server's return status on this object in place.
     */
    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    /**
     * Returns the raw string, so compare it with "1" or "2" as text.
     */
    public String getReturnCheck() {
        return returnCheck;
    }

    /**
     * The field is also public, so it can be read directly as well as through this getter.
     */
    public String getIsDeliverySelf() {
        return isDeliverySelf;
    }

    public String getDeliveryPointOfServiceId() {
        return deliveryPointOfServiceId;
    }

    public void setDeliveryPointOfServiceId(String deliveryPointOfServiceId) {
        this.deliveryPointOfServiceId = deliveryPointOfServiceId;
    }

    public String getDeliveryPointOfService() {
        return deliveryPointOfService;
    }

    public String getSalesApplication() {
        return salesApplication;
    }

    public String getReferencedCode() {
        return referencedCode;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getReturnPriceSum() {
        return returnPriceSum;
    }

    public String getAddress() {
        return address;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public String getAcceptedBy() {
        return acceptedBy;
    }

    public String getWaitShipments() {
        return waitShipments;
    }

    public String getOrderShipmentsDate() {
        return orderShipmentsDate;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Lets the client change the delivery mode in place, using the same "1"/"2" strings.
     */
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public String getDeliveryMethods() {
        return deliveryMethods;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCusComment() {
        return cusComment;
    }

    public String getServerComment() {
        return serverComment;
    }

    public String getAgencyComment() {
        return agencyComment;
    }

    public List<String> getDeliverPics() {
        return deliverPics;
    }

    public List<String> getSignPics() {
        return signPics;
    }

    public List<String> getReturnOderCodes() {
        return returnOderCodes;
    }

    public List<MReturnDetailsBean> getmReturnDetails() {
        return mReturnDetails;
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * flag starts false and is not transient, so the check mark travels with the order when it is
     * serialized into an Intent.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 订单货品行（退货单中为退货货品行）
     */
    public static class ItemsBean implements Serializable {
        /**
         * Every value is a string with only a getter. returnQuantity and returnPayAmount sit
         * beside the ordinary quantity and price fields, so one type covers both uses.
         */
        private String productCategory;
        private String name;
        private String productCode;
        private String quantity;
        private String unit;
        private String basePrice;
        private String totalPrice;
        private String deliveryCost;
        private String volume;
        private String category;
        private String productName;
        private String returnQuantity;
        private String returnPayAmount;

        public String getProductCategory() {
            return productCategory;
        }

        public String getName() {
            return name;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getDeliveryCost() {
            return deliveryCost;
        }

        public String getVolume() {
            return volume;
        }

        public String getCategory() {
            return category;
        }

        public String getProductName() {
            return productName;
        }

        public String getReturnQuantity() {
            return returnQuantity;
        }

        public String getReturnPayAmount() {
            return returnPayAmount;
        }
    }

    /**
     * 退货单
     */
    public static class MReturnDetailsBean implements Serializable {
        /**
         * Header of one return order: its code, flags, status, total and the returned lines as
         * ItemsBean. isShowTick and isPass are strings with the same names as the fields on
         * ReturnOrderLevel0, the list header for a return order.
         */
        private String returnOderCode;
        private String isShowTick;
        private String isPass;
        private String returnStatus;
        /**
         * Public with no getter, so it is read directly.
         */
        public String returnTotalPrice;
        private List<ItemsBean> returnDetailsList;

        public String getReturnOderCode() {
            return returnOderCode;
        }

        public String getIsShowTick() {
            return isShowTick;
        }

        public String getIsPass() {
            return isPass;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public List<ItemsBean> getReturnDetailsList() {
            return returnDetailsList;
        }
    }
}
