/*
 * Connects the side menu screen to its entries and destinations. start asks a DefaultItemsLoader
 * for the entries; the loader calls back onItemsLoaded, and the presenter forwards the list to
 * MineView. The view has no items for openItem to index until start has run. openItem and
 * openLogin navigate through Utils.moveTo, using the context given at construction.
 */
package com.dalnetix.allsharebicycle.slide.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalnetix.allsharebicycle.beans.PersonalBeans;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.slide.model.DefaultItemsLoader;
import com.dalnetix.allsharebicycle.slide.model.ItemsCallback;
import com.dalnetix.allsharebicycle.slide.model.ItemsLoader;
import com.dalnetix.allsharebicycle.slide.view.MineView;
import com.dalnetix.allsharebicycle.slide.mineguide.MineGudieActivity;
import com.dalnetix.allsharebicycle.slide.minemessage.MineMessageActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.MineMoneyActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.MineSchelduleActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.MineSettingActivity;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.List;

public class MinePresenter implements ItemsCallback {
    private Context context;
    private MineView view;
    private ItemsLoader loader;

    public MinePresenter(Context context, MineView view) {
        this.context = context;
        this.view = view;
        this.loader = new DefaultItemsLoader();
    }

    /**
     * Chooses the screen by the item's tag, not by position, so an item tagged 2 opens
     * MineMessageActivity. A tag outside 0 to 4 matches no case and opens nothing. position must
     * be a valid index into items.
     */
    public void openItem(View view, int position, AppCompatActivity activity, List<PersonalBeans> items) {
        // 根据 tag 值打开对应界面
        switch (items.get(position).getTag()) {
            case 0:
                Utils.moveTo(context, activity, MineMoneyActivity.class);
                break;
            case 1:
                Utils.moveTo(context, activity, MineSchelduleActivity.class);
                break;
            case 2:
                Utils.moveTo(context, activity, MineMessageActivity.class);
                break;
            case 3:
                Utils.moveTo(context, activity, MineGudieActivity.class);
                break;
            case 4:
                Utils.moveTo(context, activity, MineSettingActivity.class);
                break;
        }
    }

    /**
     * 打开 登入/注册
     *
     * @param activity
     */
    public void openLogin(AppCompatActivity activity) {
        Utils.moveTo(context, activity, LoginActivity.class);
    }


    // 加载条目，回调后交给界面显示

    public void start() {
        // Passes itself as the callback, so the loaded entries arrive through onItemsLoaded.
        loader.loadItems(this);
    }

    @Override
    public void onItemsLoaded(List<PersonalBeans> items) {
        view.showItems(items);
    }
}
