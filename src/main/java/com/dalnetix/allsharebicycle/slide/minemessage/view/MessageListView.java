package com.dalnetix.allsharebicycle.slide.minemessage.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

import java.util.List;

/**
 * The presenter calls these three only with a non-empty list, save showMoreMessages after an
 * empty load more.
 */
public interface MessageListView extends BaseView{
     void showMessages(List<GetMessageListResponse> list);
     void showMoreMessages(List<GetMessageListResponse> list);
     void showRefreshedMessages(List<GetMessageListResponse> list);
}
