/*
 * Declares what the profile screen must show besides the loading, content, empty and retry states
 * it inherits from BaseView. The presenter also calls those states on it.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetUserInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;

public interface UserInfoView extends BaseView {

    void showUserInfo(GetUserInfoResponse response);
    void showPictureUpdated(UpdatePictureResponse response);


}
