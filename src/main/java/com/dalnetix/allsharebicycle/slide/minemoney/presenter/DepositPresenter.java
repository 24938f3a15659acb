package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.UserRefundDepositResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.RebackActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeDepositActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.RechargeView;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RefundDepositApi;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RefundDepositApiImpl;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RefundDepositCallback;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

/**
 * Handles deposit options. In handleOption, depositAction 1 (deposit paid) refunds the deposit
 * through the API and other values open the deposit recharge screen; navigateOption opens the
 * recharge screen or the deposit dialog. The refund result comes back through onRefundDeposit.
 */
public class DepositPresenter implements RefundDepositCallback,RechargeOptionView{
    private RechargeView view;
    private Context context;
    private RefundDepositApi model;
    private String phoneNo;
    private LoginResponse userInfo;
    public DepositPresenter(Context context,String phoneNo,RechargeView view) {
        this.context=context;
        this.view=view;
        this.phoneNo=phoneNo;
        model=new RefundDepositApiImpl();
    }

    @Override
    public void startRecharge(AppCompatActivity activity) {
        Intent intent=new Intent();
        intent.setClass(activity,RechargeActivity.class);
        // Scene transition options need Lollipop or later, so older versions use the plain start.
        // Request code 200 is how the activity recognises this result.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivityForResult(intent, 200, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        }else
        {
            activity.startActivityForResult(intent, 200);
        }
    }

    @Override
    public void handleOption(final int depositAction, final AppCompatActivity activity)
    {
        // Only depositAction 1 sends the refund request, with this presenter as its callback. Every
        // other value opens the deposit recharge screen.
        if (depositAction==1) {
            resetState();
            model.refundDeposit(phoneNo,this);
        }else{
            userInfo=JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context,"USER_NAME_CURRENT"),LoginResponse.class);
            Intent intent=new Intent(activity, RechargeDepositActivity.class);
            Bundle args=new Bundle();
            args.putSerializable("USER_BEAN",userInfo);
            intent.putExtras(args);
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
            }else
            {
                activity.startActivity(intent);
            }
        }
    }
    private void resetState(){

    }

    @Override
    public void navigateOption(final int depositAction, final AppCompatActivity activity)
    {
        // depositAction 1 opens the recharge screen and 2 shows the deposit dialog. Any other
        // value does nothing.
        if (depositAction==1) {
            Utils.moveTo(context,activity,RechargeActivity.class);

        }else if (depositAction==2) {
            view.showDepositDialog();
        }
    }

    @Override
    public void onRefundDeposit(UserRefundDepositResponse depositResponse) {
        // Runs after a refund succeeds, and the response body is not read. It refreshes the stored
        // user info and refreshes the deposit state before moving to RebackActivity.
        Utils.updateUserInfo(phoneNo);
        view.refreshDepositState();
        Utils.moveTo(context,RebackActivity.class);
    }
}
