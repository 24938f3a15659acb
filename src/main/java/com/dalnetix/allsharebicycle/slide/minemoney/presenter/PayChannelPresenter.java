/*
 * Loads the pay channels into the view, sends a pay request for the one the user picked, and
 * passes the server's prepay response to the WeChat or Alipay helper. loadPayOptions shows loading
 * and asks PayApi for the options, which come back through onPayBeansLoaded. submitSelectedPay
 * stores the chosen channel in selectedPay before calling the model, because onRechargeSuccess
 * arrives later and reads it to choose the path in startPayment. An error shows a retry button.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalnetix.allsharebicycle.beans.EventUserinfo;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.pay.PayCallback;
import com.dalnetix.allsharebicycle.pay.PayManager;
import com.dalnetix.allsharebicycle.pay.wxpay.WxPayHelper;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.PayBeansView;
import com.dalnetix.allsharebicycle.slide.minemoney.model.PayApi;
import com.dalnetix.allsharebicycle.slide.minemoney.model.PayApiImpl;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.List;

import de.greenrobot.event.EventBus;

public class PayChannelPresenter implements com.dalnetix.allsharebicycle.slide.minemoney.model.PayCallback,PayListView{
    private PayBeansView view;
    private Context context;
    private PayApi model;
    /**
     * Holds the 1-based channel from the last submitSelectedPay, or 0 when nothing was selected;
     * onRechargeSuccess reads it when the response arrives.
     */
    private int selectedPay;
    private AppCompatActivity activity;
    /**
     * Supplies the deposit fee that is sent as the Alipay amount.
     */
    private LoginResponse loginInfo;
    public PayChannelPresenter(Context context,PayBeansView view, AppCompatActivity activity, LoginResponse loginInfo) {
        this.context=context;
        this.view=view;
        this.activity=activity;
        this.loginInfo=loginInfo;
        model=new PayApiImpl();
    }

    @Override
    public void loadPayOptions() {
        view.showLoading();
        model.loadPayBeans(this);
    }

    @Override
    public void submitSelectedPay(List<PayBeans> payBeans) {
        // Position i maps to channel i+1, so 0 means none selected; if several are selected the
        // last one wins, e.g. selections at positions 0 and 2 give 3.
        int select=0;
        for (int i=0;i<payBeans.size();i++)
        {
            if (payBeans.get(i).isSelect()) {
                select=i+1;
            }
        }
        selectedPay=select;
        // The result returns to this presenter through onRechargeSuccess or onError.
        model.pay(Utils.getCurrentPloiceNo(context),select, Utils.getHostIP(),this);
    }

    @Override
    public void onPayBeansLoaded(List<PayBeans> payBeans) {
        view.showContent();
        view.showPayBeans(payBeans);
    }
    /**
     * Channel 2 goes to WeChat and 1 to Alipay; any other value does nothing. The WeChat branch
     * launches only when the response is non-null.
     */
    public void startPayment(RechargeResponse payResponse, int select)
    {
        if (select == 2) {                //wx pay WxPrePayResult
            ToastUtil.getInstance().showToast(" 正在跳转微信支付");
            if (payResponse!=null)
            {
                // Saves "2" under "Pay_away" in shared preferences before WxPayHelper takes over.
                SharedPreferenceUtil.setSharedStringData(context, "Pay_away", "2");
                WxPayHelper.getInstance(activity, payResponse.getWxPrePayResult()).pay();
            }
        } else if (select == 1) {        //ali pay
            ToastUtil.getInstance().showToast("正在跳转支付宝支付");
            // The amount is loginInfo's deposit fee turned into a string, while the trade number
            // and callback URL come from the recharge response.
            PayManager.pay(activity,payResponse.getAliPrePayResult(), "充值","充值", String.valueOf(loginInfo.getDepositFee()),
                    payResponse.getOutTradeNo(),payResponse.getCallbackUrl(),new PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            // On success, EventUserinfo(true) is posted on the default EventBus
                            // for other subscribers, and then this view closes.
                            EventBus.getDefault().post(new EventUserinfo(true));
                            ToastUtil.getInstance().showToast("支付成功！");
                            view.onPaySuccess();
                        }

                        @Override
                        public void onPayResult(String msg) {
                            // A result that is not a success only shows its message, and the view
                            // stays open.
                            ToastUtil.getInstance().showToast(msg);
                        }
                    });
        }
    }
    @Override
    public void onRechargeSuccess(RechargeResponse payResponse) {
        // Uses the channel saved by submitSelectedPay, so the choice made at submit time decides
        // the payment path.
        startPayment(payResponse,selectedPay);
    }

    @Override
    public void onError(ErrorResponse error) {
        // After an error, the retry reloads the pay options, not the payment
        // itself.
        view.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayOptions();
            }
        });
    }
}
