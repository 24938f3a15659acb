/*
 * Loads discount tiers and pay channels into the view, then sends a recharge for the selected tier
 * and channel and starts WeChat or Alipay payment with the server's response. The two loads are
 * independent and return through onDiscountsLoaded and onPayBeansLoaded. submitRecharge saves the
 * channel and amount in fields before calling the model, because onRechargeSuccess arrives later
 * and startPayment reads them from there.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;
import com.dalnetix.allsharebicycle.pay.PayCallback;
import com.dalnetix.allsharebicycle.pay.PayManager;
import com.dalnetix.allsharebicycle.pay.wxpay.WxPayHelper;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.DiscountPayView;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeApi;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeApiImpl;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeDiscountCallback;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.List;

public class RechargeDiscountPresenter implements RechargeDiscountCallback,RechargeDiscountView {
    private DiscountPayView view;
    private RechargeApi model;
    private Context context;
    /**
     * The activity that WeChat and Alipay payment are launched from.
     */
    private AppCompatActivity activity;
    /**
     * selectedPay holds the pay channel (1-based, 0 for none) and selectedMoney holds the
     * recharge amount. Both are kept for the response that arrives later.
     */
    private int selectedPay =0;
    private double selectedMoney =0.0;
    public RechargeDiscountPresenter(Context context,DiscountPayView view, AppCompatActivity activity) {
        this.context=context;
        this.view=view;
        model=new RechargeApiImpl();
        this.activity=activity;
    }

    @Override
    public void loadDiscounts(String phoneNo) {
        model.loadDiscounts(phoneNo,this);
    }

    @Override
    public void loadPayBeans() {
        model.loadPayBeans(this);
    }
    /**
     * Channel 2 goes to WeChat and 1 to Alipay; other values do nothing. The Alipay amount is
     * selectedMoney as a string, e.g. 50.0 becomes "50.0".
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
            PayManager.pay(activity,payResponse.getAliPrePayResult(), "充值","充值", String.valueOf(selectedMoney),
                    payResponse.getOutTradeNo(),payResponse.getCallbackUrl(),new PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            ToastUtil.getInstance().showToast("支付成功！");
                            view.onPaySuccess();
                        }

                        @Override
                        public void onPayResult(String msg) {
                            // A result that is not a success only shows its message as a toast.
                            ToastUtil.getInstance().showToast(msg);
                        }
                    });}
    }
    @Override
    public void submitRecharge(List<GetRechargeDiscountResponse> discountResponses, List<PayBeans> payBeans) {
        // Both stay 0 when no tier is selected.
        double rechargeMoney=0;
        double giveMoney=0;
        if (discountResponses!=null)
        {
            for (int i=0;i<discountResponses.size();i++){
                // If several tiers are selected, the last one overwrites the earlier values.
                if (discountResponses.get(i).isSelect())
                {
                    rechargeMoney=discountResponses.get(i).getRechargeMoney();
                    giveMoney=discountResponses.get(i).getGiveMoney();
                }
            }
        }else
        {
            // A null list shows a toast, and no recharge request is sent.
            ToastUtil.getInstance().showToast("充值失败");
            return;
        }
        // Position i maps to channel i+1, so 0 means no channel selected; e.g. a selection at
        // position 1 gives 2.
        int payId=0;
        if (payBeans!=null)
        {
            for (int i=0;i<payBeans.size();i++)
            {
                if (payBeans.get(i).isSelect()) {
                    payId=i+1;
                }
            }
        }else
        {
            // A null pay list stops here as well, and selectedPay and selectedMoney keep their
            // earlier values.
            ToastUtil.getInstance().showToast("充值失败");
            return;
        }
        // The fields are set only after both lists pass their checks, just before the request, so
        // onRechargeSuccess sees the values of this submit.
        selectedPay =payId;
        selectedMoney=rechargeMoney;
        // Sends the amount, the bonus, the channel and the host IP, and the response returns to
        // onRechargeSuccess.
        model.recharge(Utils.getCurrentPloiceNo(context),rechargeMoney,giveMoney,payId,Utils.getHostIP(),this);
    }
    @Override
    public void onPayBeansLoaded(List<PayBeans> payBeans) {
        view.showPayList(payBeans);
    }

    @Override
    public void onDiscountsLoaded(List<GetRechargeDiscountResponse> rechargeDiscountResponseList) {
        view.showDiscounts(rechargeDiscountResponseList);
    }

    @Override
    public void onRechargeSuccess(RechargeResponse payResponse) {
        // The channel comes from the last submitRecharge.
        startPayment(payResponse, selectedPay);
    }

    @Override
    public void onError(ErrorResponse error) {

    }
}
