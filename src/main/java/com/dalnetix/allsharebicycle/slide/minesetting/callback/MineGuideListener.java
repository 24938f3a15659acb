/*
 * Receives the settings menu entries in a single call, as a List of MineGuideBeans.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.callback;

import com.dalnetix.allsharebicycle.beans.MineGuideBeans;

import java.util.List;

/**
 * 设置界面：菜单加载完成后由 presenter 调用
 */
public interface MineGuideListener {
    void onMineGuidesLoaded(List<MineGuideBeans> list);
}
