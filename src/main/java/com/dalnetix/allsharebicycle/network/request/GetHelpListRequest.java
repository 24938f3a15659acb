/*
 * Request envelope whose nested payload holds only the phone number, which is null until
 * setPhoneNo is called.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 获取用户指南的问题列表
 */
public class GetHelpListRequest extends BaseRequest {

    public static class GetHelpList {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
