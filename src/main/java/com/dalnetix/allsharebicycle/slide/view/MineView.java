/*
 * Implemented by the side menu screen to receive the entries that MinePresenter forwards after
 * loading.
 */
package com.dalnetix.allsharebicycle.slide.view;

import com.dalnetix.allsharebicycle.beans.PersonalBeans;

import java.util.List;

public interface MineView {
    void showItems(List<PersonalBeans> items);
}
