/*
 * Request envelope whose nested payload names the user and one page of messages. The page fields
 * are ints defaulting to 0, so an unset index is sent as 0, below the first page. With a page size
 * of 20, page 3 covers messages 41 to 60.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 获取消息列表（分页，pageIndex 从 1 开始）
 */
public class GetMessageListRequest extends BaseRequest {

    public static class GetMessageList {
        private String phoneNo;
        private int pageIndex;
        private int pageSize;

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
