/*
 * Getter/setter model holding one title; the no-argument constructor leaves it null until set.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 其他问题列表的一项
 */
public class QuestionBean {
    private String title;

    public QuestionBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
