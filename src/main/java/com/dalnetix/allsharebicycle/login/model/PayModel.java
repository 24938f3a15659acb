package com.dalnetix.allsharebicycle.login.model;

/**
 * Implementations report results through the given callback rather than returning them.
 */
public interface PayModel {
    /**
     * 获取用户信息
     *
     * @param phoneNo
     * @param callback
     */
    void getUserInfo(String phoneNo, PayCallback callback);

    /**
     * 提交充值数据
     *
     * @param phoneNo
     * @param payID
     * @param ip
     * @param callback
     */
    void payDeposit(String phoneNo, int payID, String ip, PayCallback callback);
}
