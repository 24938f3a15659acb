/*
 * Builds and sends a feedback report as a multipart upload. requestPhotos answers at once with a
 * one-entry photo list. submitFeedback fills a request object with the report fields, signs its
 * JSON with MD5, then posts that JSON together with every photo file that exists. On a successful
 * response the caller's callback gets onSuccess; otherwise the error goes to handleErrorJson,
 * inherited from ErrorHandler, and the callback hears nothing.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.model;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.FeedBackToSysRequst;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:管理反馈接口实现类
 */

public class FeedbackPresenterImpl extends ErrorHandler implements FeedbackPresenter {

    @Override
    public void requestPhotos(UploadCallback callback) {
        // The callback runs synchronously, before requestPhotos returns, with a new list holding
        // one PhotoBeans whose path is blank.
        List<PhotoBeans> list = new ArrayList<PhotoBeans>();
        PhotoBeans photoBeans = new PhotoBeans();
        photoBeans.path = "";
        list.add(photoBeans);
        callback.onPhotosReady(list);
    }

    @Override
    public void submitFeedback(List<PhotoBeans> photoBeans, String phoneNo, String bicycle_code, int type_id, String title, String remark, String url, final UploadCallback callback) {
        FeedBackToSysRequst feedBackToSysRequst = new FeedBackToSysRequst();
        FeedBackToSysRequst.FeedBackToSys feedBackToSys = new FeedBackToSysRequst.FeedBackToSys();
        feedBackToSys.setPhoneNo(phoneNo);
        feedBackToSys.setRemark(remark);
        // The type id travels as a string, so 2 becomes "2".
        feedBackToSys.setType_id(String.valueOf(type_id));
        feedBackToSys.setType_name(title);
        feedBackToSys.setBicycleCode(bicycle_code);
        feedBackToSysRequst.setMethod(Url.FEED_BACK_TO_SYS);
        feedBackToSysRequst.setModule(Module.FEEDBACK);
        feedBackToSysRequst.setParms(feedBackToSys);
        // Every request field is set above this line because the MD5 signature is taken over the
        // whole serialized request, which is the same object sent as the "json" form part.
        final String signature = StringUtil.md5(JsonUtil.toString(feedBackToSysRequst));

        Logger.e(">>>", JsonUtil.toString(feedBackToSysRequst));

        MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM).addFormDataPart("json", JsonUtil.toString(feedBackToSysRequst));

        // A path with no file behind it is logged and skipped, so the upload still goes out with
        // the remaining files, or with none.
        for (int i = 0; i < photoBeans.size(); i++) {
            Logger.e(">>>", photoBeans.get(i).path);
            File file = new File(photoBeans.get(i).path);
            if (file.exists()) {
                builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                Logger.e("文件不存在");
            }
        }

        RequestBody requestBody = builder.build();

        // The same Url constant serves both as the request method and as the upload target.
        OkHttpUtils.getInstance().uploadimg(Url.FEED_BACK_TO_SYS, requestBody, signature, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    callback.onSuccess();
                } else {
                    handleErrorJson(baseResponse.getError());
                }
            }
        });
    }
}
