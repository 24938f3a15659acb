/*
 * Holds one finished ride's details: its start and end times, the fee, the distance, the rider
 * name and bike code, and two coordinate pairs for the start and end points.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 行程详情；时间均为秒，distance 为米
 */
public class GetTaskInfoResponse {
    /**
     * The ride's duration is endbyTime minus startbyTime; for example, 1000 and 1900 give 900
     * seconds, which is 15 minutes.
     */
    private long startbyTime;
    private long endbyTime;
    /**
     * Held as a double, so an amount such as 0.1 is not exact in binary and can print with extra
     * digits if it is shown unformatted.
     */
    private double payFee;
    /**
     * Meters as a long; for example, 2350 becomes 2.35 km after dividing by 1000.0.
     */
    private long distance;
    private String userName;
    private String bicycleCode;
    /**
     * The start and end points use the names Lat/Lon, unlike the lat/lng pair in
     * GetBicycleListResponse.
     */
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;

    public long getStartbyTime() {
        return startbyTime;
    }

    public void setStartbyTime(long startbyTime) {
        this.startbyTime = startbyTime;
    }

    public long getEndbyTime() {
        return endbyTime;
    }

    public void setEndbyTime(long endbyTime) {
        this.endbyTime = endbyTime;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBicycleCode() {
        return bicycleCode;
    }

    public void setBicycleCode(String bicycleCode) {
        this.bicycleCode = bicycleCode;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }
}
