/*
 * Settings presenter contract: load the menu, act on a tapped row, and log out.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.presenter;

import android.support.v7.app.AppCompatActivity;

public interface SettingPresenter {
    public void init();
    public void onItemClick(int position,AppCompatActivity activity);
    public void logout(AppCompatActivity activity);

}
