/*
 * Holds the outcome of one call: a success flag, raw JSON strings for result and error, and the
 * requested url. success defaults to false, so a response left unfilled reads as failed. Callers
 * parse result or error themselves.
 */
package com.dalnetix.allsharebicycle.network;

/**
 * 返回基类：result 与 error 为服务器返回的 JSON 文本；网络失败时 error 为“网络错误”
 */
public class BaseResponse {
    private boolean success;
    private String result;
    private String error;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
