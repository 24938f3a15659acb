/*
 * Carries the real-name check body in a nested bean: the phone number that picks the account, plus
 * the ID-card number and the real name. The outer BaseRequest subclass is empty.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 实名认证：姓名与身份证号
 */
public class UpdateIdCardRequest extends BaseRequest {

    public static class UpdateIdCard {
        private String phoneNo;
        /**
         * Stored exactly as given; nothing here checks its length or format.
         */
        private String idCard;
        private String realName;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
