/*
 * Holds a single String, picture, which is the address of the new avatar returned by the upload.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 头像上传结果：新头像的地址（也作为 EventBus 事件通知个人中心）
 */
public class UpdatePictureResponse {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
