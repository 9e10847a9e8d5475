package com.valmeza.dongpengapp.adapter;

/**
 * One row of the sales ranking list (SalesTopAdapter): four text columns and the rank in tv5.
 */
public class TestBean {
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;

    public String getTv1() {
        return tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public String getTv3() {
        return tv3;
    }

    public String getTv4() {
        return tv4;
    }

    public String getTv5() {
        return tv5;
    }
}
