/*
 * Callbacks a discount payment screen receives: the pay-option list, the recharge discounts, and
 * notice of a finished payment.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.contract;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;

import java.util.List;

public interface DiscountPayView {
    void showPayList(List<PayBeans> payBeans);

    void showDiscounts(List<GetRechargeDiscountResponse> discounts);

    void onPaySuccess();
}
