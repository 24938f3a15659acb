/*
 * Posts a getHelpList request for a phone number through the shared OkHttpUtils client and hands
 * the outcome to a GuideListCallback. A successful response's result JSON becomes a list of
 * GetHelpListResonse. On a failed response, the error JSON is parsed into an ErrorResponse for the
 * callback and is also passed to the inherited handleErrorJson.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetHelpListRequest;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.List;

public class GuideListApiImpl extends ErrorHandler implements GuideListApi {
    private final String[] helpTopics = {"开不了锁","发现车辆故障","押金说明","充值协议","举报违停","找不着车"};

    @Override
    public void requestGuideList(String phoneNo, final GuideListCallback guideListCallback) {
        // The request envelope holds the method name and module, and the nested GetHelpList holds
        // the phone number.
        GetHelpListRequest request=new GetHelpListRequest();
        GetHelpListRequest.GetHelpList parms = new GetHelpListRequest.GetHelpList();
        parms.setPhoneNo(phoneNo);
        request.setMethod(Url.GET_HELP_LIST);
        request.setModule(Module.APP);
        request.setParms(parms);
        // The post key and setMethod both name getHelpList; keep the two in step.
        OkHttpUtils.getInstance().post(Url.GET_HELP_LIST, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    List<GetHelpListResonse> helpList = JsonUtil.getListObj(response.getResult(), GetHelpListResonse.class);
                    guideListCallback.onGuideListLoaded(helpList);
                }else{
                    // Unlike the document request, this error object is parsed from the server's
                    // error JSON, so the callback receives whatever JsonUtil.getObj makes of it.
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(),ErrorResponse.class);
                    handleErrorJson(response.getError());
                    guideListCallback.onFailure(errorResponse);
                }
            }

        });
    }
}
