/*
 * Phone login screen actions: submit phone and SMS code, request a code, and register the
 * logged-in user for push.
 */
package com.dalnetix.allsharebicycle.login.presenter;

import com.dalnetix.allsharebicycle.network.response.LoginResponse;

public interface LoginPresenter {


    /**
     * 登陆
     */
    void login();

    /**
     * 获取验证码
     *
     * @param phoneNo
     */
    void getValidCode(String phoneNo);

    /**
     * 推送注册
     *
     * @param loginResponse
     */
    void registerPush(LoginResponse loginResponse);
}
