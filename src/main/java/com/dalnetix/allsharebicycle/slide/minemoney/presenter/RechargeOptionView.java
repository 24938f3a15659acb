/*
 * Presenter actions for a wallet screen: start a recharge, or branch on a depositAction code.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import android.support.v7.app.AppCompatActivity;

public interface RechargeOptionView {
    void startRecharge(final AppCompatActivity activity);
    void handleOption(final int depositAction, final AppCompatActivity activity);
    void navigateOption(int depositAction, AppCompatActivity activity);
}
