/*
 * Checks the phone login form before delegating to LoginModelImpl, and serves as that model's
 * LoginCallback. Login results go to the view, errors close the login dialog and show a toast, and
 * a received code is kept in validCode. Push registration saves the user's open ID, then posts
 * message 1001 to the presenter's own handler, which sets that ID as the JPush alias.
 * tagAliasCallback and handler refer to each other, so a timeout result schedules another 1001
 * message and the alias is set again.
 */
package com.dalnetix.allsharebicycle.login.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.jpush.ExampleUtil;
import com.dalnetix.allsharebicycle.login.contract.PhoneLoginView;
import com.dalnetix.allsharebicycle.login.model.LoginCallback;
import com.dalnetix.allsharebicycle.login.model.LoginModel;
import com.dalnetix.allsharebicycle.login.model.LoginModelImpl;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetValidCodeResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.Set;

public class LoginPresenterImpl implements LoginCallback, LoginPresenter {
    private LoginModel loginModel;
    private String validCode;
    private Context context;
    private PhoneLoginView loginView;

    public LoginPresenterImpl(Context context, PhoneLoginView loginView) {
        this.context = context;
        this.loginView = loginView;
        loginModel = new LoginModelImpl();
    }

    /**
     * Code 0 and every code other than 6002 are only logged. Code 6002 re-posts message 1001 with
     * the same alias after 1000 * 60 = 60000 ms, and nothing caps how many times this repeats.
     */
    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    handler.sendMessageDelayed(
                            handler.obtainMessage(1001, alias),
                            1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            Logger.e("jpush", logs);
        }
    };

    /**
     * Created with the no-argument constructor, the handler binds to the looper of the thread that
     * builds the presenter, so construction needs a looper thread, and setAliasAndTags runs on
     * that thread. Message 1001 must carry the alias String as obj.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Log.d("Fragment_TAG", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(AllShareApplication.getAppContext(),
                            (String) msg.obj,
                            null,
                            tagAliasCallback);
                    break;
                default:
                    Log.i("Fragment_TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void login() {
        String phone = loginView.getPhoneNum();
        String smsCode = loginView.getValCode();
        // Checks run in order, and the first failure shows a toast and returns before any request;
        // an empty phone gives the empty-phone toast, not the format one.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.getInstance().showToast("手机号不可为空");
            return;
        }
        if (!StringUtil.isMobileNo(phone)) {
            ToastUtil.getInstance().showToast("手机号码格式不正确");
            return;
        }
        if (StringUtil.isEmpty(smsCode)) {
            ToastUtil.getInstance().showToast("验证码不可为空");
            return;
        }
        // The dialog is shown only after every check passes; onError closes it, while onLogin
        // hands the response to the view.
        loginModel.login(phone, smsCode, this);
        loginView.showLoginDialog();
    }

    @Override
    public void getValidCode(String phoneNo) {
        if (StringUtil.isEmpty(phoneNo)) {
            ToastUtil.getInstance().showToast("手机号不可为空");
            return;
        }
        if (!StringUtil.isMobileNo(phoneNo)) {
            ToastUtil.getInstance().showToast("请输入正确的手机号");
            return;
        }
        // Errors from this request also arrive in onError, which calls closeLoginDialog even
        // though this path opened no dialog.
        loginView.onValidCodeRequested();
        loginModel.getValidCode(phoneNo, this);
    }

    @Override
    public void registerPush(LoginResponse loginResponse) {
        //jpush推送
        String currentOpenID = loginResponse.getOpenId();
        // Expects a non-null response; an empty or invalid open ID is logged, and nothing is saved
        // or posted.
        if (TextUtils.isEmpty(currentOpenID)) {
            Logger.e(">>>", "推送登录失败");
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(currentOpenID)) {
            Logger.e(">>>", "推送失败");
            return;
        }
        // The open ID is saved before the alias is set, so it stays stored whatever result JPush
        // reports.
        SharedPreferenceUtil.setSharedStringData(context,
                "POEN_ID_FG", currentOpenID);
        // 调用JPush API设置Alias
        handler.sendMessage(handler.obtainMessage(1001, currentOpenID));
    }

    @Override
    public void onLogin(LoginResponse loginResponse) {
        loginView.login(loginResponse);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // The login dialog is closed before the toast. This relies on the model passing a non-null
        // ErrorResponse.
        loginView.closeLoginDialog();
        ToastUtil.getInstance().showToast(errorResponse.getMessage());
    }

    @Override
    public void onValidCode(GetValidCodeResponse getValidCodeResponse) {
        validCode = getValidCodeResponse.getValidCode();
    }
}
