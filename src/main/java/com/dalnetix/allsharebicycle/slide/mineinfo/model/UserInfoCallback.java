/*
 * Receives the results of the user info model: the loaded profile, an error from loading, or the
 * result of a picture upload.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetUserInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;

public interface UserInfoCallback {

    void onUserInfoLoaded(GetUserInfoResponse response);
    void onError(ErrorResponse response);
    void onPictureUpdated(UpdatePictureResponse response);
}
