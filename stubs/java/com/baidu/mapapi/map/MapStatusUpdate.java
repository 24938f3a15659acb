// Stand-in for the Baidu map SDK's map status update (renderer, not rebuilt): a new centre and/or
// zoom; what it leaves unset stays as it is.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus current, float minZoom, float maxZoom) {
        float newZoom = Float.isNaN(zoom) ? current.zoom : Math.max(minZoom, Math.min(maxZoom, zoom));
        return new MapStatus(target != null ? target : current.target, newZoom);
    }
}
