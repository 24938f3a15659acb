/*
 * Declares the presenter actions for loading a user's profile and uploading a profile picture.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.presenter;

public interface UserInfoPresenter {

    void loadUserInfo(String phoneNo);

    void uploadPicture(String phoneNo,String path);

}
