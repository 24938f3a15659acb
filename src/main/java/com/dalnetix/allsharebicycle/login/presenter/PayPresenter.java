/*
 * Pay screen actions: load user info for a phone number, and submit a deposit for the selected
 * payment option.
 */
package com.dalnetix.allsharebicycle.login.presenter;

import com.dalnetix.allsharebicycle.beans.PayBeans;

import java.util.List;

public interface PayPresenter {
    /**
     * 获取用户信息
     *
     * @param phoneNo
     */
    void loadUserInfo(String phoneNo);

    /**
     * 充值
     *
     * @param phoneNo
     */
    void pay(String phoneNo, List<PayBeans> payBeans);
}
