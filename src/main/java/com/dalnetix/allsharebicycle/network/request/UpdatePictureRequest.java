/*
 * Carries only the account's phone number as the text part of the avatar upload, wrapped in a
 * nested bean; the outer class adds nothing to BaseRequest.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 上传头像（文件随 multipart 的 files 部分发送）
 */
public class UpdatePictureRequest extends BaseRequest {

    public static class UpdatePicture {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
