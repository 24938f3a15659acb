/*
 * Holds the version-check reply; UpdateManager shows versionNo in its dialog.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 版本检查：最新版本号（与当前版本按 double 比较）和下载地址
 */
public class CheckVersionResponse {
    /**
     * Parsed as a number, so "1.10" and "1.1" arrive as the same value and trailing zeros are
     * lost.
     */
    private double versionNo;
    private String downUrl;

    public double getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(double versionNo) {
        this.versionNo = versionNo;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
