/*
 * Carries the profile-edit body in a nested bean: the new nickname and the phone number of the
 * account being changed, beside an empty BaseRequest subclass.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 修改用户资料（昵称）
 */
public class UpdateuserinfoRequest extends BaseRequest {

    public static class Updateuserinfo {
        private String nickName;
        private String phoneNo;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
