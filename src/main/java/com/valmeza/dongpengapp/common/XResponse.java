/*
 * Status and message wrapper; isSuccess compares status with 200, so a new instance, whose status
 * defaults to 0, counts as failed.
 */
package com.valmeza.dongpengapp.common;

/**
 * 接口返回的外层信息：resultCode（status）与 message（msg）。
 */
public class XResponse<T> {

    /**
     * 服务器表示成功的 resultCode
     */
    public static final int SUCCESS = 200;

    private int status;
    private String msg;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
