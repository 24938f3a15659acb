/*
 * Declares the presenter action that submits a real name, phone number and ID card number.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.presenter;

public interface IdCardPresenter {

    void updateIdCard(String realName, String phoneNo, String idCardNO);
}
