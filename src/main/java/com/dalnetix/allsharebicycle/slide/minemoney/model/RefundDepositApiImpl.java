/*
 * Requests a deposit refund for a phone number through a USER-module post. A successful result is
 * mapped to a UserRefundDepositResponse and passed to the RefundDepositCallback; a failed one is
 * routed to the inherited handleErrorJson with the raw error payload.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.UserRefundDepositRequest;
import com.dalnetix.allsharebicycle.network.response.UserRefundDepositResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

public class RefundDepositApiImpl extends ErrorHandler implements RefundDepositApi {

    @Override
    public void refundDeposit(String phoneNo, final RefundDepositCallback callback) {
        UserRefundDepositRequest request = new UserRefundDepositRequest();
        UserRefundDepositRequest.UserRefundDeposit parms = new UserRefundDepositRequest.UserRefundDeposit();
        parms.setPhoneNo(phoneNo);
        // The endpoint constant doubles as the method name and the post URL, as in the other
        // request builders.
        request.setMethod(Url.REFUND_DEPOSIT);
        request.setModule(Module.USER);
        request.setParms(parms);
        OkHttpUtils.getInstance().post(Url.REFUND_DEPOSIT, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    UserRefundDepositResponse refundResponse = JsonUtil.getObj(response.getResult(), UserRefundDepositResponse.class);
                    callback.onRefundDeposit(refundResponse);
                } else {
                    handleErrorJson(response.getError());
                }
            }
        });
    }
}
