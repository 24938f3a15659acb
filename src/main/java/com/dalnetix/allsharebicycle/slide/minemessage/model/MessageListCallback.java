/*
 * Receives the result of a message-list load: the parsed messages on success, or the parsed server
 * error on failure.
 */
package com.dalnetix.allsharebicycle.slide.minemessage.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

import java.util.List;

public interface MessageListCallback {
    void onLoadSuccess(List<GetMessageListResponse> list);
    void onLoadError(ErrorResponse errorResponse);
}
