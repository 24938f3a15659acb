/*
 * Contract for sending one feedback report, with its outcome delivered to the given listener.
 */
package com.dalnetix.allsharebicycle.mainservice.lock.model;

/**
 * 意见反馈，参数传入，内部决定请求参数
 */
public interface FeedbackSubmitter {

    void submitFeedback(String phoneNo, String bicycleCode, int type, String typeName, String remark, String content, FeedbackListener listener);

}
