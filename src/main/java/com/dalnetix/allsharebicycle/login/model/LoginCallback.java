package com.dalnetix.allsharebicycle.login.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetValidCodeResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;

/**
 * LoginModelImpl calls onError only with a non-null ErrorResponse; an unparseable login error comes
 * as the generic network message, while an unparseable code error shows a toast instead.
 */
public interface LoginCallback {
    /**
     * 登陆
     *
     * @param loginResponse
     */
    void onLogin(LoginResponse loginResponse);

    /**
     * 获取验证码
     *
     * @param getValidCodeResponse
     */
    void onValidCode(GetValidCodeResponse getValidCodeResponse);

    /**
     * 网络请求错误
     *
     * @param errorResponse
     */
    void onError(ErrorResponse errorResponse);
}
