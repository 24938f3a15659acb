/*
 * Holds the body fields of the open-lock call, the lock number and the rider's phone number, in
 * the nested OpenLock bean; the outer class adds nothing to BaseRequest.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 开锁 task/openLock
 */
public class OpenLockRequest extends BaseRequest {
    public static class OpenLock {
        private String lockNo;
        private String phoneNo;

        public String getLockNo() {
            return lockNo;
        }

        public void setLockNo(String lockNo) {
            this.lockNo = lockNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
