/*
 * Collects the module-name strings used by network requests as public static final constants.
 */
package com.dalnetix.allsharebicycle.network;

/**
 * 网络请求的模块名
 */
public class Module {

    public static final String USER= "user";

    public static final String APP = "app";

    public static final String TASK = "task";

    public static final String SMS = "sms";
    public static final String FEEDBACK = "feedback";
}
