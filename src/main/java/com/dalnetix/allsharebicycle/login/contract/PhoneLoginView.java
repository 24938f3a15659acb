/*
 * The presenter pulls phone and code through the getters, brackets each request with the dialog
 * show and close calls, and reports either the login response or that the SMS code was requested.
 */
package com.dalnetix.allsharebicycle.login.contract;

import com.dalnetix.allsharebicycle.network.response.LoginResponse;

/**
 * 手机号验证码登录页：LoginPresenterImpl 由此读取输入并回报结果
 */
public interface PhoneLoginView {
    String getPhoneNum();

    String getValCode();

    void login(LoginResponse loginResponse);

    void showLoginDialog();

    void closeLoginDialog();

    void onValidCodeRequested();
}
