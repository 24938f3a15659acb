package com.dalnetix.allsharebicycle.slide.minemoney.contract;

import com.dalnetix.allsharebicycle.base.BaseView;

/**
 * Wallet screen contract: adds the deposit state refresh and the deposit dialog to BaseView.
 */
public interface RechargeView extends BaseView {
    void refreshDepositState();

    void showDepositDialog();
}
