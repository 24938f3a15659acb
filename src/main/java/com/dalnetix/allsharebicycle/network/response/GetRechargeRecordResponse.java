/*
 * Holds one row of the recharge history: the amount, the payment channel name, the creation time
 * and a payment status code, all filled from the server reply.
 */
package com.dalnetix.allsharebicycle.network.response;

/**
 * 充值记录的一行；createTime 为秒
 */
public class GetRechargeRecordResponse {
    private double rechargeMoney;
    private String payName;
    /**
     * Seconds, not milliseconds: multiply by 1000L before passing it to a millisecond-based API;
     * the long type keeps that product from overflowing.
     */
    private long createTime;
    private int payStatus;

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
