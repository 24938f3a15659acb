/*
 * Request envelope for one page of recharge history, naming the user by phone number. The page
 * fields default to 0, which falls before the first page. For example, pageIndex 2 with pageSize
 * 10 asks for records 11 to 20.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 充值记录，pageIndex 从 1 起
 */
public class GetRechargeRecordRequest extends BaseRequest {

    public static class GetRechargeRecord {
        private int pageIndex;
        private int pageSize;
        private String phoneNo;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
