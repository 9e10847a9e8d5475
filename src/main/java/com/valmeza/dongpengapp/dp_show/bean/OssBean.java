/*
 * Read-only holder of the values a direct OSS upload needs. The getters keep each field's
 * lowercase first letter, as in getaLiYunHost and getsTSAccessKeyId, matching the field names as
 * they stand.
 */
package com.valmeza.dongpengapp.dp_show.bean;

/**
 * OSS 直传的临时授权（STS）：上传地址、密钥、桶名和目录前缀
 */
public class OssBean {

    private String aLiYunHost;
    private String sTSAccessKeyId;
    private String sTSAccessKeySecret;
    private String sTSSecurityToken;
    private String bucketName;
    private String floderName;

    public String getaLiYunHost() {
        return aLiYunHost;
    }

    public String getsTSAccessKeyId() {
        return sTSAccessKeyId;
    }

    public String getsTSAccessKeySecret() {
        return sTSAccessKeySecret;
    }

    public String getsTSSecurityToken() {
        return sTSSecurityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getFloderName() {
        return floderName;
    }
}
