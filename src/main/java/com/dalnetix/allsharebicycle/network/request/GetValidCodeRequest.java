/*
 * Request envelope whose nested payload carries only the phone number the SMS code is requested
 * for.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 获取短信验证码
 */
public class GetValidCodeRequest extends BaseRequest {

    public static class GetValidCode {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
