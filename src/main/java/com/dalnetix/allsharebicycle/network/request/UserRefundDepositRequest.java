/*
 * Carries only the phone number of the account whose deposit is refunded, wrapped in a nested
 * bean.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 退押金
 */
public class UserRefundDepositRequest extends BaseRequest {

    public static class UserRefundDeposit {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
