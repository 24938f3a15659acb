/*
 * Receives every outcome of RechargeApi: the discount list, the payment-method list, a successful
 * recharge result, or an error. One implementation serves all three operations.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;

import java.util.List;

public interface RechargeDiscountCallback {

    void onDiscountsLoaded(List<GetRechargeDiscountResponse> responseList);

    void onError(ErrorResponse errorResponse);

    void onRechargeSuccess(RechargeResponse response);

    void onPayBeansLoaded(List<PayBeans> payBeans);
}
