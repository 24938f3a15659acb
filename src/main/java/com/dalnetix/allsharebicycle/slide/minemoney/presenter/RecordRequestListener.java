package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

/**
 * All three loads take the same paging arguments. The implementer decides how each result is
 * shown.
 */
public interface RecordRequestListener {
    void loadRecords(String userId, int currentPage, int pageSize);
    void loadRechargeRecords(String userId, int currentPage, int pageSize);
    void loadRefundRecords(String userId, int currentPage, int pageSize);
}
