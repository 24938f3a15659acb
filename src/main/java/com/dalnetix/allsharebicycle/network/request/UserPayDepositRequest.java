/*
 * Carries the deposit-payment body in a nested bean: the account's phone number, the chosen
 * payment channel as payId, and an ip string.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 交押金：payId 1 支付宝，2 微信
 */
public class UserPayDepositRequest extends BaseRequest {

    public static class UserPayDeposit {
        private String phoneNo;
        /**
         * A primitive int, so a bean whose setter is never called sends 0, which is neither of the
         * listed channels.
         */
        private int payId;
        private String ip;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
