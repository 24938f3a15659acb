/*
 * Parses an error JSON into ErrorResponse and posts it as message 100 to a Handler, which shows a
 * toast and, for two code/type pairs, opens the login or certification screen. handleErrorJson
 * returns the parsed object at once, and the UI reaction runs later on the handler's looper.
 */
package com.dalnetix.allsharebicycle.base;

import android.os.Handler;
import android.os.Message;

import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

/**
 *  error
 */

public class ErrorHandler {
    protected final int messageWhat=100;
    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that
     * constructs the ErrorHandler.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
        if(msg.what ==messageWhat){
            ErrorResponse response = (ErrorResponse) msg.obj;
            handleError(response);
        }
            return false;
    }
});
    private void handleError(ErrorResponse response) {
        // A null response shows the generic network-error toast instead of a server message.
        if(response==null){
            ToastUtil.showNetErrorToast();
        }else{
            // Example: code 0010 with type system opens LoginActivity, and code 0002 with type
            // task opens CertificationActvity; any other pair only toasts the message.
            if(response.getCode()!=null && response.getType() !=null &&  response.getCode().equals("0010") && response.getType().equals("system")){
                //跳转到账号登陆页面
                ToastUtil.getInstance().showToast(response.getMessage());
                Utils.moveTo(AllShareApplication.getAppContext(), LoginActivity.class);
            }else if("0002".equals(response.getCode()) && "task".equals(response.getType())){
                ToastUtil.getInstance().showToast(response.getMessage());
                Utils.moveTo(AllShareApplication.getAppContext(), CertificationActvity.class);

            }else{
                ToastUtil.getInstance().showToast(response.getMessage());
            }
        }
    }


    protected ErrorResponse handleErrorJson(String errorInfo) {
        ErrorResponse errorResponse = JsonUtil.getObj(errorInfo, ErrorResponse.class);
        Message msg = new Message();
        msg.what=messageWhat;
        msg.obj=errorResponse;
        handler.sendMessage(msg);
        return errorResponse;
    }



}
