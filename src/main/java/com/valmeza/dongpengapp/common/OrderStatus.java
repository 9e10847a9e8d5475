/*
 * Integer codes for order stages, numbered 0 to 3.
 */
package com.valmeza.dongpengapp.common;

public interface OrderStatus {
    int TODO_ORDER = 0;
    int DOING_ORDER = 1;
    int DONE_ORDER = 2;
    int REPAY_ORDER = 3;

}
