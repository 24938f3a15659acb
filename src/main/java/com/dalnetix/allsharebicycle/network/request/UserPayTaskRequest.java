/*
 * Carries the parameters for paying a task as a nested bean: phone number, task number, pay id,
 * client IP and payment password, each with its own getter and setter.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

public class UserPayTaskRequest extends BaseRequest {
    /**
     * The nested bean holds every field; the outer class adds nothing to BaseRequest.
     */
    public static class UserPayTask{
        private String phoneNo;
        private String taskNo;
        /**
         * Reads as 0 if setPayId is not called, while the string fields read as null until set.
         */
        private int payId;
        private String ip;
        private String payPwd;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(String payPwd) {
            this.payPwd = payPwd;
        }
    }


}
