/*
 * Declares the deposit refund request for a given phone number.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

public interface RefundDepositApi {
    void refundDeposit(String phoneNo, RefundDepositCallback callback);
}
