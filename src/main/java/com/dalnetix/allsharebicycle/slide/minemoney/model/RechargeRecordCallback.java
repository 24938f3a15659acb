/*
 * Receives either one page of recharge records or the parsed error from RechargeRecordApi.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;

import java.util.List;

public interface RechargeRecordCallback {
    void onRechargeRecordsLoaded(List<GetRechargeRecordResponse> responseList);

    void onError(ErrorResponse response);
}
