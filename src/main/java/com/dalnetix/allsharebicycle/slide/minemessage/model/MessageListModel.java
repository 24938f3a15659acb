/*
 * Builds a paged message-list request for a phone number, posts it through the shared OkHttp
 * helper and reports the reply to the caller's callback. On success the result payload is parsed
 * into a list of message responses. On failure the error payload is parsed into an ErrorResponse
 * and passed on, and then the raw error string is also handed to the inherited error handler.
 */
package com.dalnetix.allsharebicycle.slide.minemessage.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetMessageListRequest;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.List;

public class MessageListModel extends ErrorHandler implements MessageListDataSource {

    @Override
    public void loadMessages(String phoneNo, int pageIndex, int pageSize, final MessageListCallback callback) {
        GetMessageListRequest request =new GetMessageListRequest();
        GetMessageListRequest.GetMessageList messageList =new GetMessageListRequest.GetMessageList();
        messageList.setPhoneNo(phoneNo);
        messageList.setPageIndex(pageIndex);
        messageList.setPageSize(pageSize);
        // The same URL constant serves as the request's method field and as the post target, and
        // the module is fixed to APP.
        request.setMethod(Url.GET_MESSAGE_LIST);
        request.setModule(Module.APP);
        request.setParms(messageList);
        OkHttpUtils.getInstance().post(Url.GET_MESSAGE_LIST,request,BaseResponse.class,new OkHttpUtils.OnOkHttpListener(){
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()){
                    // The result field holds a JSON array that is parsed element by element into
                    // GetMessageListResponse objects.
                    List<GetMessageListResponse> list = JsonUtil.getListObj(response.getResult(),GetMessageListResponse.class);
                    callback.onLoadSuccess(list);
                }else {
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(),ErrorResponse.class);
                    callback.onLoadError(errorResponse);
                    // This runs after the callback, so the presenter reacts to the error before
                    // the inherited handler receives the raw string.
                    handleErrorJson(response.getError());
                }
            }
        });
    }
}
