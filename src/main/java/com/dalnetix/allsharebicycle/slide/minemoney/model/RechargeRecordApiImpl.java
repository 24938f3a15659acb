/*
 * Fetches one page of a user's recharge history from the server and delivers it through a
 * RechargeRecordCallback. The caller's phone number, page size and page index are packed into a
 * USER-module request, and the listener maps a successful result to a list of records. On failure
 * the parsed error is posted to the handler inherited from ErrorHandler and then passed to the
 * callback.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import android.os.Message;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetRechargeRecordRequest;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.List;

public class RechargeRecordApiImpl extends ErrorHandler implements RechargeRecordApi {

    @Override
    public void getRechargeRecords(String phoneNo, int pageSize, int pageIndex, final RechargeRecordCallback callback) {
        GetRechargeRecordRequest request = new GetRechargeRecordRequest();
        GetRechargeRecordRequest.GetRechargeRecord record = new GetRechargeRecordRequest.GetRechargeRecord();
        record.setPageIndex(pageIndex);
        record.setPageSize(pageSize);
        record.setPhoneNo(phoneNo);
        request.setParms(record);
        request.setModule(Module.USER);
        request.setMethod(Url.GET_RECHARGE_RECORD);
        OkHttpUtils.getInstance().post(Url.GET_RECHARGE_RECORD, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    List<GetRechargeRecordResponse> recordResponses = JsonUtil.getListObj(response.getResult(), GetRechargeRecordResponse.class);
                    callback.onRechargeRecordsLoaded(recordResponses);
                } else {
                    // The handler message goes out before onError, and both carry the same
                    // ErrorResponse object.
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    Message message = new Message();
                    message.obj = errorResponse;
                    message.what = messageWhat;
                    handler.sendMessage(message);
                    callback.onError(errorResponse);
                }
            }
        });
    }
}
