/*
 * Request envelope whose nested payload identifies the user solely by phone number, which is null
 * until set.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 获取用户信息
 */
public class GetUserInfoRequest extends BaseRequest {

    public static class GetUserInfo {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
