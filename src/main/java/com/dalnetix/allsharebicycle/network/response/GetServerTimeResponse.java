/*
 * Holds the server's clock reading in seconds as a long, so conversion to milliseconds cannot
 * overflow.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 服务器时间（秒）
 */
public class GetServerTimeResponse {
    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
