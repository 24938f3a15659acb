/*
 * Sends the main screen's server calls through the OkHttpUtils singleton and turns each reply into
 * a MainApiCallback call. Most methods wrap their arguments in a params object, then set a method
 * name and a module: APP for version, bicycle list and server time, and TASK for opening a lock
 * and the task list. They post it to the Url constant that also serves as the method name, while
 * getLock instead fetches a ready-made URL. Replies arrive as a BaseResponse, whose result text
 * JsonUtil parses into the typed response. Each method reports failure differently, through
 * ErrorHandler's handleErrorJson, callback.onError, both, or neither.
 */
package com.dalnetix.allsharebicycle.main.api;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.CheckVersionRequest;
import com.dalnetix.allsharebicycle.network.request.GetBicycleListRequest;
import com.dalnetix.allsharebicycle.network.request.GetServerTimeRequest;
import com.dalnetix.allsharebicycle.network.request.GetTaskListRequest;
import com.dalnetix.allsharebicycle.network.request.OpenLockRequest;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.network.response.GetBicycleListResponse;
import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.network.response.OpenLockResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.List;

public class MainApiImpl extends ErrorHandler implements MainApi {

    @Override
    public void checkVersion(String versionName, final MainApiCallback callback) {
        CheckVersionRequest request = new CheckVersionRequest();
        CheckVersionRequest.CheckVersion checkVersion = new CheckVersionRequest.CheckVersion();
        checkVersion.setCurVersion(versionName);
        // The method name in the body is the same Url constant the request is posted to. The other
        // module/method calls below repeat this pairing.
        request.setMethod(Url.CHECK_VERSION);
        request.setModule(Module.APP);
        request.setParms(checkVersion);
        OkHttpUtils.getInstance().post(Url.CHECK_VERSION, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                // Only a successful reply reaches the callback. A failed check gets no callback
                // and no error handling, so a caller waiting on onCheckVersion hears nothing.
                if (result.isSuccess()) {
                    CheckVersionResponse checkVersionResponse = JsonUtil.getObj(result.getResult(), CheckVersionResponse.class);
                    callback.onCheckVersion(checkVersionResponse);
                }
            }
        });
    }

    @Override
    public void getBicycleList(String phoneNo, double lat, double lon, final MainApiCallback callback) {
        GetBicycleListRequest request = new GetBicycleListRequest();
        GetBicycleListRequest.GetBicycleList bicycleList = new GetBicycleListRequest.GetBicycleList();
        bicycleList.setLat(lat);
        bicycleList.setLon(lon);
        bicycleList.setPhoneNo(phoneNo);
        request.setMethod(Url.GET_BICYCLE_LIST);
        request.setModule(Module.APP);
        request.setParms(bicycleList);
        OkHttpUtils.getInstance().post(Url.GET_BICYCLE_LIST, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                if (result.isSuccess()) {
                    // The result text is parsed as a list, one GetBicycleListResponse per element.
                    // As with checkVersion, a failed reply calls nothing.
                    List<GetBicycleListResponse> listObj = JsonUtil.getListObj(result.getResult(), GetBicycleListResponse.class);
                    callback.onBicycleList(listObj);
                }
            }
        });
    }


    @Override
    public void openLock(String phoneNo, String lockNo, final MainApiCallback callback) {
        OpenLockRequest request = new OpenLockRequest();
        OpenLockRequest.OpenLock openLock = new OpenLockRequest.OpenLock();
        openLock.setLockNo(lockNo);
        openLock.setPhoneNo(phoneNo);
        // Opening a lock belongs to the TASK module, unlike the APP-module calls in this class.
        request.setModule(Module.TASK);
        request.setParms(openLock);
        request.setMethod(Url.OPEN_LOCK);
        OkHttpUtils.getInstance().post(Url.OPEN_LOCK, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                if (result.isSuccess()) {
                    OpenLockResponse openLockResponse = JsonUtil.getObj(result.getResult(), OpenLockResponse.class);
                    callback.onOpenLock(openLockResponse);
                } else {
                    // The error text is parsed for the callback and also passed raw to
                    // handleErrorJson, so one failure is handled twice. callback.onError runs only
                    // when parsing yields an object.
                    ErrorResponse errorResponse = JsonUtil.getObj(result.getError(), ErrorResponse.class);
                    handleErrorJson(result.getError());
                    if (errorResponse != null) {
                        callback.onError(errorResponse);
                    }
                }
            }
        });
    }

    @Override
    public void getTaskList(String phoneNo, int status, int pageIndex, int pageSize, final MainApiCallback callback) {
        GetTaskListRequest request = new GetTaskListRequest();
        GetTaskListRequest.GetTaskList getTaskList = new GetTaskListRequest.GetTaskList();
        getTaskList.setPhoneNo(phoneNo);
        getTaskList.setPageSize(pageSize);
        getTaskList.setPageIndex(pageIndex);
        getTaskList.setStatus(status);
        request.setMethod(Url.GET_TASK_LIST);
        request.setModule(Module.TASK);
        request.setParms(getTaskList);
        OkHttpUtils.getInstance().post(Url.GET_TASK_LIST, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                if (result.isSuccess()) {
                    List<GetTaskListResponse> listObj = JsonUtil.getListObj(result.getResult(), GetTaskListResponse.class);
                    callback.onTaskList(listObj);
                } else {
                    // This path has no handleErrorJson, so callback.onError is the only place a
                    // failed task list is reported, and only when the error parses to an object.
                    ErrorResponse errorResponse = JsonUtil.getObj(result.getError(), ErrorResponse.class);
                    if (errorResponse != null) {
                        callback.onError(errorResponse);
                    }
                }
            }
        });
    }

    @Override
    public void getLock(String url, final MainApiCallback callback) {
        // Uses OkHttpUtils.getLock on the given URL instead of a module/method request.
        OkHttpUtils.getInstance().getLock(url, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                // A successful getLock carries a message in result instead of a typed object. That
                // message is shown as a toast and onOpenLock receives null, so onOpenLock handlers
                // must accept null.
                if (result.isSuccess()) {
                    ToastUtil.getInstance().showToast(result.getResult());
                    callback.onOpenLock(null);
                } else {
                    // A failed getLock reaches only handleErrorJson; callback.onError is not
                    // called.
                    handleErrorJson(result.getError());
                }
            }
        });
    }

    @Override
    public void getServerTime(String phoneNo, final MainApiCallback callback) {
        GetServerTimeRequest request = new GetServerTimeRequest();
        GetServerTimeRequest.GetServerTime serverTime = new GetServerTimeRequest.GetServerTime();
        serverTime.setPhoneNo(phoneNo);
        request.setMethod(Url.GET_SERVER_TIME);
        request.setModule(Module.APP);
        request.setParms(serverTime);
        OkHttpUtils.getInstance().post(Url.GET_SERVER_TIME, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse result) {
                // Only a success response reaches the callback. A failed response goes to
                // handleErrorJson.
                if (result.isSuccess()) {
                    // The reply is parsed the same way as the other single-object responses, and
                    // the parsed object is passed to onServerTime without a null check.
                    GetServerTimeResponse response = JsonUtil.getObj(result.getResult(), GetServerTimeResponse.class);
                    callback.onServerTime(response);
                } else {
                    handleErrorJson(result.getError());
                }
            }
        });


    }
}
