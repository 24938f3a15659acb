package com.dalnetix.allsharebicycle.network.response;

/**
 * 用户信息（getUserInfo 的结果，原文也缓存在 USER_NAME_CURRENT）
 */
public class GetUserInfoResponse {
    private String phone;
    private String nickName;
    private String picture;
    private boolean realnameStatus;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(boolean realnameStatus) {
        this.realnameStatus = realnameStatus;
    }
}
