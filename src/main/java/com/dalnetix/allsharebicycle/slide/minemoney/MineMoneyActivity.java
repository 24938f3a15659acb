/*
 * Shows the wallet screen: the balance and deposit fee come from the user record cached in shared
 * preferences, and the buttons route recharge and deposit actions to a DepositPresenter along with
 * the depositAction code. While registered on the event bus, a Flag or Divider event opens a
 * progress dialog and refetches the user record. A successful fetch rewrites the cache and
 * refreshes depositAction and the labels. Through the RechargeView callbacks the presenter can
 * open the deposit dialog, recompute the deposit state or switch the multi-status view.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.common.Divider;
import com.dalnetix.allsharebicycle.common.Flag;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetUserInfoRequest;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.DepositPresenter;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.RechargeOptionView;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.RechargeView;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_minemoney)
public class MineMoneyActivity extends BaseActivity implements RechargeView{

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_recharge_deposit)
    TextView tvRechargeDeposit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * Parsed in initView and replaced by refreshUserInfo; the dialog text and refreshDepositState
     * read it.
     */
    private LoginResponse userInfo;
    // 1 when the deposit is paid, 2 when it is not
    private int depositAction=0;
    private RechargeOptionView presenter;


    @Override
    protected void initView() {
        toolbar.setMainText("我的钱包");
        toolbar.setRightText("明细");
        // policeNo is inherited; loadUserInfo also sends it as the phone number.
        presenter =new DepositPresenter(context,policeNo,this);
        // This cached JSON under USER_NAME_CURRENT is the same raw string that loadUserInfo stores
        // after a successful fetch.
        userInfo=JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT"),LoginResponse.class);
        // Only the paid case relabels the deposit button here; refreshUserInfo also sets the
        // unpaid label.
        if (userInfo.isDepositStatus()){
            depositAction=1;
            tvRechargeDeposit.setText("押金退款");
        }else {
            depositAction=2;
        }
        tvDeposit.setText("押金"+userInfo.getDepositFee()+"元");
        tvMoney.setText(String.valueOf(userInfo.getBalance()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_deposit, R.id.tv_recharge_deposit})

    public void onViewClicked(View view) {
        // Clicks on tv_deposit reach this handler too but match no case.
        switch (view.getId()) {
            case R.id.tv_recharge://充值
                // Without a paid deposit, recharge goes through the dialog, which offers paying
                // the deposit or recharging anyway; otherwise the presenter navigates with action
                // 1.
                if (depositAction== 2){
                    showDepositDialog();
                }else {
                    presenter.navigateOption(depositAction,this);
                }
                break;
            case R.id.tv_recharge_deposit://充值押金
                // The current depositAction code goes to the presenter together with this view.
                presenter.handleOption(depositAction,this);
                break;
        }
    }

    @Override
    public  void showDepositDialog(){
        AlertDialog.Builder builder =new AlertDialog.Builder(context,R.style.my_dialog);
        builder.setTitle("提示");
        builder.setMessage("骑行示例车必须支付"+userInfo.getDepositFee()+"元押金，押金可退还");
        builder.setPositiveButton("充值押金", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the dialog is opened from the recharge click, depositAction is 2 at this
                // point.
                presenter.handleOption(depositAction,MineMoneyActivity.this);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This button goes straight to recharging and skips the deposit.
                presenter.startRecharge(MineMoneyActivity.this);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        }
    /**
     * Fetches the user record for policeNo and runs only from the bus event handlers, which open
     * the progress dialog that the reply closes first.
     */
    private void loadUserInfo() {
        GetUserInfoRequest request =new GetUserInfoRequest();
        GetUserInfoRequest.GetUserInfo getUserInfo=new GetUserInfoRequest.GetUserInfo();
        getUserInfo.setPhoneNo(policeNo);
        request.setParms(getUserInfo);
        request.setMethod(Url.GET_USERINFO);
        request.setModule(Module.USER);
        OkHttpUtils.getInstance().post(Url.GET_USERINFO, request,BaseResponse.class,new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                Utils.closeDialog();
                if (response.isSuccess()){
                    Logger.e(">>>>","请求数据成功");
                    LoginResponse user= JsonUtil.getObj(response.getResult(),LoginResponse.class);
                    // The raw result string is cached rather than the parsed object, so initView
                    // parses the same form on a later start.
                    SharedPreferenceUtil.setSharedStringData(context, "USER_NAME_CURRENT",response.getResult());
                    refreshUserInfo(user);
                }else {
                    // A failure only toasts the server message; the balance, labels and
                    // depositAction keep their old values.
                    ErrorResponse errorResposne= JsonUtil.getObj(response.getError(),ErrorResponse.class);
                    if (errorResposne!=null){
                        ToastUtil.getInstance().showToast(errorResposne.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Unlike initView, this sets the label in both cases, so a deposit refunded since the last
     * fetch shows the pay label again.
     */
    private void refreshUserInfo(LoginResponse user) {
            userInfo=user;
            if (userInfo.isDepositStatus()) {
                depositAction = 1;
                tvRechargeDeposit.setText("押金退款");
            } else {
                depositAction = 2;
                tvRechargeDeposit.setText("充押金");
            }
            tvDeposit.setText("押金" + userInfo.getDepositFee() + "元");
            tvMoney.setText(String.valueOf(userInfo.getBalance()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check prevents a second registration when onStart runs again after the activity was
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Both event types trigger the same refetch, and they are delivered on the main thread so the
     * dialog and views can be touched.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(Flag flag) {
        Utils.showProgressDialog(context,"正在更新数据...");
        loadUserInfo();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(Divider divider) {
       Utils.showProgressDialog(context,"正在更新数据...");
        loadUserInfo();
    }

    /**
     * Recomputes the state from the userInfo already held, without fetching; the label defaults to
     * the pay text and is overwritten only when the deposit is paid.
     */
    @Override
    public void refreshDepositState() {
        Utils.closeDialog();
        Logger.e(">>>", "更新数据成功");
        depositAction = 1;
        tvRechargeDeposit.setText("充押金");
        if (userInfo.isDepositStatus()) {
            depositAction = 1;
            tvRechargeDeposit.setText("押金退款");
        } else {
            depositAction = 2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the bus subscription alive while the activity is
        // stopped but still exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRightTextClick() {
        // The toolbar's right text opens the money details screen.
        Utils.moveTo(context,this,MoneyDetialsActivity.class);
    }

    @Override
    public void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    public void showContent() {
        // showContent, showEmpty and showRetry close any open progress dialog before switching the status view.
        Utils.closeDialog();
        mainMultiplestatusview.showContent();
    }

    @Override
    public void showEmpty() {
        Utils.closeDialog();
        mainMultiplestatusview.showEmpty();
    }

    @Override
    public void showRetry(View.OnClickListener clickListener) {
        Utils.closeDialog();
        mainMultiplestatusview.showError();
        // The listener is set again on each error, so retry calls whichever listener the latest
        // caller passed.
        mainMultiplestatusview.setOnRetryClickListener(clickListener);
    }
}
