/*
 * Callbacks the home presenter drives. The timer pair brackets trip polling, startRide and endRide
 * mark unlock and lock, and the update methods push fetched trip and server-time data into the
 * screen.
 */
package com.dalnetix.allsharebicycle.main.view;

import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;

/**
 * 首页视图：MainPresenter 通过它更新 MainActivity。
 */
public interface MainView {

    /**
     * 弹出客服服务菜单
     */
    void showServiceMenu();

    /**
     * 开锁指令已发送，开始轮询行程
     */
    void startTimer();

    /**
     * 停止轮询行程
     */
    void stopTimer();

    /**
     * Paired calls that toggle the top bar's visibility.
     */
    void hideTopBar();

    void showTopBar();

    /**
     * 显示进行中或未支付的行程
     */
    void updateTaskInfo(GetTaskListResponse response);

    /**
     * 用服务器时间刷新骑行时长和费用
     */
    void updateRideTime(GetServerTimeResponse serverTimeResponse);

    /**
     * 开锁成功，开始骑行
     */
    void startRide();

    /**
     * 关锁，骑行结束
     */
    void endRide();
}
