/*
 * Request envelope whose nested payload carries only the phone number used to look up recharge
 * tiers.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 充值档位
 */
public class GetRechargeDiscountRequest extends BaseRequest {

    public static class GetRechargeDiscount {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
