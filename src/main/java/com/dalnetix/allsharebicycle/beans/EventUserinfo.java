/*
 * Event carrying only whether payment succeeded, fixed at construction.
 */
package com.dalnetix.allsharebicycle.beans;

/**
 * 支付完成事件（EventBus）
 */
public class EventUserinfo {
    private boolean paid;

    public EventUserinfo(boolean paid) {
        this.paid = paid;
    }
}
