/*
 * Getter/setter model for a server error with code, type and message. Codes stay strings so
 * leading zeros survive, and fields a reply omits remain null.
 */
package com.dalnetix.allsharebicycle.network;

/**
 * 错误信息：code 与 type 为字符串（如 "0010"/"system"）
 */
public class ErrorResponse {
    private String code;
    private String type;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
