/*
 * Contract for the two login requests; each reports its outcome through the supplied LoginCallback
 * rather than a return value.
 */
package com.dalnetix.allsharebicycle.login.model;

public interface LoginModel {
    /**
     * 登陆
     *
     * @param callback
     */
    void login(String phoneNo, String validcode, LoginCallback callback);

    /**
     * 获取验证码
     *
     * @param phoneNo
     */
    void getValidCode(String phoneNo, LoginCallback callback);
}
