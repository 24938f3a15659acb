/*
 * Fetches one task's details from the server. It wraps the phone and task numbers in a request
 * tagged with the task module and the task-info method, posts it through the shared OkHttp helper,
 * and hands the parsed result or an error to the caller's callback. Unlike the other remotes here,
 * it does not send failures to the inherited handler.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;


import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetTaskInfoRequest;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

public class TaskInfoRemote extends ErrorHandler implements TaskInfoApi {
    @Override
    public void fetchTaskInfo(String telno, String taskNo, final TaskInfoCallback callback) {

        GetTaskInfoRequest taskInfoRequest = new GetTaskInfoRequest();
        GetTaskInfoRequest.GetTaskInfo task = new GetTaskInfoRequest.GetTaskInfo();
        task.setPhoneNo(telno);
        task.setTaskNo(taskNo);
        taskInfoRequest.setMethod(Url.GET_TASK_INFO);
        taskInfoRequest.setModule(Module.TASK);
        // The method field repeats the URL that the request is posted to.
        taskInfoRequest.setParms(task);

        OkHttpUtils.getInstance().post(Url.GET_TASK_INFO, taskInfoRequest, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if(response.isSuccess()){
                    // The success payload's result field is parsed into GetTaskInfoResponse, and
                    // whatever getObj returns goes to onTaskInfo without a null check.
                    GetTaskInfoResponse taskInfo = JsonUtil.getObj(response.getResult(), GetTaskInfoResponse.class);
                    callback.onTaskInfo(taskInfo);
                }else {
                    // On failure the callback gets a new ErrorResponse rather than the server's
                    // error body.
                    callback.onError(new ErrorResponse());
                }
            }
        });

    }
}
