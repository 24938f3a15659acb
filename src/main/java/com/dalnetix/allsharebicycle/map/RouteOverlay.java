/*
 * Overlay that turns a search route into Baidu map options. The way points of every step are
 * joined in order into one list, markers go at its first and last points when icons are supplied,
 * and one polyline joins all the points. Call setData before the options are built.
 */
package com.dalnetix.allsharebicycle.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物：起点、终点图标（为 null 时不画）和沿各步途经点的折线。
 */
public class RouteOverlay extends OverlayManager {

    private RouteLine<? extends RouteStep> routeLine = null;

    public RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(RouteLine<? extends RouteStep> line) {
        routeLine = line;
    }

    @Override
    public List<OverlayOptions> createOverlayOptions() {
        // Returning null, not an empty list, signals that no route has been set.
        if (routeLine == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (RouteStep step : routeLine.getAllStep()) {
            // Points keep step order, so the first point is the route's start and the last is its
            // end.
            points.addAll(step.getWayPoints());
        }
        List<OverlayOptions> options = new ArrayList<>();
        // A route with no way points yields an empty list, so there is no marker and no line.
        if (points.isEmpty()) {
            return options;
        }
        if (getStartIcon() != null) {
            options.add(new MarkerOptions().position(points.get(0)).icon(getStartIcon()));
        }
        if (getEndIcon() != null) {
            options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(getEndIcon()));
        }
        // A line needs two points; with a single point only the markers, if any, are drawn, both
        // on the same spot.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).color(Color.parseColor("#3D7DD8")).width(10));
        }
        return options;
    }

    /**
     * Returning null suppresses the start marker; a subclass overrides this to supply an icon.
     */
    public BitmapDescriptor getStartIcon() {
        return null;
    }

    /**
     * Returning null suppresses the end marker in the same way.
     */
    public BitmapDescriptor getEndIcon() {
        return null;
    }

    /**
     * Returns false, reporting the click as not handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
