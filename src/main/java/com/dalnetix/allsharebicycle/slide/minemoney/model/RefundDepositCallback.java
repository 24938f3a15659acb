/*
 * Receives the parsed result of a successful deposit refund.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import com.dalnetix.allsharebicycle.network.response.UserRefundDepositResponse;

public interface RefundDepositCallback {
    void onRefundDeposit(UserRefundDepositResponse response);
}
