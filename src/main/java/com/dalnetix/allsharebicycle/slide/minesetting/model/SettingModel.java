/*
 * Settings data source: builds the menu and requests a version check.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.model;

public interface SettingModel {
    public void loadMenu(SettingListener listener);
    public void checkVersion(String currentVersion,SettingListener listener);
}
