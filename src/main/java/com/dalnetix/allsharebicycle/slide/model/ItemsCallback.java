/*
 * Receives the entry list from an ItemsLoader; MinePresenter implements it to pass the entries on
 * to MineView.
 */
package com.dalnetix.allsharebicycle.slide.model;

import com.dalnetix.allsharebicycle.beans.PersonalBeans;

import java.util.List;

public interface ItemsCallback {

    void onItemsLoaded(List<PersonalBeans> items);
}
