package com.dalnetix.allsharebicycle.login;

import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.login.model.LoginCallback;
import com.dalnetix.allsharebicycle.login.model.LoginModelImpl;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetValidCodeResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;

import java.util.concurrent.atomic.AtomicBoolean;

/** A signed-in user for the screens behind the login: SMS code and login through the app's LoginModelImpl. */
final class SignIn {
    private SignIn() {
    }

    static String as(String phone) {
        AtomicBoolean done = new AtomicBoolean();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLogin(LoginResponse loginResponse) {
                done.set(true);
            }

            @Override
            public void onValidCode(GetValidCodeResponse getValidCodeResponse) {
                done.set(true);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                throw new AssertionError(errorResponse.getMessage());
            }
        };
        LoginModelImpl model = new LoginModelImpl();
        model.getValidCode(phone, callback);
        TestSupport.idleUntil(done::get);
        done.set(false);
        model.login(phone, TestSupport.server().smsCode(phone), callback);
        TestSupport.idleUntil(done::get);
        return phone;
    }
}
