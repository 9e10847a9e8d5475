/*
 * List row model for a multi-type adapter, carrying a return status, a total as text, one order
 * item and an isLast flag. The fields are public as well as having getters and setters.
 * getItemType always returns 1, so the adapter gives every instance the same view type.
 */
package com.valmeza.dongpengapp.order.model;

import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;

public class ReturnOrderLevel1 implements MultiItemEntity {
  public String returnStatus;
  public String total;
  public boolean isLast;
  public OrderBean.ItemsBean itemsBean;

  public String getReturnStatus() {
    return returnStatus;
  }

  public void setReturnStatus(String returnStatus) {
    this.returnStatus = returnStatus;
  }

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public boolean isLast() {
    return isLast;
  }

  public void setLast(boolean last) {
    isLast = last;
  }

  public OrderBean.ItemsBean getItemsBean() {
    return itemsBean;
  }

  public void setItemsBean(OrderBean.ItemsBean itemsBean) {
    this.itemsBean = itemsBean;
  }

  @Override
  public int getItemType() {
    return 1;
  }
}
