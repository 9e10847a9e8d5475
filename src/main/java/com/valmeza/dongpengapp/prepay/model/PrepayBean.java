/*
 * Holds one privilege-deposit delivery order as the server sends it, with its deposit items,
 * customer, address, store and acceptance details. It also carries two values the client keeps for
 * itself: whether the order is ticked in a list and the verification code typed for it. The class
 * and its PrePayItemEntity items are Serializable, so an order can be passed whole between
 * screens.
 */
package com.valmeza.dongpengapp.prepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 特权订金(预付款)发货单。Gson 按字段名解析，字段名即 JSON 键。
 */
public class PrepayBean implements Serializable {

    private String id;
    private String consignmentCode;//发货单号
    private String referencedCode;//渠道订单号
    private String salesApplication;//渠道 Tmall/JD/VIP/SUNING/其他为商城
    private String status;//状态 STOREWAIT/ACCEPT/BOOKED/TOSTORE/NOTTRADED/RECEIVE
    private List<PrePayItemEntity> items;
    /**
     * The amount arrives as a string and needs parsing before any arithmetic.
     */
    private String actualPrice;//实付金额
    private String firstName;//客户姓名
    private String phone1;//客户电话
    private String shippingAddress;//服务地址
    private String isDeliverySelf;//Y 自己仓库发货
    private String deliveryPointOfService;//门店名称
    /**
     * The only server field with a setter, so the store id can be replaced in place while the
     * store name keeps its old value.
     */
    private String deliveryPointOfServiceId;//门店ID
    private String acceptedTime;//接单时间
    private String acceptedBy;//接单人
    private String acceptedComment;//接单人备注
    private String agencyComment;//经销商备注
    private String appointmentDate;//预约时间

    /**
     * 以下两项只在本地使用：列表勾选状态、输入的核销码
     */
    private boolean tag;
    /**
     * tag starts false and writeOff starts null. Neither is transient, so both travel with the
     * object when it is serialized.
     */
    private String writeOff;

    public String getId() {
        return id;
    }

    public String getConsignmentCode() {
        return consignmentCode;
    }

    public String getReferencedCode() {
        return referencedCode;
    }

    public String getSalesApplication() {
        return salesApplication;
    }

    public String getStatus() {
        return status;
    }

    public List<PrePayItemEntity> getItems() {
        return items;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getIsDeliverySelf() {
        return isDeliverySelf;
    }

    public String getDeliveryPointOfService() {
        return deliveryPointOfService;
    }

    public String getDeliveryPointOfServiceId() {
        return deliveryPointOfServiceId;
    }

    public void setDeliveryPointOfServiceId(String deliveryPointOfServiceId) {
        this.deliveryPointOfServiceId = deliveryPointOfServiceId;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public String getAcceptedBy() {
        return acceptedBy;
    }

    public String getAcceptedComment() {
        return acceptedComment;
    }

    public String getAgencyComment() {
        return agencyComment;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getWriteOff() {
        return writeOff;
    }

    /**
     * Stores the typed verification code on the order itself, so the code stays with the row it
     * was entered for.
     */
    public void setWriteOff(String writeOff) {
        this.writeOff = writeOff;
    }

    /**
     * 特权订金明细
     */
    public static class PrePayItemEntity implements Serializable {
        private String name;//商品名称
        private String pName;//订金名称
        private String limitedTime;//时间限制
        private String pDescription;//使用条件

        public String getName() {
            return name;
        }

        /**
         * getpName and getpDescription keep the lowercase p of their fields.
         */
        public String getpName() {
            return pName;
        }

        public String getLimitedTime() {
            return limitedTime;
        }

        public String getpDescription() {
            return pDescription;
        }
    }
}
