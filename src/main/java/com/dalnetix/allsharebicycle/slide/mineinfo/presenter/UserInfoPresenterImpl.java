/*
 * Connects a UserInfoView to UserInfoApiImpl for the profile screen. Loading shows the loading
 * state and remembers the phone number. The callbacks then switch the view to content, empty or
 * retry. The presenter is also the retry button's click listener, so a tap reruns the last load
 * with the stored number.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.presenter;

import android.content.Context;
import android.view.View;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetUserInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.UserInfoApi;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.UserInfoApiImpl;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.UserInfoCallback;
import com.dalnetix.allsharebicycle.slide.mineinfo.view.UserInfoView;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

public class UserInfoPresenterImpl implements View.OnClickListener, UserInfoCallback, UserInfoPresenter {

    private UserInfoView view;
    private Context context;
    private UserInfoApi userInfoModel;
    /**
     * Holds the number from the most recent loadUserInfo call, which onClick reuses; it is null
     * until the first load.
     */
    private String phoneNo;

    public UserInfoPresenterImpl(Context context, UserInfoView view) {
        this.context = context;
        this.view = view;
        this.userInfoModel = new UserInfoApiImpl();
    }

    @Override
    public void loadUserInfo(String phoneNo) {
        // The number is saved before the request so that a retry after a failure asks for the same
        // user.
        this.phoneNo = phoneNo;
        view.showLoading();
        userInfoModel.getUserInfo(phoneNo, this);
    }

    @Override
    public void uploadPicture(String phoneNo, String path) {
        userInfoModel.updatePicture(phoneNo, path, context, this);
    }

    @Override
    public void onUserInfoLoaded(GetUserInfoResponse response) {
        if (response != null) {
            view.showContent();
            view.showUserInfo(response);
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void onError(ErrorResponse response) {
        // Every error leads to the same retry view with this presenter as the listener, whether or
        // not an ErrorResponse was parsed.
        if (response == null) {
            view.showRetry(this);
        } else {
            view.showRetry(this);
        }
    }

    @Override
    public void onPictureUpdated(UpdatePictureResponse response) {
        // A null response from the upload callback is treated as a failure and shown as a toast
        // instead of updating the picture.
        if (response != null) {
            view.showPictureUpdated(response);
        } else {
            ToastUtil.getInstance().showToast("更新失败");
        }
    }

    @Override
    public void onClick(View view) {
        // A retry tap goes back through loadUserInfo, so the loading state is shown again before
        // the new request.
        loadUserInfo(phoneNo);
    }
}
