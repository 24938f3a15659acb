/*
 * Presents a task on a Baidu map. It fetches the task's details through a TaskInfoRemote, receives
 * them itself as the TaskInfoCallback, and hands them to the TaskInfoView. Separately, showTripMap
 * prepares a map and drops a start marker and an end marker at the task's coordinates.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskInfoApi;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskInfoCallback;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskInfoRemote;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskInfoView;

public class TaskMapPresenterImpl implements TaskMapView, TaskInfoCallback {

    private Context context;
    private TaskInfoView view;
    private TaskInfoApi taskInfoApi;

    public TaskMapPresenterImpl(Context context, TaskInfoView view) {
        this.context = context;
        this.view = view;
        this.taskInfoApi = new TaskInfoRemote();
    }

    @Override
    public void loadTaskInfo(String phoneNo, String taskNo) {
        taskInfoApi.fetchTaskInfo(phoneNo, taskNo, this);
    }

    @Override
    public void showTripMap(TextureMapView mapView, BaiduMap baiduMap, GetTaskInfoResponse taskInfo) {
        // A null BaiduMap is taken from mapView, so mapView must be non-null; the reassignment
        // only affects this call, not the caller's variable.
        if(baiduMap == null){
            baiduMap = mapView.getMap();
        }

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图最大和最小可视范围
        baiduMap.setMaxAndMinZoomLevel(17, 1);
        //隐藏地图的缩放控件
        mapView.showZoomControls(false);

        // Start first, then end: type 1 picks the start icon and type 2 the end icon. Each call
        // adds one overlay, so calling showTripMap twice on the same map adds four markers.
        addTripMarker(baiduMap, taskInfo.getStartLat(), taskInfo.getStartLon(), 1);
        addTripMarker(baiduMap, taskInfo.getEndLat(), taskInfo.getEndLon(), 2);
    }

    private void addTripMarker(BaiduMap baiduMap, double lat, double lon, int type) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor bitmapDescriptor = null;
        // Any type other than 1 gets the end icon.
        if(type == 1){
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.trip_start);
        }else{
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.trip_end);
        }
        // zIndex 9 sets how these markers stack among other overlays, and draggable lets them be
        // moved on the map.
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(9)
                .draggable(true);
        baiduMap.addOverlay(options);
    }

    @Override
    public void onTaskInfo(GetTaskInfoResponse taskInfo) {
        // Both outcomes call showContent. Only success goes on to show the details.
        view.showContent();
        view.showTaskInfo(taskInfo);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        view.showContent();
    }
}
