// Stand-in for the Baidu map SDK's polyline (renderer, not rebuilt): the points it joins, and whether it
// is dotted.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final boolean dotted;

    Polyline(List<LatLng> points, boolean dotted) {
        this.points = points;
        this.dotted = dotted;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isDottedLine() {
        return dotted;
    }
}
