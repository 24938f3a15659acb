package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

/**
 * All three loads take the same paging arguments. The implementer decides how each result is
 * shown.
 */
public interface RecordRequestListener {
    void loadRecords(String userId, int pageSize, int pageIndex);
    void refreshRecords(String userId, int pageSize, int pageIndex);
    void loadMoreRecords(String userId, int pageSize, int pageIndex);
}
