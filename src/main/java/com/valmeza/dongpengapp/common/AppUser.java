/*
 * Holds the logged-in user's profile, token and organisation. setUpRole must run after the fields
 * are filled to turn roleCode into the numeric rule, which otherwise stays -1.
 */
package com.valmeza.dongpengapp.common;

import java.io.Serializable;

/**
 * 登录用户：登录接口返回的 data（Gson 按字段名解析），并以 Java 序列化的形式保存在本地。
 * rule 不由服务器给出，登录后由 setUpRole() 按 roleCode 推算（见 {@link Role}）。
 */
public class AppUser implements Serializable {

    /**
     * A fixed serialVersionUID keeps locally saved copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String token;
    private String username;
    private String roleCode;
    private int storeId;
    private int agencyId;
    private String cnName;
    private String telePhone;
    private String storeName;
    private String storeAddress;
    private UserGroup userGroup;
    /**
     * Starts at -1, the same value setUpRole gives unknown codes, so a user never passed through
     * setUpRole is treated like a statistics-only role.
     */
    private int rule = -1;

    /**
     * 店员 clerk → 0；经销商 agency、代理商 dailishang、分销商 fenxiaoshang → 1；店长 manager → 2；
     * 其余（只看统计的大区、子公司等）→ -1，设置页据此隐藏门店信息。
     */
    public void setUpRole() {
        // The literal is compared first, so a null roleCode falls through to -1 instead of
        // throwing.
        if ("clerk".equals(roleCode)) {
            rule = Role.CLERK;
        } else if ("agency".equals(roleCode) || "dailishang".equals(roleCode) || "fenxiaoshang".equals(roleCode)) {
            rule = Role.AGENCY;
        } else if ("manager".equals(roleCode)) {
            rule = Role.MANAGER;
        } else {
            rule = -1;
        }
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public UserGroup getUserGroup() {
        return userGroup;
    }

    public int getRule() {
        return rule;
    }
}
