/*
 * Builds the side menu entries from a fixed title array and hands them synchronously to the
 * callback.
 */
package com.dalnetix.allsharebicycle.slide.model;

import com.dalnetix.allsharebicycle.beans.PersonalBeans;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemsLoader implements ItemsLoader {

    private List<PersonalBeans> items;
    /**
     * Order matters: each title's index becomes its tag, which MinePresenter.openItem switches on,
     * so 用户指南 at index 3 opens MineGudieActivity.
     */
    private final String titles[] = {"我的钱包", "我的行程", "我的消息", "用户指南", "设置"};

    @Override
    public void loadItems(ItemsCallback callback) {
        // A new list is built on every call, so repeated loads do not append duplicates.
        items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // tag 用 position 代替
            PersonalBeans beans = new PersonalBeans();
            beans.setTitle(titles[i]);
            beans.setTag(i);
            items.add(beans);
        }
        callback.onItemsLoaded(items);
    }
}
