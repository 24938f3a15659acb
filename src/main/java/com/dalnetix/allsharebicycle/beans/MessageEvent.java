/*
 * Immutable event holding a single integer code set at construction.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 用户状态变化事件（EventBus），code 标明来源：10 打开登录，6 登录成功，1 交押金，5 实名认证
 */
public class MessageEvent {
    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
