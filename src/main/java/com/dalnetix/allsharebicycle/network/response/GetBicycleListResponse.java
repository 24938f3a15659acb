/*
 * Holds one bicycle's position as latitude and longitude only; it carries nothing else, so two
 * bikes at the same point are indistinguishable here.
 */
package com.dalnetix.allsharebicycle.network.response;

import java.io.Serializable;

/**
 * 附近的一辆单车；放进地图标注的 Bundle，所以可序列化
 */
public class GetBicycleListResponse implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
