package com.dalnetix.allsharebicycle.slide.minemoney.contract;

import com.dalnetix.allsharebicycle.base.BaseView;

/**
 * Screen contract for recharging: adds toolbar setup and data loading on top of BaseView.
 */
public interface RechargeView extends BaseView {
    void initToolbarListeners();

    void initData();
}
