/*
 * Holds one user-guide question; orderNum is an int, so a reply without it yields 0, while a
 * missing name stays null.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 用户指南的一个问题：名称与 orderNum（orderNum 用来取该问题的文档）
 */
public class GetHelpListResonse {
    private String name;
    private int orderNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
