/*
 * Drives the deposit screen through PayModelImpl, acting as its PayCallback. loadUserInfo leads to
 * onUserInfo, which caches the user info. pay derives a payId from the selected option, remembers
 * it and submits the deposit. onRecharge then passes the response and that remembered id to
 * handleRecharge, which starts the WeChat or Alipay flow. The calls need this order: the Alipay
 * branch reads the deposit fee from the cached user info, so a successful load must come before
 * pay.
 */
package com.dalnetix.allsharebicycle.login.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalnetix.allsharebicycle.beans.EventUserinfo;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.login.contract.LoginView;
import com.dalnetix.allsharebicycle.login.model.PayCallback;
import com.dalnetix.allsharebicycle.login.model.PayModel;
import com.dalnetix.allsharebicycle.login.model.PayModelImpl;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.pay.PayManager;
import com.dalnetix.allsharebicycle.pay.wxpay.WxPayHelper;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PayPresenterImpl implements PayCallback, PayPresenter {
    private PayModel payModel;
    private Context context;
    private AppCompatActivity activity;
    private int selectedPayId;
    private LoginView payView;
    private LoginResponse loginResponse;

    public PayPresenterImpl(Context context, AppCompatActivity activity, LoginView payView) {
        this.context = context;
        this.payView = payView;
        this.activity = activity;
        payModel = new PayModelImpl();
    }

    @Override
    public void loadUserInfo(String phoneNo) {
        payModel.getUserInfo(phoneNo, this);
    }

    @Override
    public void pay(String phoneNo, List<PayBeans> payBeans) {
        // payId is one more than the index of the last selected entry, or 0 if none is selected.
        // With the second of two entries selected, j = 1 gives payId 2. A payId of 0 matches
        // neither branch in handleRecharge.
        int payId = 0;
        for (int j = 0; j < payBeans.size(); j++) {
            if (payBeans.get(j).isSelect()) {
                payId=j+1;
            }
        }
        // Kept in a field because onRecharge receives only the response and still needs the chosen
        // way; a later pay call overwrites it.
        selectedPayId = payId;
        payModel.payDeposit(phoneNo, payId, Utils.getHostIP(), this);
    }

    public void handleRecharge(RechargeResponse response, int payWay) {
        if (payWay == 2) { //微信支付
            ToastUtil.getInstance().showToast(" 正在跳转微信支付");
            // With a null response only the toast appears; otherwise Pay_away is saved as 2 before
            // the WeChat helper starts.
            if (response != null) {
                SharedPreferenceUtil.setSharedStringData(context, "Pay_away", "2");
                WxPayHelper
                        .getInstance(activity, response.getWxPrePayResult()).pay();
            }
            // 支付宝支付
        } else if (payWay == 1) {
            ToastUtil.getInstance().showToast("正在跳转支付宝支付");
            // This branch uses the response and the cached loginResponse without null checks, so
            // it expects both to be present; the amount passed is the deposit fee as a string.
            PayManager.pay(activity, response.getAliPrePayResult(), "示例骑行", "充押金",
                    String.valueOf(loginResponse.getDepositFee()), response.getOutTradeNo(),
                    response.getCallbackUrl(), new com.dalnetix.allsharebicycle.pay.PayCallback() {
                        @Override
                        public void onPaySuccess() {

                            EventBus.getDefault().post(new EventUserinfo(true));
                            ToastUtil.getInstance().showToast("支付成功！");
                            payView.onPaySuccess();
                        }

                        @Override
                        public void onPayResult(String result) {
                            ToastUtil.getInstance().showToast(result);
                        }
                    });
        }
    }

    @Override
    public void onUserInfo(List<PayBeans> payBeans, LoginResponse loginResponse) {
        // A null user-info response shows the empty view and leaves any earlier cached response in
        // place.
        if (loginResponse != null) {
            this.loginResponse = loginResponse;
            payView.onUserInfoLoaded(payBeans, loginResponse);
        } else {
            payView.showEmpty();
        }
    }

    @Override
    public void onRecharge(RechargeResponse rechargeResponse) {
        handleRecharge(rechargeResponse, selectedPayId);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // No message is shown here. Instead, the view shows a retry that
        // reloads user info for the stored number.
        payView.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayModelImpl calls onError only for user-info failures, so retrying the load
                // fits every error this method receives.
                loadUserInfo(Utils.getCurrentPloiceNo(context));
            }
        });
    }
}
