/*
 * Validates a typed bicycle number, sends an unlock request for it and relays the outcome to a
 * NetworkCallback view. submitCode checks the number before it calls MainApi.openLock with this
 * presenter as the callback. The API then answers through onOpenLock or onError, and both forward
 * to the view. The other MainApiCallback methods are empty because this presenter only sends
 * unlock requests.
 */
package com.dalnetix.allsharebicycle.main.presenter;

import android.content.Context;

import com.dalnetix.allsharebicycle.main.api.MainApi;
import com.dalnetix.allsharebicycle.main.api.MainApiCallback;
import com.dalnetix.allsharebicycle.main.api.MainApiImpl;
import com.dalnetix.allsharebicycle.main.view.NetworkCallback;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.network.response.GetBicycleListResponse;
import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.network.response.OpenLockResponse;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.List;

public class BicycleCodePresenter implements MainApiCallback, CodeSubmitListener {

    private Context context;

    private MainApi api;

    private NetworkCallback view;

    public BicycleCodePresenter(Context context, NetworkCallback view) {
        this.context = context;
        this.view = view;
        api = new MainApiImpl();
    }

    /**
     * 提交开锁码
     *
     * @param phoneNo
     * @param lockNo
     */
    @Override
    public void submitCode(String phoneNo, String lockNo) {
        // An empty number, or one whose length is not six, stops here with a toast and sends no
        // request. For example "12345" (five characters) is rejected and "123456" passes. Only the
        // length is checked, not whether the characters are digits.
        if (StringUtil.isEmpty(lockNo) || (lockNo.length() != 6)) {
            ToastUtil.getInstance().showToast("请输入正确的单车编号");
            return;
        }
        api.openLock(phoneNo, lockNo, this);
    }

    @Override
    public void onCheckVersion(CheckVersionResponse response) {

    }

    @Override
    public void onBicycleList(List<GetBicycleListResponse> responses) {

    }

    @Override
    public void onError(ErrorResponse response) {
        view.onError(response);
    }

    @Override
    public void onOpenLock(OpenLockResponse response) {
        view.onLockOpened();
    }

    @Override
    public void onTaskList(List<GetTaskListResponse> response) {

    }

    @Override
    public void onServerTime(GetServerTimeResponse response) {

    }

}
