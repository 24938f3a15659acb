/*
 * Presenter actions for a pay list: load options, then submit the selected one.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import com.dalnetix.allsharebicycle.beans.PayBeans;

import java.util.List;

public interface PayListView {
    void loadPayOptions();
    void submitSelectedPay(List<PayBeans> payBeans);
}
