/*
 * Adds to BaseView a pay-option list callback and a payment-success callback.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.contract;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.beans.PayBeans;

import java.util.List;

public interface PayBeansView extends BaseView {
    void onPaySuccess();

    void showPayBeans(List<PayBeans> payBeans);
}
