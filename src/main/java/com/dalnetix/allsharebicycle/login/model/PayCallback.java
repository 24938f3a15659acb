/*
 * Receives the pay model's results: user info together with the locally built payment option list,
 * and the recharge response after a deposit. PayModelImpl calls onError only for user-info
 * failures; deposit failures go to its inherited handler.
 */
package com.dalnetix.allsharebicycle.login.model;

import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.RechargeResponse;

import java.util.List;

public interface PayCallback {
    /**
     * 获取用户信息
     * @param payBeans
     * @param loginResponse
     */
    void onUserInfo(List<PayBeans> payBeans, LoginResponse loginResponse);

    /**
     * 提交充值数据
     * @param rechargeResponse
     */
    void onRecharge(RechargeResponse rechargeResponse);

    /**
     * 请求错误
     * @param errorResponse
     */
    void onError(ErrorResponse errorResponse);
}
