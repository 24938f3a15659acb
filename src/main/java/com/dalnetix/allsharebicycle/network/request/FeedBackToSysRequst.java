/*
 * Feedback request envelope that defines only the nested FeedBackToSys payload, which goes into
 * the inherited parms field. The payload carries the feedback text, a phone number, a remark, a
 * problem type given as both id and name, and a bike code. Every field is a String and stays null
 * until its setter runs.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 意见反馈 feedback/feedBackToSys
 */
public class FeedBackToSysRequst extends BaseRequest {
    public static class FeedBackToSys {
        private String content;
        private String phoneNo;
        private String remark;
        private String type_id;
        private String type_name;
        private String bicycleCode;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The snake-case getters produce the serialized keys type_id and type_name, because the
         * serializer names keys after getters.
         */
        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getBicycleCode() {
            return bicycleCode;
        }

        public void setBicycleCode(String bicycleCode) {
            this.bicycleCode = bicycleCode;
        }
    }
}
