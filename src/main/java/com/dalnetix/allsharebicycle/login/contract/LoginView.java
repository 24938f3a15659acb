package com.dalnetix.allsharebicycle.login.contract;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;

import java.util.List;

/**
 * View of the deposit screen (DepositActivity): PayPresenterImpl reports the loaded user info and the paid deposit to it.
 */
public interface LoginView extends BaseView {
    //用户信息已取得
    void onUserInfoLoaded(List<PayBeans> list, LoginResponse response);
    //支付成功
    void onPaySuccess();
}
