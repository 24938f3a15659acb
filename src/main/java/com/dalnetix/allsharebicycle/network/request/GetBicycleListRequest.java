/*
 * Request envelope whose nested payload gives a position and phone number for the nearby-bike
 * query. lat and lon are doubles that default to 0.0, so an unset position is sent as 0,0 rather
 * than omitted.
 */
package com.dalnetix.allsharebicycle.network.request;

import com.dalnetix.allsharebicycle.network.BaseRequest;

/**
 * 附近单车 app/getBicycleList
 */
public class GetBicycleListRequest extends BaseRequest {
    public static class GetBicycleList {
        private double lat;
        private double lon;
        private String phoneNo;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
