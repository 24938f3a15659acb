/*
 * Declares the model call that sends a user's real name and ID card number for a phone number.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

public interface IdCardApi {

    void updateIdCard(String phoneNo,String realname,String idcard,IdCardCallback callback);
}
