/*
 * Base class for managing a group of Baidu map overlays. A subclass supplies option objects
 * through createOverlayOptions. addToMap first removes what was drawn before, then adds each
 * option and keeps the returned overlays, so clearOverlays can remove them and zoomToSpan can fit
 * the map around their markers. The three drawing methods return early when the map given at
 * construction was null. The click listener methods are left for subclasses to implement.
 */
package com.dalnetix.allsharebicycle.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图复杂多覆盖物的管理基类，抽离部分公共可复用部分
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    // 百度地图对象
    BaiduMap baiduMap = null;

    // overlay配置信息的集合
    private List<OverlayOptions> pendingOptions = null;

    // 已经添加到覆盖物的集合
    List<Overlay> overlays = null;


    public OverlayManager(BaiduMap baiduMap){

        this.baiduMap = baiduMap;

        if(pendingOptions==null){
            pendingOptions = new ArrayList<>();
        }

        if(overlays==null){
            overlays = new ArrayList<>();
        }

    }

    public abstract List<OverlayOptions> createOverlayOptions();

    /**
     * 绘制覆盖物
     */
    public final void addToMap(){

        //判断地图是否被初始化
        if(baiduMap==null){
            return;
        }

        //删除覆盖物
        clearOverlays();

        //添加覆盖物
        if(createOverlayOptions()!=null){
            // createOverlayOptions is invoked a second time here, and that second result is what
            // gets added.
            pendingOptions.addAll(createOverlayOptions());
        }

        // clearOverlays emptied pendingOptions just before this, so only the options from this
        // call are drawn. Each addOverlay result is kept for later removal.
        for(OverlayOptions option : pendingOptions){
            overlays.add(baiduMap.addOverlay(option));
        }

    }

    /**
     * 清除所有覆盖物
     */
    public final void clearOverlays(){
        if(baiduMap==null){
            return;
        }

        for(Overlay overlay : overlays){
            overlay.remove();
        }

        // Emptying both lists keeps them in step with what is on the map.
        pendingOptions.clear();
        overlays.clear();
    }

    /**
     * 拟合覆盖物到地图可视范围内
     */
    public void zoomToSpan(){
        if(baiduMap==null){
            return;
        }

        if(overlays.size()<=0){
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(Overlay overlay : overlays){
            // Only Marker overlays add points to the bounds; polylines and other overlay types are
            // skipped.
            if(overlay instanceof Marker){
                builder.include(((Marker) overlay).getPosition());
            }
        }

        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }


}
