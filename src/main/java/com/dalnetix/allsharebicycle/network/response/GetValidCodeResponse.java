/*
 * Holds the verification code as a String, so any leading zeros are kept.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 获取验证码的结果
 */
public class GetValidCodeResponse {
    private String validCode;

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
