/*
 * Public static string keys naming kinds of order edit, such as a store update, appointment and
 * delivery.
 */
package com.valmeza.dongpengapp.order.model;

public class EditStatus {
  public static String UPDATESTORE = "updateStore";
  public static String UPDATEAGENCYREMARK = "updateAgencyRemark";
  public static String APPOINTMENT = "appointment";
  public static String DELIVERY = "delivery";
  public static String ANOTHER = "another";
}
