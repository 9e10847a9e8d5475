/*
 * Holds three per-user counts for collects, request infos and show infos.
 */
package com.valmeza.dongpengapp.dp_show.bean;

public class MyResBean {

    /**
     * myCollectsCount : 0
     * myRequestInfoCount : 0
     * myShowInfoCount : 0
     */

    private String myCollectsCount;
    /**
     * The counts are kept as Strings, as in the sample values above, so callers must parse them
     * before doing arithmetic; a null means the field was never set.
     */
    private String myRequestInfoCount;
    private String myShowInfoCount;

    public String getMyCollectsCount() {
        return myCollectsCount;
    }

    public void setMyCollectsCount(String myCollectsCount) {
        this.myCollectsCount = myCollectsCount;
    }

    public String getMyRequestInfoCount() {
        return myRequestInfoCount;
    }

    public void setMyRequestInfoCount(String myRequestInfoCount) {
        this.myRequestInfoCount = myRequestInfoCount;
    }

    public String getMyShowInfoCount() {
        return myShowInfoCount;
    }

    public void setMyShowInfoCount(String myShowInfoCount) {
        this.myShowInfoCount = myShowInfoCount;
    }
}
