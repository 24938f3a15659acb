/*
 * Presenter contract: setup calls, a login step fed a LoginResponse, loading-indicator toggles and
 * teardown.
 */
package com.dalnetix.allsharebicycle.login.contract;

import com.dalnetix.allsharebicycle.network.response.LoginResponse;

public interface LoginPresenter {
    String initData();
    String initToolbarListeners();
    void login(LoginResponse loginResponse);
    void showLoading();
    void hideLoading();
    void release();
}
