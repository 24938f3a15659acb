/*
 * Sends the ID card update to the server and reports the outcome through an IdCardCallback. It
 * wraps the phone number, real name and ID number in an UpdateIdCardRequest for the USER module
 * and posts it with OkHttpUtils. The listener then either parses the result JSON into an
 * UpdateIdCardResponse or turns the error JSON into an ErrorResponse with the helper inherited
 * from ErrorHandler.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.UpdateIdCardRequest;
import com.dalnetix.allsharebicycle.network.response.UpdateIdCardResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

public class IdCardApiImpl extends ErrorHandler implements IdCardApi {


    @Override
    public void updateIdCard(String phoneNo, String realname, String idcard, final IdCardCallback callback) {

        UpdateIdCardRequest request = new UpdateIdCardRequest();
        UpdateIdCardRequest.UpdateIdCard parms = new UpdateIdCardRequest.UpdateIdCard();
        parms.setPhoneNo(phoneNo);
        parms.setIdCard(idcard);
        parms.setRealName(realname);
        request.setParms(parms);
        request.setModule(Module.USER);
        // Url.UPDATE_IDCARD serves both as the method name inside the request body and as the
        // endpoint passed to post below.
        request.setMethod(Url.UPDATE_IDCARD);

        OkHttpUtils.getInstance().post(Url.UPDATE_IDCARD, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                // Exactly one of the two callback methods runs for each response that reaches this
                // listener.
                if (baseResponse.isSuccess()) {
                    UpdateIdCardResponse response = JsonUtil.getObj(baseResponse.getResult(), UpdateIdCardResponse.class);
                    callback.onIdCardUpdated(response);
                } else {
                    // The error path hands the callback the ErrorResponse built from the raw error
                    // JSON.
                    callback.onError(handleErrorJson(baseResponse.getError()));
                }
            }
        });
    }
}
