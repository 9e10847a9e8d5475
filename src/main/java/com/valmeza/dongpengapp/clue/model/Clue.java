/*
 * Holds one lead record as plain fields with getters and setters. ClueDetailModel fills it from
 * the detail response with Gson and turns it into a parameter map for edits. Object fields stay
 * null until set, so the edit request can drop those not filled in. A few accessors do more than
 * copy: the budget is read back as formatted text, the brand has two setters, and the tag flag has
 * both Boolean and boolean accessor pairs.
 */
package com.valmeza.dongpengapp.clue.model;

import com.valmeza.dongpengapp.util.FormatUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 表单线索
 */
public class Clue implements Serializable {

    /**
     * Boxed Long, so an id that was never set stays null rather than 0.
     */
    Long id;//表单线索ID
    String clientName;//客户姓名
    String clientTel;//客户电话
    String clientAddr;//客户地址
    String clientRemark;//客户备注
    String callServiceTel;//来电电话
    String callServiceRemark;//来电备注
    /**
     * Kept as text; nothing here converts it to a boolean, and setIsAgency stores whatever string
     * it gets.
     */
    String isAgency;
    String saleLeadsStatus;//线索状态
    String finishRemark;//完成备注
    String rejectRemark;//拒绝备注
    /**
     * Boxed, so null means no reject type was set.
     */
    Integer rejectType;//拒绝类型
    String storeAcceptorRemark;//确认到店备注
    String storeAcceptor;//到店确认人
    String storeAcceptorName;//到店确认人名字
    String brand;//品牌
    String style;//款式
    /**
     * Boxed Double read back raw by getTotal, unlike budget, which is only exposed formatted.
     */
    Double total;
    /**
     * Item lines of the lead; the getter and setter pass the same list reference in and out, so
     * changes to the returned list show up here.
     */
    private List<SaleLeadsGoods> orderItemList;
    String agencyRemark;
    String storeAcceptTime;//到店接待时间
    String appointmentTime;//预约时间
    String closeTime;//成交时间
    String serviceCatelog;//服务种类
    String serviceTitle;//服务标题
    String serviceAddress;//服务地址
    String serviceDate;//服务日期
    String recommendstoreId;//推荐门店ID
    String recommendstoreName;//推荐门店名
    String acceptStore;//接待店
    /**
     * Private like the picture fields, and read and written only through its own getter and
     * setter.
     */
    private String orderCode;
    /**
     * With the default new Gson() used by the detail request, these three are matched to JSON keys
     * spelled exactly RegionName, CityName and DistrictName, capitals included.
     */
    private String RegionName;//大区
    private String CityName;//城市
    private String DistrictName;//区域

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * The single picture and the picture list are independent; neither setter fills in or clears
     * the other.
     */
    private String orderPic;
    private List<String> orderPics;

    public String getOrderPic() {
        return orderPic;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public List<String> getOrderPics() {
        return orderPics;
    }

    public void setOrderPics(List<String> orderPics) {
        this.orderPics = orderPics;
    }

    public String getAcceptStore() {
        return acceptStore;
    }

    public void setAcceptStore(String acceptStore) {
        this.acceptStore = acceptStore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientTel() {
        return clientTel;
    }

    public void setClientTel(String clientTel) {
        this.clientTel = clientTel;
    }

    public String getClientAddr() {
        return clientAddr;
    }

    public void setClientAddr(String clientAddr) {
        this.clientAddr = clientAddr;
    }

    public String getClientRemark() {
        return clientRemark;
    }

    public void setClientRemark(String clientRemark) {
        this.clientRemark = clientRemark;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceCatelog() {
        return serviceCatelog;
    }

    public void setServiceCatelog(String serviceCatelog) {
        this.serviceCatelog = serviceCatelog;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCallServiceTel() {
        return callServiceTel;
    }

    public void setCallServiceTel(String callServiceTel) {
        this.callServiceTel = callServiceTel;
    }

    public String getCallServiceRemark() {
        return callServiceRemark;
    }

    public void setCallServiceRemark(String callServiceRemark) {
        this.callServiceRemark = callServiceRemark;
    }

    public String getSaleLeadsStatus() {
        return saleLeadsStatus;
    }

    public void setSaleLeadsStatus(String saleLeadsStatus) {
        this.saleLeadsStatus = saleLeadsStatus;
    }

    /**
     * Declared between accessors; where a field sits in the class makes no difference to Gson.
     */
    String distributeTime;//派发时间

    public String getDistributeTime() {
        return distributeTime;
    }

    public void setDistributeTime(String distributeTime) {
        this.distributeTime = distributeTime;
    }

    /**
     * Boxed, so an undispatched lead keeps null here instead of 0.
     */
    Long distributorId;//派发人ID
    String distributorUserName;//派发人名字

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorOperateTime() {
        return distributorOperateTime;
    }

    public void setDistributorOperateTime(String distributorOperateTime) {
        this.distributorOperateTime = distributorOperateTime;
    }

    public String getDistributorUserName() {
        return distributorUserName;
    }

    public void setDistributorUserName(String distributorUserName) {
        this.distributorUserName = distributorUserName;
    }

    /**
     * Paired with distributorId and distributorUserName above, but each is set separately and
     * nothing keeps the three in step.
     */
    String distributorOperateTime;//派发人操作时间

    public String getRecommendstoreId() {
        return recommendstoreId;
    }

    public void setRecommendstoreId(String recommendstoreId) {
        this.recommendstoreId = recommendstoreId;
    }

    public String getRecommendstoreName() {
        return recommendstoreName;
    }

    public void setRecommendstoreName(String recommendstoreName) {
        this.recommendstoreName = recommendstoreName;
    }

    public String getStoreAcceptTime() {
        return storeAcceptTime;
    }

    public void setStoreAcceptTime(String storeAcceptTime) {
        this.storeAcceptTime = storeAcceptTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Boxes the primitive tag, so the result is never null and is false until a setter runs.
     */
    public Boolean getTag() {
        return tag;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setTag(Boolean tag) {
        this.tag = tag;
    }

    /**
     * Primitive, so it defaults to false and cannot hold null, unlike the other flags and numbers
     * in this class.
     */
    private boolean tag;//标记

    public List<SaleLeadsGoods> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<SaleLeadsGoods> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getAgencyRemark() {
        return agencyRemark;
    }

    public void setAgencyRemark(String agencyRemark) {
        this.agencyRemark = agencyRemark;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Writes the same brand field as setBrand; whichever of the two is called last decides the
     * value getBrand returns.
     */
    public void setBrandPref(String brandPref) {
        this.brand = brandPref;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public Integer getRejectType() {
        return rejectType;
    }

    public void setRejectType(Integer rejectType) {
        this.rejectType=rejectType;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getStoreAcceptor() {
        return storeAcceptor;
    }

    public void setStoreAcceptor(String storeAcceptor) {
        this.storeAcceptor = storeAcceptor;
    }

    public String getStoreAcceptorName() {
        return storeAcceptorName;
    }

    public void setStoreAcceptorName(String storeAcceptorName) {
        this.storeAcceptorName = storeAcceptorName;
    }

    public String getStoreAcceptorRemark() {
        return storeAcceptorRemark;
    }

    public void setStoreAcceptorRemark(String storeAcceptorRemark) {
        this.storeAcceptorRemark = storeAcceptorRemark;
    }

    public String getFinishRemark() {
        return finishRemark;
    }

    public void setFinishRemark(String finishRemark) {
        this.finishRemark = finishRemark;
    }

    /**
     * Same value as getTag, returned as a primitive.
     */
    public boolean isTag() {
        return tag;
    }

    /**
     * Overloads setTag(Boolean); a call with a boolean literal picks this one and never unboxes.
     */
    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getIsAgency() {
        return isAgency;
    }

    /**
     * Assigns straight to the field; the parameter name differs from the field, so no this. is
     * needed.
     */
    public void setIsAgency(String agency) {
        isAgency = agency;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    /**
     * Returns text, not the Double that setBudget takes, so budget does not read back as the same
     * type it was written as. When budget is set, the text returned is the result of
     * FormatUtil.setPrice(budget).
     */
    public String getBudget() {
        String budgetString = "";
        // A null budget skips formatting and yields an empty string.
        if (budget != null) {
            FormatUtil.setPrice(budget);
            budgetString = FormatUtil.setPrice(budget);
        }
        return budgetString;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    /**
     * Stored raw as a boxed Double and only formatted when read through getBudget.
     */
    Double budget;//预算
}
