/*
 * Declares the model calls for fetching a user's profile by phone number and uploading a new
 * profile picture from a file path.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

import android.content.Context;

public interface UserInfoApi {

    void getUserInfo(String phoneNo,UserInfoCallback callback);


    void updatePicture(String phoneNo,String path, Context context, UserInfoCallback callback);

}
