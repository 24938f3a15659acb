/*
 * Request envelope for a page of trips filtered by a status mask. Because each status is its own
 * bit, values combine with OR: 2 | 4 = 6 asks for riding and unpaid trips, and 14 asks for all
 * three. status defaults to 0, which selects no bit.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 行程列表：status 为 2 骑行中、4 未支付、8 已支付的按位组合，pageIndex 从 1 起
 */
public class GetTaskListRequest extends BaseRequest {

    public static class GetTaskList {
        private int status;
        private String phoneNo;
        private int pageIndex;
        private int pageSize;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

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
    }
}
