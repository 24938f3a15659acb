/*
 * Declares recharge operations: fetching discounts for a phone number, building the payment-method
 * list, and submitting a recharge.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

/**
 * @Description 充值接口类
 */
public interface RechargeApi {

    void loadDiscounts(String phoneNo, RechargeDiscountCallback callback);

    void loadPayBeans(RechargeDiscountCallback callback);

    void recharge(String phoneNo, double rechargeMoney, double giveMoney, int payId, String ip, RechargeDiscountCallback callback);
}
