/*
 * Implements recharging against the server. loadDiscounts and recharge each post a request built
 * from the caller's arguments and answer through the RechargeDiscountCallback once the HTTP
 * listener fires, while loadPayBeans answers synchronously from local arrays. Successful responses
 * have their result JSON mapped, to a list for discounts and to a single RechargeResponse for a
 * recharge. Error paths also use state inherited from ErrorHandler: the handler and messageWhat,
 * or handleErrorJson.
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
import com.dalnetix.allsharebicycle.network.request.GetRechargeDiscountRequest;
import com.dalnetix.allsharebicycle.network.request.RechargeRequest;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeApiImpl extends ErrorHandler implements RechargeApi {

    @Override
    public void loadDiscounts(String phoneNo, final RechargeDiscountCallback callback) {
        GetRechargeDiscountRequest request = new GetRechargeDiscountRequest();
        GetRechargeDiscountRequest.GetRechargeDiscount discount = new GetRechargeDiscountRequest.GetRechargeDiscount();
        discount.setPhoneNo(phoneNo);
        // Discount lookup goes to the APP module, unlike recharge, which uses USER.
        request.setModule(Module.APP);
        request.setParms(discount);
        request.setMethod(Url.GET_RECHARGE_DISCOUNT);
        OkHttpUtils.getInstance().post(Url.GET_RECHARGE_DISCOUNT, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    // The result JSON is mapped to a list, one GetRechargeDiscountResponse per
                    // element.
                    List<GetRechargeDiscountResponse> list = JsonUtil.getListObj(response.getResult(), GetRechargeDiscountResponse.class);
                    callback.onDiscountsLoaded(list);
                } else {
                    ErrorResponse errorResponse = new ErrorResponse();
                    handleErrorJson(response.getError());
                    callback.onError(errorResponse);
                }
            }
        });
    }

    @Override
    public void loadPayBeans(RechargeDiscountCallback callback) {
        // Same construction as in PayApiImpl: titles and icons are paired by index, so the arrays
        // must match in length, and only the first bean, at index 0, starts selected.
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
    public void recharge(String phoneNo, double rechargeMoney, double giveMoney, int payId, String ip, final RechargeDiscountCallback callback) {
        RechargeRequest request = new RechargeRequest();
        RechargeRequest.Recharge parms = new RechargeRequest.Recharge();
        parms.setPhoneNo(phoneNo);
        parms.setGiveMoney(giveMoney);
        parms.setPayId(payId);
        parms.setIp(ip);
        parms.setRechargeMoney(rechargeMoney);
        request.setMethod(Url.RECHARGE);
        request.setModule(Module.USER);
        request.setParms(parms);
        // The listener is the only place the callbacks fire, so recharge returns before any result
        // is known.
        OkHttpUtils.getInstance().post(Url.RECHARGE, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    RechargeResponse rechargeResponse = JsonUtil.getObj(response.getResult(), RechargeResponse.class);
                    callback.onRechargeSuccess(rechargeResponse);
                } else {
                    // Here onError runs before the handler message is sent, the reverse of
                    // PayApiImpl and RechargeRecordApiImpl; both receive the same parsed
                    // ErrorResponse.
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    callback.onError(errorResponse);
                    Message message = new Message();
                    message.obj = errorResponse;
                    message.what = messageWhat;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Parallel arrays read by loadPayBeans; index i of payTitles names the method whose icon is
     * payIcons[i].
     */
    private final String[] payTitles = {"支付宝", "微信"};
    private final int[] payIcons = {R.mipmap.money_ali_pay, R.mipmap.money_weichat_pay};
    private final int[] rechargeAmounts = {100, 50, 20, 10, 5};

}
