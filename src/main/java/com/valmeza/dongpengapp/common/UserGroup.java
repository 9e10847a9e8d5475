/*
 * Read-only organisation record of code, name and type strings, serialized with AppUser; the fixed
 * serialVersionUID keeps saved copies readable.
 */
package com.valmeza.dongpengapp.common;

import java.io.Serializable;

/**
 * 用户所属的组织（总部、大区、子公司、线组、代理商、分销商、门店），随 AppUser 一起序列化。
 * type 取 zongbu、daqu、zigongsi、xianzu、dailishang、fenxiaoshang 等。
 */
public class UserGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String type;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
