/*
 * Integer codes for the user's role, numbered 0 to 2.
 */
package com.valmeza.dongpengapp.common;

/**
 * 身份
 */

public interface Role {
    int CLERK = 0;
    int AGENCY = 1;
    int MANAGER = 2;
}
