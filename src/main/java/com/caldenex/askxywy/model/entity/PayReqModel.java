/*
 * Holds the data object of the pay/wechat/create response as strings, with getters only, so
 * callers can read but not change the values.
 */
package com.caldenex.askxywy.model.entity;

import com.google.gson.annotations.SerializedName;

public class PayReqModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so the JSON key package is bound to
     * packageX here.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
