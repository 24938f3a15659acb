package com.dalnetix.allsharebicycle.slide.minemessage.presenter;

import android.support.v7.app.AppCompatActivity;

import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

public interface MessageListPresenter {
    /**
     * messageType picks how a non-empty result is shown: 1 replaces the list, 2 appends to it, 3
     * shows unread messages.
     */
    void requestMessages(String phoneNo,int pageIndex,int pageSize,int messageType);
    void openDetail(GetMessageListResponse messageList,int position,AppCompatActivity context);

}
