/*
 * Loads one page of messages for a phone number and reports the result through the given callback.
 */
package com.dalnetix.allsharebicycle.slide.minemessage.model;

public interface MessageListDataSource {
    void loadMessages(String phoneNo,int pageIndex,int pageSize,MessageListCallback callback);
}
