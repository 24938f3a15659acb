/*
 * Carries a recharge request as a nested bean: the phone number, the amount to recharge, the extra
 * amount given with it, a pay id and a client IP, each written and read through its own setter and
 * getter.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

public class RechargeRequest extends BaseRequest {


    public static class Recharge {
        private String phoneNo;
        /**
         * Both amounts are doubles that default to 0.0, so an amount that was never set reads back
         * as zero.
         */
        private double rechargeMoney;
        private double giveMoney;
        /**
         * An int that reads as 0 if setPayId is never called.
         */
        private int payId;
        private String ip;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(double rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public double getGiveMoney() {
            return giveMoney;
        }

        public void setGiveMoney(double giveMoney) {
            this.giveMoney = giveMoney;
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
