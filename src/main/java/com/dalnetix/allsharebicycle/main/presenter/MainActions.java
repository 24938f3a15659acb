/*
 * Lists what the main screen asks its presenter to do: check the version, open service pages,
 * fetch task lists and server time, handle scan results and push payloads, and set up the map.
 * MainPresenter implements every method here.
 */
package com.dalnetix.allsharebicycle.main.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;

public interface MainActions {

    void requestVersion(String version);

    /**
     * 弹出客服服务菜单
     */
    void showServiceMenu();

    /**
     * 打开单纯的activity页面
     *
     * @param viewId
     * @param activity
     */
    void openPage(int viewId, AppCompatActivity activity);

    /**
     * 打开需要携带数据或者需要返回的页面
     *
     * @param status
     * @param activity
     */
    void openPageWithData(int status, AppCompatActivity activity, String taskNo);

    /**
     * Arguments come in the order status, phone, page index, page size. MainPresenter puts the
     * phone number first when it calls the API.
     */
    void getTaskList(int status, String phoneNo, int pageIndex, int pageSize);

    /**
     * 处理二维码扫描结果
     *
     * @param data
     * @param phoneNo
     */
    void handleScanResult(Intent data, String phoneNo);

    /**
     * 地图准备完成
     * @param aMap
     */
    void onMapReady(BaiduMap aMap, BDLocation bdLocation);

    /**
     * 地图模式更新
     * @param mode
     */
    void updateState(boolean mode, int status);

    void handlePush(String extraStr);

    void requestServerTime(String phoneNo);

}
