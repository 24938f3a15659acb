/*
 * Sends the two payment-screen requests, paying for a task and fetching its details, both as
 * task-module posts through the shared OkHttp helper. Each parses its success result into its own
 * response type and passes it to the matching callback method. On failure, each parses the
 * server's error body and posts it to the inherited handler with the inherited message code. It
 * then passes the same object to onError without a null check.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

import android.os.Message;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetTaskInfoRequest;
import com.dalnetix.allsharebicycle.network.request.UserPayTaskRequest;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UserPayTaskResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

public class TaskPayRemote extends ErrorHandler implements TaskPayApi{
    @Override
    public void payTask(String phoneNo, String taskNo, int payId, String ip, String payPwd, final TaskPayCallback callback) {
        // The phone number, task number, payment id, client ip and payment password all travel in
        // one parms object; the method field repeats the URL that the request is posted to.
        final UserPayTaskRequest request = new UserPayTaskRequest();
        UserPayTaskRequest.UserPayTask task = new UserPayTaskRequest.UserPayTask();
        task.setPhoneNo(phoneNo);
        task.setTaskNo(taskNo);
        task.setPayId(payId);
        task.setIp(ip);
        task.setPayPwd(payPwd);
        request.setMethod(Url.USER_PAY_TASK);
        request.setParms(task);
        request.setModule(Module.TASK);
        OkHttpUtils.getInstance().post(Url.USER_PAY_TASK, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener()
        {
            @Override
            public void onOkResponse(BaseResponse response)
            {
                if(response.isSuccess())
                {
                    // If getObj returns null here, TaskDetailPresenterImpl shows a payment-failure
                    // toast for it.
                    UserPayTaskResponse userPayTask = JsonUtil.getObj(response.getResult(), UserPayTaskResponse.class);
                    callback.onPaySuccess(userPayTask);
                }
                else
                {
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    Message msg = new Message();
                    msg.obj = errorResponse;
                    msg.what = messageWhat;
                    handler.sendMessage(msg);
                    // Unlike TaskListRemote, this calls onError even when errorResponse is null;
                    // TaskDetailPresenterImpl then ignores it.
                    callback.onError(errorResponse);
                }
            }
        });
    }

    @Override
    public void fetchTaskInfo(String telno, String taskNo, final TaskPayCallback callback) {
        // This is the same request as TaskInfoRemote builds; a failure here passes on the server's error.
        final GetTaskInfoRequest request = new GetTaskInfoRequest();
        GetTaskInfoRequest.GetTaskInfo taskInfo = new GetTaskInfoRequest.GetTaskInfo();
        taskInfo.setTaskNo(taskNo);
        taskInfo.setPhoneNo(telno);
        request.setModule(Module.TASK);
        request.setParms(taskInfo);
        request.setMethod(Url.GET_TASK_INFO);
        OkHttpUtils.getInstance().post(Url.GET_TASK_INFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener()
        {
            @Override
            public void onOkResponse(BaseResponse response){
                if(response.isSuccess())
                {
                    // The parsed detail goes to onTaskInfo, where TaskDetailPresenterImpl treats
                    // null as empty.
                    GetTaskInfoResponse getTaskInfoResponse = JsonUtil.getObj(response.getResult(), GetTaskInfoResponse.class);
                    callback.onTaskInfo(getTaskInfoResponse);
                }
                else
                {
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    Message msg = new Message();
                    msg.obj = errorResponse;
                    msg.what = messageWhat;
                    handler.sendMessage(msg);
                    callback.onError(errorResponse);
                }
            }
        });
    }
}
