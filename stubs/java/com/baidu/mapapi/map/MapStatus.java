// Stand-in for the Baidu map SDK's map status (renderer, not rebuilt): the centre and the zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        // A status built without a zoom keeps the map's zoom when it is applied.
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
