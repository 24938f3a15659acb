/*
 * Holds one message's title, HTML body and image address; because the class is Serializable and
 * whole entries are passed along, every field added here must also be serializable.
 */
package com.dalnetix.allsharebicycle.network.response;

import java.io.Serializable;

/**
 * 一条消息：标题、HTML 内容与图片地址（可序列化，传给消息详情）
 */
public class GetMessageListResponse implements Serializable {
    private String name;
    private String content;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
