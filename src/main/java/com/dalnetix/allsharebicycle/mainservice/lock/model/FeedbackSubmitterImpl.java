/*
 * Builds a feedback request from the caller's fields, posts it through the shared HTTP helper and
 * reports the outcome to the listener. On a failed response it runs the inherited error handling
 * on the raw error text and also hands the parsed error to the listener.
 */
package com.dalnetix.allsharebicycle.mainservice.lock.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.FeedBackToSysRequst;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

public class FeedbackSubmitterImpl extends ErrorHandler implements FeedbackSubmitter {

    @Override
    public void submitFeedback(String phoneNo, String bicycleCode, int type, String typeName, String remark, String content, final FeedbackListener listener) {

        FeedBackToSysRequst feedBackToSysRequst = new FeedBackToSysRequst();
        FeedBackToSysRequst.FeedBackToSys feedBackToSys = new FeedBackToSysRequst.FeedBackToSys();
        feedBackToSys.setContent(content);
        feedBackToSys.setPhoneNo(phoneNo);
        feedBackToSys.setRemark(remark);
        // The numeric type is sent as a string, so 1 becomes "1".
        feedBackToSys.setType_id(String.valueOf(type));
        feedBackToSys.setType_name(typeName);
        feedBackToSys.setBicycleCode(bicycleCode);

        feedBackToSysRequst.setMethod(Url.FEED_BACK_TO_SYS);
        feedBackToSysRequst.setModule(Module.FEEDBACK);
        feedBackToSysRequst.setParms(feedBackToSys);

        // The listener is final so this anonymous callback can still reach it when the response
        // comes back.
        OkHttpUtils.getInstance().post(Url.FEED_BACK_TO_SYS, feedBackToSysRequst, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    listener.onSuccess();
                } else {
                    // The parsed error can be null when the error text can't be parsed, as the
                    // listener contract notes; the raw text still goes to handleErrorJson either
                    // way.
                    ErrorResponse errorResponse = JsonUtil.getObj(baseResponse.getError(), ErrorResponse.class);
                    handleErrorJson(baseResponse.getError());
                    listener.onFailure(errorResponse);
                }
            }
        });

    }
}
