/*
 * Loads user info and submits deposits for the pay screen, posting request envelopes through
 * OkHttpUtils and unpacking each BaseResponse. getUserInfo builds a two-entry payment option list
 * locally, with the first entry selected, and delivers it to onUserInfo together with the parsed
 * user info. payDeposit hands a parsed RechargeResponse to onRecharge. Failures take two routes
 * through the inherited ErrorHandler members: user-info errors go to handleErrorJson and then
 * onError, while deposit errors are sent as a message on the inherited handler and never reach the
 * PayCallback.
 */
package com.dalnetix.allsharebicycle.login.model;

import android.os.Message;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetUserInfoRequest;
import com.dalnetix.allsharebicycle.network.request.UserPayDepositRequest;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PayModelImpl extends ErrorHandler implements PayModel{
    /**
     * payNames and payIcons are parallel arrays: index i pairs a title with an icon, and the loop
     * indexes payIcons by payNames.length, so both arrays need the same length. PayPresenterImpl
     * turns index i into payId i + 1, so the first entry is 1 and the second is 2.
     */
    private final String[] payNames = new String[]{"支付宝", "微信"};
    private final int[] payIcons = new int[]{R.mipmap.money_ali_pay, R.mipmap.money_weichat_pay};
    @Override
    public void getUserInfo(String phoneNo,final PayCallback callback) {
        // A fresh list is built on every call and captured by the listener, so each load resets
        // the selection to the first entry.
        final List<PayBeans> payList = new ArrayList<>();
        for (int i = 0; i < payNames.length; i++) {
            PayBeans payBeans = new PayBeans();
            payBeans.setImgSrc(payIcons[i]);
            payBeans.setTitle(payNames[i]);
            if (i == 0) {
                payBeans.setSelect(true);
            } else {
                payBeans.setSelect(false);
            }
            payList.add(payBeans);
        }
        GetUserInfoRequest request = new GetUserInfoRequest();
        GetUserInfoRequest.GetUserInfo getUserInfo = new GetUserInfoRequest.GetUserInfo();
        getUserInfo.setPhoneNo(phoneNo);
        request.setMethod(Url.GET_USERINFO);
        request.setModule(Module.USER);
        request.setParms(getUserInfo);
        OkHttpUtils.getInstance().post(Url.GET_USERINFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    LoginResponse loginResponse = JsonUtil.getObj(baseResponse.getResult(), LoginResponse.class);
                    callback.onUserInfo(payList, loginResponse);
                } else {
                    // handleErrorJson only queues the base-class toast or redirect; the parsed
                    // error reaches the callback before that message is handled.
                    handleErrorJson(baseResponse.getError());
                    // The same raw error string is parsed again here for the callback.
                    ErrorResponse errorResponse = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    callback.onError(errorResponse);
                }
            }
        });
    }

    @Override
    public void payDeposit(String phoneNo, int payID, String ip, final PayCallback callback) {
        UserPayDepositRequest depositRequest = new UserPayDepositRequest();
        UserPayDepositRequest.UserPayDeposit userPayDeposit = new UserPayDepositRequest.UserPayDeposit();
        userPayDeposit.setIp(ip);
        userPayDeposit.setPayId(payID);
        userPayDeposit.setPhoneNo(phoneNo);
        depositRequest.setMethod(Url.USER_PAYDEPOSIT);
        depositRequest.setModule(Module.USER);
        depositRequest.setParms(userPayDeposit);
        OkHttpUtils.getInstance().post(Url.USER_PAYDEPOSIT, depositRequest, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    RechargeResponse rechargeResponse = JsonUtil.getObj(baseResponse.getResult(), RechargeResponse.class);
                    callback.onRecharge(rechargeResponse);
                } else {
                    ErrorResponse errorResponse = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    // The message carries the inherited messageWhat code with the parsed error as
                    // obj; PayPresenterImpl.onError, and so its retry view, is never reached from
                    // this path.
                    Message msg = new Message();
                    msg.what = messageWhat;
                    msg.obj = errorResponse;
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
