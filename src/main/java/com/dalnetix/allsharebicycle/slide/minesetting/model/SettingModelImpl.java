/*
 * Settings model: loadMenu turns a fixed title array into menu beans synchronously, and
 * checkVersion posts the current version to the check-version endpoint and reports the answer
 * asynchronously. Both results go to the given SettingListener, and server errors also pass
 * through the inherited ErrorHandler.
 */
package com.dalnetix.allsharebicycle.slide.minesetting.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.MineGuideBeans;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.CheckVersionRequest;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingModelImpl extends ErrorHandler implements SettingModel{

    /**
     * Array order is the contract with the presenter's click switch: index 0 is check update, 1
     * user agreement, 2 deposit notes, 3 recharge agreement and 4 about us.
     */
    private final String[] menuTitles = new String[]{"检查更新","用户协议","押金说明","充值协议","关于我们"};

    @Override
    public void loadMenu(SettingListener listener) {
        List<MineGuideBeans> beansList = new ArrayList<>();

        for (int i=0;i<menuTitles.length;i++) {
            MineGuideBeans guide = new MineGuideBeans();
            guide.setTitle(menuTitles[i]);
            // Each bean's id equals its index, so with five titles the ids run from 0 to 4.
            guide.setId(i);
            beansList.add(guide);
        }
        // The listener is called before loadMenu returns, always with a non-null list.
        listener.showMenu(beansList);
    }

    @Override
    public void checkVersion(String currentVersion, final SettingListener listener){

        CheckVersionRequest request = new CheckVersionRequest();
        CheckVersionRequest.CheckVersion checkVersion = new CheckVersionRequest.CheckVersion();
        checkVersion.setCurVersion(currentVersion);
        // Url.CHECK_VERSION serves as both the request's method name and the post URL.
        request.setMethod(Url.CHECK_VERSION);
        request.setModule(Module.APP);
        request.setParms(checkVersion);
        OkHttpUtils.getInstance().post(Url.CHECK_VERSION, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                // On failure, the shared error handling is queued first. Then the error JSON is parsed
                // and passed on.
                if(response.isSuccess()){
                    CheckVersionResponse versionResult = JsonUtil.getObj(response.getResult(), CheckVersionResponse.class);
                    listener.showVersion(versionResult);
                }else{
                    handleErrorJson(response.getError());
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    listener.showError(errorResponse);
                }
            }
        });
    }

}
