package com.dalnetix.allsharebicycle.beans;

/**
 * 用户资料已修改事件（EventBus），个人信息页收到后重新加载
 */
public class UserBean {
}
