/*
 * Presenter for the settings screen, acting as both the model's SettingListener and the screen's
 * SettingPresenter. init asks the model for the menu, which comes straight back through showMenu
 * to the view. onItemClick maps a row index to a version check or to a new activity, and a version
 * check answer lands in showVersion, which may start an update.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.presenter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.beans.MineGuideBeans;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.slide.minesetting.AboutActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.SettingWebActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.callback.MineGuideListener;
import com.dalnetix.allsharebicycle.slide.minesetting.model.SettingListener;
import com.dalnetix.allsharebicycle.slide.minesetting.model.SettingModel;
import com.dalnetix.allsharebicycle.slide.minesetting.model.SettingModelImpl;
import com.dalnetix.allsharebicycle.tools.UpdateManager;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.List;

public class SettingPresenterImpl implements SettingListener,SettingPresenter{

    private SettingModel model;
    private Context context;
    /**
     * Receives the menu once it is built; the activity passes itself here.
     */
    private MineGuideListener view;

    public SettingPresenterImpl(Context context,MineGuideListener view) {
        this.context = context;
        this.view = view;
        model = new SettingModelImpl();
    }

    @Override
    public void init() {
        model.loadMenu(this);
    }

    @Override
    public void onItemClick(final int position,final AppCompatActivity activity) {
        Intent intent = null;
        switch (position) {
            case 0://检查更新
                try{
                    // Reading the version can throw; the catch keeps a failure from crashing the
                    // tap and simply skips the check.
                    String version = Utils.getCurrentVersion(context);
                    Logger.e(">>>",version);
                    model.checkVersion(version,this);
                    
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Rows 1 to 3 share one target and differ only in the SOURCE_SHARE extra, which
            // SettingWebActivity maps to its title.
            case 1://用户协议
            case 2://押金说明
            case 3://充值协议
                intent = new Intent(context, SettingWebActivity.class);
                intent.putExtra("SOURCE_SHARE",position);
                // Scene transition options exist only from Lollipop on, so older devices get a
                // plain start.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    context.startActivity(intent);
                }
                break;
            case 4://关于我们
                intent = new Intent(context, AboutActivity.class);
                intent.putExtra("SOURCE_SHARE",position);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    context.startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void logout(AppCompatActivity activity) {
        // Navigation to the login screen is requested first, then saved preferences are cleared
        // and the global login flag is reset.
        Utils.moveTo(context,activity, LoginActivity.class);
        SharedPreferenceUtil.clear();
        AllShareApplication.isLogin = false;
    }

    @Override
    public void showMenu(List<MineGuideBeans> beansList) {
        // A null list shows a "data error" toast instead of updating the view.
        if(beansList != null){
            view.onMineGuidesLoaded(beansList);
        }else{
            ToastUtil.getInstance().showToast("数据错误");
        }
    }

    @Override
    public void showVersion(CheckVersionResponse versionResult) {
        try {
            // Versions compare as doubles: a current version of "1.2" and a server value of 1.3
            // start an update, while an equal value does nothing.
            if(versionResult.getVersionNo() > Double.parseDouble(Utils.getCurrentVersion(context))){
                new UpdateManager(context,versionResult.getDownUrl()).checkUpdateInfo(versionResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ErrorResponse error) {

    }
}
