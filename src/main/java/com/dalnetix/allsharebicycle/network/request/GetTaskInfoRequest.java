/*
 * Holds the parameters of a task-info request, a phone number and a task number, in a nested bean
 * with plain getters and setters; both stay null until they are set.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

public class GetTaskInfoRequest extends BaseRequest {

    public static class GetTaskInfo{
        private String phoneNo;
        private String taskNo;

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
    }
}
