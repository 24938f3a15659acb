/*
 * Builds the request envelope for login and SMS code requests by setting method, module and
 * parameters, then posts it through the shared OkHttpUtils instance with BaseResponse as the reply
 * type. Each listener branches on isSuccess. On success the result JSON is parsed into the typed
 * response and handed to the matching LoginCallback method. On failure the error JSON is parsed
 * into an ErrorResponse. Login also saves the raw result string to shared preferences before
 * parsing it.
 */
package com.dalnetix.allsharebicycle.login.model;

import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetValidCodeRequest;
import com.dalnetix.allsharebicycle.network.request.LoginRequest;
import com.dalnetix.allsharebicycle.network.response.GetValidCodeResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

public class LoginModelImpl implements LoginModel {
    @Override
    public void login(String phoneNo, String validcode, final LoginCallback callback) {
        final LoginRequest loginRequest = new LoginRequest();
        final LoginRequest.Login login = new LoginRequest.Login();
        login.setPhoneNo(phoneNo);
        login.setValidCode(validcode);
        // The same Url constant serves as both the post target and the envelope's method field.
        loginRequest.setMethod(Url.LOGIN);
        loginRequest.setModule(Module.USER);
        loginRequest.setParms(login);
        OkHttpUtils.getInstance().post(Url.LOGIN, loginRequest, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    // The raw result JSON is saved under USER_NAME_CURRENT before parsing, so the
                    // saved copy does not depend on whether it parses into a LoginResponse.
                    SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(), "USER_NAME_CURRENT", baseResponse.getResult());
                    LoginResponse loginResponse = JsonUtil.getObj(baseResponse.getResult(), LoginResponse.class);
                    callback.onLogin(loginResponse);
                } else {
                    // If the error body does not parse, onError gets the generic network message,
                    // so the callback never gets a null error.
                    ErrorResponse response = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    if (response == null) {
                        response = new ErrorResponse();
                        response.setMessage("网络错误，请检查网络设置");
                    }
                    callback.onError(response);
                }
            }
        });
    }

    @Override
    public void getValidCode(String phoneNo, final LoginCallback callback) {
        GetValidCodeRequest getValidCodeRequest = new GetValidCodeRequest();
        GetValidCodeRequest.GetValidCode getValidCode = new GetValidCodeRequest.GetValidCode();
        getValidCode.setPhoneNo(phoneNo);
        getValidCodeRequest.setParms(getValidCode);
        // Code requests go to the SMS module while login goes to USER; otherwise the envelope has
        // the same shape.
        getValidCodeRequest.setModule(Module.SMS);
        getValidCodeRequest.setMethod(Url.GET_VALIDCODE);
        OkHttpUtils.getInstance().post(Url.GET_VALIDCODE, getValidCodeRequest, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                // Only the typed response reaches the callback; unlike login, nothing is saved
                // locally on success.
                if (baseResponse.isSuccess()) {
                    GetValidCodeResponse getValidCodeResponse = JsonUtil.getObj(baseResponse.getResult(), GetValidCodeResponse.class);
                    callback.onValidCode(getValidCodeResponse);
                } else {
                    ErrorResponse response = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    // On the else path no callback method runs, so a caller waiting on onValidCode
                    // or onError hears nothing when the error body does not parse.
                    if (response != null) {
                        callback.onError(response);
                    } else {
                        ToastUtil.getInstance().showToast("网络错误，请检查网络设置");
                    }
                }
            }
        });
    }
}
