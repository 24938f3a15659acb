/*
 * Holds the account record returned by login and getUserInfo: identity, profile, session token,
 * deposit and real-name flags, the deposit fee and the balance. It is Serializable because
 * RechargeDepositActivity receives the whole object as the USER_BEAN Intent extra and reads
 * depositFee from it.
 */
package com.dalnetix.allsharebicycle.network.response;

import java.io.Serializable;

/**
 * 用户信息：登录与 getUserInfo 返回的同一份记录，原文缓存在 USER_NAME_CURRENT
 */
public class LoginResponse implements Serializable {
    private String phone;
    private String userName;
    private String nickName;
    private String picture;
    /**
     * The session token; nothing in this class checks or refreshes it.
     */
    private String token;
    private String openId;
    /**
     * Primitive booleans, so a reply that omits either flag reads as false rather than null.
     */
    private boolean depositStatus;
    private boolean realnameStatus;
    /**
     * Whole units as an int; RechargeDepositActivity appends 元, so a fee of 299 shows as "299元".
     */
    private int depositFee;
    /**
     * A double, unlike the int depositFee, so fractional balances are kept.
     */
    private double balance;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(boolean depositStatus) {
        this.depositStatus = depositStatus;
    }

    public boolean isRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(boolean realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public int getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(int depositFee) {
        this.depositFee = depositFee;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
