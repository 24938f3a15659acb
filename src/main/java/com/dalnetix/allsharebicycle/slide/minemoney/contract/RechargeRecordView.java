package com.dalnetix.allsharebicycle.slide.minemoney.contract;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;

import java.util.List;

/**
 * Contract for the recharge record list. It does not extend BaseView, so it has no loading or
 * empty states.
 */
public interface RechargeRecordView {
    void showRecords(List<GetRechargeRecordResponse> items);

    /**
     * Receives the kind of request that failed: 0 a plain load, 1 a refresh, 2 a load-more.
     */
    void showError(ErrorResponse response, int requestType);

    void showMoreRecords(List<GetRechargeRecordResponse> items);

    void showRefreshedRecords(List<GetRechargeRecordResponse> items);
}
