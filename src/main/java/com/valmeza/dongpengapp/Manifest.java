/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.valmeza.dongpengapp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.valmeza.dongpengapp.permission.JPUSH_MESSAGE";
    }
}
