package com.valmeza.dongpengapp.api;

/**
 * Hybris OAuth 接口返回的 access_token
 */
public class HybrisToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
