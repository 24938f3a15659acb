/*
 * Request envelope whose nested Login payload pairs the phone number with the SMS code the user
 * typed. Both are strings, so the code keeps any leading zeros.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginRequest extends BaseRequest {

    public static class Login {
        private String phoneNo;
        private String validCode;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getValidCode() {
            return validCode;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }
    }
}
