/*
 * Builds a getHelpDocList request from a phone number and a help ID, posts it through the shared
 * OkHttpUtils client, and reports the outcome to a GuideDocCallback. On success the result JSON is
 * parsed into a list of GetHelpDocListResponse and handed on. On failure the error JSON goes to
 * the inherited handleErrorJson, and the callback receives a newly built ErrorResponse.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetHelpDocListRequest;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.List;

public class GuideDocApiImpl extends ErrorHandler implements GuideDocApi{

    @Override
    public void requestGuideDocs(String phoneNo, String helpId, final GuideDocCallback guideDocCallback) {

        // The outer request carries the method name and module, and the nested GetHelpDocList
        // carries the call's parameters.
        GetHelpDocListRequest request = new GetHelpDocListRequest();
        GetHelpDocListRequest.GetHelpDocList getHelpDocList = new GetHelpDocListRequest.GetHelpDocList();
        getHelpDocList.setPhoneNo(phoneNo);
        getHelpDocList.setHelpId(helpId);
        request.setMethod(Url.GET_HELP_DOC_LIST);
        request.setModule(Module.APP);
        request.setParms(getHelpDocList);

        // The post key and setMethod both name getHelpDocList; keep the two in step.
        OkHttpUtils.getInstance().post(Url.GET_HELP_DOC_LIST, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    // Whatever getListObj returns for the result JSON is passed on unchanged, and
                    // GuideDocPresenterImpl handles null and empty lists.
                    List<GetHelpDocListResponse> helpDocs = JsonUtil.getListObj(response.getResult(), GetHelpDocListResponse.class);
                    guideDocCallback.onGuideDocsLoaded(helpDocs);
                }else{
                    // This ErrorResponse is freshly constructed, not parsed from
                    // response.getError(), so the callback gets none of the server's error fields
                    // from it.
                    ErrorResponse errorResponse=new ErrorResponse();
                    handleErrorJson(response.getError());
                    guideDocCallback.onFailure(errorResponse);
                }
            }

        });
    }
}
