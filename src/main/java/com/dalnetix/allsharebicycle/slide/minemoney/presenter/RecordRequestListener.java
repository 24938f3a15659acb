/*
 * Three paged record requests, each taking a phone number, page size and page index: load,
 * refresh, load-more.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

public interface RecordRequestListener {
    void loadRecords(String phoneNo, int pageSize, int pageIndex);
    void refreshRecords(String phoneNo, int pageSize, int pageIndex);
    void loadMoreRecords(String phoneNo, int pageSize, int pageIndex);
}
