/*
 * Getter/setter row model; both fields start empty (a null title and id 0) until the setters run.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 设置菜单的条目：标题与 id（id 为条目序号）
 */
public class MineGuideBeans {
    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
