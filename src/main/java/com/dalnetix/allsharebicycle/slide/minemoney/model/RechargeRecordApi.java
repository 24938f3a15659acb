/*
 * Declares a paged fetch of a phone number's recharge history.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

public interface RechargeRecordApi {
    void getRechargeRecords(String phoneNo, int pageSize, int pageIndex, RechargeRecordCallback callback);
}
