/*
 * Holds one row of the ride list: a trip number, a status code, the bike code and three timestamps
 * in seconds.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 行程列表的一行；时间均为秒
 */
public class GetTaskListResponse {
    /**
     * A String, so a trip number with leading zeros or letters survives intact.
     */
    private String tripNo;
    private int status;
    private long createTime;
    private String bicycleCode;
    /**
     * Uses the same second-based start and end fields as GetTaskInfoResponse, so endbyTime minus
     * startbyTime gives the ride length here too; createTime is a separate timestamp.
     */
    private long startbyTime;
    private long endbyTime;

    public String getTripNo() {
        return tripNo;
    }

    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBicycleCode() {
        return bicycleCode;
    }

    public void setBicycleCode(String bicycleCode) {
        this.bicycleCode = bicycleCode;
    }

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
}
