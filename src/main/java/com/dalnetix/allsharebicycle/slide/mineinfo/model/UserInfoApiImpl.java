/*
 * Talks to the server for the profile screen and reports back through a UserInfoCallback.
 * getUserInfo posts a JSON request for the USER module, caches the raw result string in shared
 * preferences, and then parses it into a GetUserInfoResponse. On failure it both sends the
 * ErrorResponse to the handler inherited from ErrorHandler and passes it to the callback.
 * updatePicture builds a multipart form with the request JSON and the image file and uploads it
 * with an MD5 sign of that JSON. On upload failure it only shows a toast.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

import android.content.Context;
import android.os.Message;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetUserInfoRequest;
import com.dalnetix.allsharebicycle.network.request.UpdatePictureRequest;
import com.dalnetix.allsharebicycle.network.response.GetUserInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.io.File;

public class UserInfoApiImpl extends ErrorHandler implements UserInfoApi {


    @Override
    public void getUserInfo(String phoneNo, final UserInfoCallback callback) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        GetUserInfoRequest.GetUserInfo parms = new GetUserInfoRequest.GetUserInfo();
        parms.setPhoneNo(phoneNo);
        request.setMethod(Url.GET_USERINFO);
        request.setModule(Module.USER);
        request.setParms(parms);

        OkHttpUtils.getInstance().post(Url.GET_USERINFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    // The unparsed result JSON is stored under "USER_NAME_CURRENT" before parsing,
                    // so the cached copy is written even if the parse below yields nothing usable.
                    SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(),"USER_NAME_CURRENT", baseResponse.getResult());
                    GetUserInfoResponse response = JsonUtil.getObj(baseResponse.getResult(), GetUserInfoResponse.class);
                    callback.onUserInfoLoaded(response);
                } else {
                    // On failure the error JSON is parsed once, and that single ErrorResponse
                    // object goes both to the inherited handler and to the callback.
                    ErrorResponse errorResponse = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    // The message carries the ErrorResponse as obj and the inherited messageWhat
                    // code, so the handler set up in ErrorHandler can react to it alongside the
                    // callback.
                    Message msg = new Message();
                    msg.obj = errorResponse;
                    msg.what = messageWhat;
                    handler.sendMessage(msg);
                    callback.onError(errorResponse);
                }
            }
        });
    }


    @Override
    public void updatePicture(String phoneNo, String path, Context context, final UserInfoCallback callback) {

        UpdatePictureRequest request = new UpdatePictureRequest();
        UpdatePictureRequest.UpdatePicture param = new UpdatePictureRequest.UpdatePicture();
        param.setPhoneNo(phoneNo);
        request.setModule(Module.USER);
        request.setMethod(Url.UPDATE_PICTURE);
        request.setParms(param);
        // MD5 of the request JSON, passed along with the upload
        String sign = StringUtil.md5(JsonUtil.toString(request));
        // The path is wrapped as a File without any check here, and its bytes are read when the
        // request body is written.
        File file = new File(path);
        Logger.e(">>>",JsonUtil.toString(request));
        // The form has two parts: "json" holds the serialized request, and "files" holds the raw
        // file bytes sent as application/octet-stream under the fixed file name "zxldc".
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("json", JsonUtil.toString(request))
                .addFormDataPart("files", "zxldc", RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // Unlike getUserInfo, this goes through uploadimg, which also receives the sign computed
        // above.
        OkHttpUtils.getInstance().uploadimg(Url.UPDATE_PICTURE, body, sign, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if(baseResponse.isSuccess()){
                    UpdatePictureResponse response = JsonUtil.getObj(baseResponse.getResult(),UpdatePictureResponse.class);
                    // Only a successful response reaches the callback, which then gets the parsed
                    // UpdatePictureResponse.
                    callback.onPictureUpdated(response);
                }else{
                    // A failed upload shows a toast here and calls no callback method, so onError
                    // never runs for picture uploads.
                    ToastUtil.getInstance().showToast("上传头像失败");
                }
            }
        });

    }
}
