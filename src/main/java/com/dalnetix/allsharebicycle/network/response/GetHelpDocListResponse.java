/*
 * Holds one help document entry; helpId is an int, so a reply that omits it yields 0 rather than
 * null.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 问题下的一篇文档：标题与 helpId（helpId 拼在网页地址后面）
 */
public class GetHelpDocListResponse {
    private String title;
    private int helpId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }
}
