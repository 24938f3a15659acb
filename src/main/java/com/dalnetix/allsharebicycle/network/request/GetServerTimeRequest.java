/*
 * Request envelope whose nested payload carries only the caller's phone number, which is null
 * until set.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 服务器时间 app/getServerTime
 */
public class GetServerTimeRequest extends BaseRequest {
    public static class GetServerTime {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
