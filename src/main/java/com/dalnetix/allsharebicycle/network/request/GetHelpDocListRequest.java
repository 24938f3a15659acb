/*
 * Request envelope with a nested payload of phone number and help id. helpId is a String even
 * though it carries an order number, so callers convert the number to text before setting it.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 获取某个问题下的文档列表（helpId 为问题的 orderNum）
 */
public class GetHelpDocListRequest extends BaseRequest {

    public static class GetHelpDocList {
        private String phoneNo;
        private String helpId;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getHelpId() {
            return helpId;
        }

        public void setHelpId(String helpId) {
            this.helpId = helpId;
        }
    }
}
