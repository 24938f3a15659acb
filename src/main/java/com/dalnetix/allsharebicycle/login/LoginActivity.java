/*
 * Signs the user in with a phone number and a texted verification code. On start it posts an
 * event, builds the LoginPresenter and finishes every activity tracked by ActivityManager except
 * the last. Text watchers enable the send-code button only for a valid mobile number and the login
 * button only for a six-character code. The presenter reads the inputs through getPhoneNum and
 * getValCode, and it calls back login on success and onValidCodeRequested once a code has been
 * sent, which starts a 60 s countdown on the send button.
 */
package com.dalnetix.allsharebicycle.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.ActivityManager;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.MessageEvent;
import com.dalnetix.allsharebicycle.login.contract.PhoneLoginView;
import com.dalnetix.allsharebicycle.login.presenter.LoginPresenter;
import com.dalnetix.allsharebicycle.login.presenter.LoginPresenterImpl;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements PhoneLoginView {


    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_val_code)
    EditText etValCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_rules)
    TextView tvUserRules;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    private LoginPresenter presenter;
    private CodeCountDownTimer timer;

    @Override
    protected void initView() {

        toolbar.setMainText("登录");

        EventBus.getDefault().post(new MessageEvent(10));

        presenter = new LoginPresenterImpl(context, this);

        //关闭除最后一个activity以外所有Activity
        int activityCount = ActivityManager.getInstance().getActivities().size();
        // Runs activityCount - 1 times, finishing and removing the head each pass; with three
        // tracked activities, two passes remove indices 0 and 0 again, leaving the one that was
        // last.
        for (int j = 0; j < activityCount - 1; j++) {
            ActivityManager.getInstance().getActivities().get(0).finish();
            ActivityManager.getInstance().getActivities().remove(0);
        }

        etPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text that fails the mobile-number check, including an empty field, greys out
                // the send button and makes it unclickable.
                if (StringUtil.isMobileNo(String.valueOf(editable))) {
                    tvSendCode.setClickable(true);
                    tvSendCode.setBackgroundResource(R.drawable.shape_button_appcolor);

                } else {
                    tvSendCode.setClickable(false);
                    tvSendCode.setBackgroundResource(R.drawable.shape_button);
                }
            }
        });

        etValCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so exactly six characters of any kind enable login,
                // while five or seven disable it.
                if (s.length() == 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.shape_button_appcolor);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_button);
                }
            }
        });

    }

    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.tv_user_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Takes the trimmed number; the watcher only enables this button for text that
                // passes the mobile-number check.
                presenter.getValidCode(getPhoneNum());

                break;
            case R.id.tv_login:

                // The presenter pulls the phone number and code back through getPhoneNum and
                // getValCode instead of receiving them as arguments.
                presenter.login();

                break;
            case R.id.tv_user_rules:

                break;
        }
    }


    @Override
    public String getPhoneNum() {
        // Trimmed so surrounding spaces don't reach the presenter.
        return etPhoneNum.getText().toString().trim();
    }

    @Override
    public String getValCode() {
        return etValCode.getText().toString().trim();
    }

    @Override
    public void login(LoginResponse loginResponse) {

        // On success the order is: post MessageEvent(6), register push for the response, set the
        // in-memory and saved login flags, store the token, then return result code 500 to the
        // caller and close.
        EventBus.getDefault().post(new MessageEvent(6));

        presenter.registerPush(loginResponse);

        AllShareApplication.isLogin = true;//登录成功后改变这个标志位

        SharedPreferenceUtil.setSharedBooleanData(context, "PM_IS_LOGIN", true);
        SharedPreferenceUtil.setSharedStringData(context, "token", loginResponse.getToken());
        setResult(500);
        finish();

    }

    @Override
    public void showLoginDialog() {

        Utils.showProgressDialog(context, "正在登录...");

    }

    @Override
    public void closeLoginDialog() {

        Utils.closeDialog();

    }

    @Override
    public void onValidCodeRequested() {

        // Starts a 60 s countdown (60 * 1000 ms, ticking every 1000 ms), cancelled when the screen
        // is destroyed.
        timer = new CodeCountDownTimer(60 * 1000, 1000);
        timer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching tvSendCode after the screen has been destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts the resend delay down on tvSendCode and makes the button usable again when the
     * countdown ends.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            tvSendCode.setBackgroundResource(R.drawable.shape_button);
            // Integer division truncates, so 59,400 ms left shows "59s"; each tick also disables
            // the button again, undoing any re-enable by the phone watcher.
            tvSendCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {

            // Re-enables sending without checking the current phone number.
            tvSendCode.setText("重新获取");
            tvSendCode.setBackgroundResource(R.drawable.shape_button_appcolor);
            tvSendCode.setClickable(true);

        }
    }

}
