/*
 * Holds a list of AgencyAcceptItem entries in formList, exposed through a plain getter and setter.
 */
package com.valmeza.dongpengapp.order.model;

import java.util.List;

public class AgencyAccept {
  List<AgencyAcceptItem> formList;

  public List<AgencyAcceptItem> getFormList() {
    return formList;
  }

  public void setFormList(List<AgencyAcceptItem> formList) {
    this.formList = formList;
  }
}
