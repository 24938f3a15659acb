/*
 * Getter/setter row model with a nullable title and an int tag that stays 0 until set.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 个人中心的条目：标题与 tag（tag 为条目序号，决定打开的界面）
 */
public class PersonalBeans {
    private String title;
    private int tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
