/*
 * Receives the outcomes of PayApi: the built payment-method list, a successful deposit result, or
 * a parsed server error.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;

import java.util.List;

public interface PayCallback {
    void onRechargeSuccess(RechargeResponse response);

    void onError(ErrorResponse response);

    void onPayBeansLoaded(List<PayBeans> payBeans);
}
