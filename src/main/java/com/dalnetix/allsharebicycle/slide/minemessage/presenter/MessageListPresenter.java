package com.dalnetix.allsharebicycle.slide.minemessage.presenter;

import android.support.v7.app.AppCompatActivity;

import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

public interface MessageListPresenter {
    /**
     * loadType picks how a non-empty result is shown: 1 shows the first page, 2 replaces the list
     * after a pull-down, 3 appends the next page.
     */
    void requestMessages(String phoneNo,int pageIndex,int pageSize,int loadType);
    void openDetail(GetMessageListResponse message,int position,AppCompatActivity activity);

}
