/*
 * Shows the fare and riding time of one trip and lets the user pay for it. initView reads the trip
 * number and source from the intent and the logged-in user from shared preferences, then asks a
 * TaskDetailPresenterImpl for the trip. The presenter answers through showTaskInfoWithLogin,
 * showUserPayTask and showError. The stored user's balance decides the pay button's label and
 * whether tapping it opens RechargeActivity, and a successful payment closes the screen with
 * result code 300.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.UserPayTaskResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskDetailPresenter;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskDetailPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskDetailView;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.TimeUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

@ContentView(R.layout.activity_user_pay)
public class UserPayActivity extends BaseActivity implements TaskDetailView {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_schelude)
    LinearLayout llSchelude;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private TaskDetailPresenter presenter;
    private String taskNo;
    /**
     * Set from the SOURCE_SHARE extra, which defaults to 1 when absent; MineSchelduleActivity
     * passes 2.
     */
    private int source = 0;
    private LoginResponse loginUser;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        source = intent.getIntExtra("SOURCE_SHARE", 1);
        taskNo = intent.getStringExtra("TASK_NO_SHARE");
        String json = SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT");
        Logger.e(">>>", "JSON" + json);
        // loginUser is read once here; showTaskInfoWithLogin and onViewClicked both check its
        // balance.
        loginUser = JsonUtil.getObj(json, LoginResponse.class);
        Logger.e(">>>", loginUser == null ? "空" : loginUser.getUserName());
        presenter = new TaskDetailPresenterImpl(context, this);
        presenter.loadTaskInfo(policeNo, taskNo);
        // Source 1 gets the detail title with the commit button hidden; any other source gets the
        // trip-end title with the button shown.
        if (source == 1) {
            toolBar.setMainText("行程详情");
            tvCommit.setVisibility(View.GONE);
        } else {
            toolBar.setMainText("行程结束页");
            tvCommit.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry(View.OnClickListener listener) {

    }

    @Override
    public void showTaskInfoWithLogin(GetTaskInfoResponse response, LoginResponse login) {
        // Start and end times get three zeros appended before parsing, turning seconds into
        // milliseconds, so 1500000000 becomes 1500000000000; the values must be digits, or
        // parseLong throws.
        int minute = TimeUtil.getMiuteDifferece(Long.parseLong(response.getStartbyTime() + "000"), Long.parseLong(response.getEndbyTime() + "000"));
        tvAmount.setText("行程总费用" + response.getPayFee() + "元");
        tvMoney.setText(response.getPayFee() + "元");
        tvDeduction.setText("骑行时间" + minute + "分钟");
        tvDeduction.setVisibility(View.GONE);
        tvTime.setText(minute + "分钟");
        // A zero fee makes the total-fee and deduction lines invisible.
        if (response.getPayFee() == 0) {
            tvAmount.setVisibility(View.INVISIBLE);
            tvDeduction.setVisibility(View.INVISIBLE);
        }
        if (loginUser != null) {
            // With a positive balance the pay button reads as balance payment; otherwise it keeps
            // its layout text.
            if (loginUser.getBalance() > 0) {
                tvPay.setText("余额支付");
            }
        } else {
            Logger.e(">>>", "空");
        }
    }


    @OnClick({R.id.tv_deduction, R.id.tv_pay, R.id.ll_schelude,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Only an exact zero balance leads to recharging; a positive balance or a missing
                // user makes this tap do nothing.
                if (loginUser != null && loginUser.getBalance() == 0) {
                    Utils.moveTo(context, this, RechargeActivity.class);
                }
                break;

            case R.id.tv_commit:
                // Sends the trip, the device's host IP and the constant 3 to the presenter;
                // success comes back through showUserPayTask.
                presenter.payTask(policeNo, taskNo, 3, Utils.getHostIP(), "");
        }
    }

    @Override
    public void showUserPayTask(UserPayTaskResponse response) {
        // Result code 300 reaches a caller that started this screen for a result.
        setResult(300);
        finish();
    }

    @Override
    public void showError(ErrorResponse response) {

    }

}
