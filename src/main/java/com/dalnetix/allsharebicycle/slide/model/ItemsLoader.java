/*
 * Implementations deliver their entries through the given callback; DefaultItemsLoader calls it
 * before returning.
 */
package com.dalnetix.allsharebicycle.slide.model;

/**
 * 为 MinePresenter提供数据
 */
public interface ItemsLoader {

    void loadItems(ItemsCallback callback);
}
