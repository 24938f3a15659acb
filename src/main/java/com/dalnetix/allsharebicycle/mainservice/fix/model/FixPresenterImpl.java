/*
 * Supplies the fault screen's fixed data and sends its report. loadQuestions and loadPhotos build
 * their lists in memory and hand them straight back to the FixView passed in. submitFeedback
 * builds a JSON request, signs it, attaches the photo files to a multipart form and uploads it
 * through OkHttpUtils. A successful response goes to view.onSubmitSuccess, while a failed one goes
 * to the inherited handleErrorJson, and the view hears nothing.
 */
package com.dalnetix.allsharebicycle.mainservice.fix.model;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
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

public class FixPresenterImpl extends ErrorHandler implements FixPresenter {
    /**
     * One question bean is made per title, in this order, so the grid shows the titles in the same
     * order and the last title is the last cell.
     */
    private String[] questionTitles = new String[]{"车太重，骑不动", "二维码脱落", "把套歪了", "车铃丢了", "踏板坏了", "龙头歪斜", "刹车失灵", "其他"};

    @Override
    public void loadPhotos(FixView view) {
        // The list starts with a single entry; in FixActivity the last entry of the photo list is
        // the cell that opens the picker.
        List<PhotoBeans> photos = new ArrayList<>();
        PhotoBeans photoBeans = new PhotoBeans();
        photoBeans.path = "";
        photos.add(photoBeans);
        view.showPhotos(photos);
    }

    @Override
    public void submitFeedback(List<PhotoBeans> photos, String bicycleCode, String phoneNo, String typeId, String typeName, String remark, String content,final FixView view) {

        FeedBackToSysRequst feedBackToSysRequst = new FeedBackToSysRequst();
        FeedBackToSysRequst.FeedBackToSys feedBackToSys = new FeedBackToSysRequst.FeedBackToSys();
        feedBackToSys.setContent(content);
        feedBackToSys.setPhoneNo(phoneNo);
        feedBackToSys.setRemark(remark);
        feedBackToSys.setType_id(typeId);
        feedBackToSys.setType_name(typeName);
        feedBackToSys.setBicycleCode(bicycleCode);
        feedBackToSysRequst.setMethod(Url.FEED_BACK_TO_SYS);
        feedBackToSysRequst.setModule(Module.FEEDBACK);
        feedBackToSysRequst.setParms(feedBackToSys);
        // The sign is the MD5 of the same JSON string that goes in the "json" part, and it is
        // passed to uploadimg along with the body.
        String sign = StringUtil.md5(JsonUtil.toString(feedBackToSysRequst));
        Logger.e(">>>", JsonUtil.toString(feedBackToSysRequst));
        MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM)
                .addFormDataPart("json", JsonUtil.toString(feedBackToSysRequst));

        // Every entry is checked, and each one whose path names an existing file becomes one
        // "files" part. For example, three entries of which two exist on disk send two files, and
        // the third is only logged.
        for (int i = 0; i < photos.size(); i++) {

            Logger.e(">>>", photos.get(i).path);
            File file = new File(photos.get(i).path);
            //判断文件是否存在
            if (file.exists()) {
                builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }else {
                Logger.e("文件不存在");
            }
        }
        RequestBody requestBody = builder.build();

        OkHttpUtils.getInstance().uploadimg(Url.FEED_BACK_TO_SYS, requestBody, sign, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                // Only a successful response reaches the view; an error is passed to
                // handleErrorJson instead.
                if (baseResponse.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    handleErrorJson(baseResponse.getError());
                }
            }
        });
    }

    @Override
    public void loadQuestions(FixView view) {
        List<FixQeustionBean> questions = new ArrayList<>();
        for (int i = 0; i < questionTitles.length; i++) {
            FixQeustionBean qeustionBean = new FixQeustionBean();
            qeustionBean.title = questionTitles[i];
            questions.add(qeustionBean);
        }
        view.showQuestions(questions);
    }
}
