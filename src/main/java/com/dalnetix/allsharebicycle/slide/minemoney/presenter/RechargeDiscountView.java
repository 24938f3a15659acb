package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;

import java.util.List;

/**
 * loadDiscounts(cityNo) fetches the discount tiers. The overload with no arguments fetches the pay
 * options instead.
 */
public interface RechargeDiscountView {
    void loadDiscounts(String cityNo);

    void loadDiscounts();

    void onDiscountsLoaded(List<GetRechargeDiscountResponse> rechargeDiscountResponseList,List<PayBeans> payBeans);
}
