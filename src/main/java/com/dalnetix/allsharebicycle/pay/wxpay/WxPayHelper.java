/*
 * Builds a PayReq from a prepay result and sends it through an IWXAPI. getInstance constructs a
 * new helper on each call and stores it in the static instance field, so the field refers to the
 * most recent helper. Call pay afterwards to send the request.
 */
package com.dalnetix.allsharebicycle.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;

public class WxPayHelper {

    private Activity activity = null;
    private IWXAPI api = null;
    private PayReq request = null;
    private RechargeResponse.WxPrePayResultBean resultBean = null;

    public static WxPayHelper instance = null;

    private WxPayHelper(Activity activity, RechargeResponse.WxPrePayResultBean resultBean) {

        this.activity = activity;
        this.resultBean = resultBean;
        // The API is created with the activity as its context.
        this.api = WXAPIFactory.createWXAPI(this.activity, resultBean.getSign(), false);
        this.api.registerApp("");
        this.request = new PayReq();
    }

    public static WxPayHelper getInstance(Activity activity, RechargeResponse.WxPrePayResultBean resultBean){
        instance = new WxPayHelper(activity, resultBean);
        return instance;
    }

    public void pay(){
        sendPayRequest();
    }

    private void sendPayRequest() {
        request.openId = "";
        request.appId = "";
        // partnerId, prepayId, nonceStr, timeStamp and sign come straight from the prepay bean;
        // packageValue is the fixed string Sign=WXPay.
        request.partnerId = resultBean.getPartnerid();
        request.prepayId = resultBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = resultBean.getNoncestr();
        request.timeStamp = resultBean.getTimestamp();
        request.sign = resultBean.getSign();

        api.registerApp("");
        api.sendReq(request);
    }

}
