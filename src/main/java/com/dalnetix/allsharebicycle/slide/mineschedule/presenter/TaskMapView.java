/*
 * Declares the map presenter's two actions: fetch a task's details, and draw the trip's start and
 * end on a supplied map.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;

public interface TaskMapView {
    void loadTaskInfo(String phoneNo, String taskNo);

    void showTripMap(TextureMapView mapView, BaiduMap baiduMap, GetTaskInfoResponse taskInfoResponse);
}
