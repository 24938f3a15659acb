/*
 * Builds the local list of payment methods and sends deposit-payment requests to the server,
 * reporting outcomes through the caller's PayCallback. loadPayBeans answers synchronously from two
 * parallel arrays, while pay posts a USER-module request and answers later from the HTTP listener.
 * On failure, the parsed error goes both to the handler inherited from ErrorHandler, as a message,
 * and to the callback.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import android.os.Message;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.UserPayDepositRequest;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PayApiImpl extends ErrorHandler implements PayApi {

    @Override
    public void loadPayBeans(PayCallback callback) {
        // Each bean pairs payTitles[i] with payIcons[i], so the two arrays must stay the same
        // length; with the current two entries the list holds two beans, the first selected and
        // the second not.
        List<PayBeans> payBeansList = new ArrayList<>();
        for (int i = 0; i < payTitles.length; i++) {
            PayBeans payBeans = new PayBeans();
            payBeans.setTitle(payTitles[i]);
            payBeans.setImgSrc(payIcons[i]);
            if (i == 0) {
                payBeans.setSelect(true);
            } else {
                payBeans.setSelect(false);
            }
            payBeansList.add(payBeans);
        }
        callback.onPayBeansLoaded(payBeansList);
    }

    @Override
    public void pay(String phoneNo, int payId, String ip, final PayCallback callback) {
        UserPayDepositRequest request = new UserPayDepositRequest();
        UserPayDepositRequest.UserPayDeposit parms = new UserPayDepositRequest.UserPayDeposit();
        parms.setIp(ip);
        parms.setPayId(payId);
        parms.setPhoneNo(phoneNo);
        // The endpoint constant serves both as the request's method name and as the post target.
        request.setMethod(Url.USER_PAYDEPOSIT);
        request.setModule(Module.USER);
        request.setParms(parms);
        OkHttpUtils.getInstance().post(Url.USER_PAYDEPOSIT, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    RechargeResponse rechargeResponse = JsonUtil.getObj(response.getResult(), RechargeResponse.class);
                    callback.onRechargeSuccess(rechargeResponse);

                } else {
                    // The error payload is parsed once, and the same object goes to the handler
                    // message and then to onError.
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    Message message = new Message();
                    message.what = messageWhat;
                    message.obj = errorResponse;
                    handler.sendMessage(message);
                    callback.onError(errorResponse);
                }
            }
        });
    }

    private final String[] payTitles = {"支付宝", "微信"};
    private final int[] payIcons = {R.mipmap.money_ali_pay, R.mipmap.money_weichat_pay};
}
