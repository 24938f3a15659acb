package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;

import java.util.List;

/**
 * loadDiscounts(phoneNo) fetches the discount tiers and loadPayBeans the pay options; submitRecharge
 * sends a recharge for the selected tier and pay option.
 */
public interface RechargeDiscountView {
    void loadDiscounts(String phoneNo);

    void loadPayBeans();

    void submitRecharge(List<GetRechargeDiscountResponse> rechargeDiscountResponseList,List<PayBeans> payBeans);
}
