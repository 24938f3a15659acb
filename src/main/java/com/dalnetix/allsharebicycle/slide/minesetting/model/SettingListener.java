/*
 * Callbacks through which the settings model reports the built menu list, a version check result,
 * or a decoded server error.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.model;

import com.dalnetix.allsharebicycle.beans.MineGuideBeans;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;

import java.util.List;

public interface SettingListener {
    public void showVersion(CheckVersionResponse versionResult);
    public void showError(ErrorResponse error);
    public void showMenu(List<MineGuideBeans> beansList);

}
