/*
 * Holds a single access token string with a getter only; nothing here sets it.
 */
package com.valmeza.dongpengapp.common;

/**
 * OAuth 登录返回的令牌
 */
public class Token {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
