/*
 * Fetches one page of a user's tasks. The phone number, status filter, page index and page size go
 * into a task-module request, which is posted through the shared OkHttp helper. On success the
 * result is parsed as a list and handed to the callback. On failure the server's error is parsed,
 * posted to the inherited handler with the inherited message code, and then passed to the
 * callback.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

import android.os.Message;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetTaskListRequest;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;

import java.util.List;

public class TaskListRemote extends ErrorHandler implements TaskListApi {

    @Override
    public void fetchTaskList(String telno, int status, int page, int pageSize, final TaskListCallback callback) {
        final GetTaskListRequest request = new GetTaskListRequest();
        GetTaskListRequest.GetTaskList task = new GetTaskListRequest.GetTaskList();
        task.setStatus(status);
        task.setPhoneNo(telno);
        task.setPageIndex(page);
        task.setPageSize(pageSize);
        request.setMethod(Url.GET_TASK_LIST);
        request.setParms(task);
        request.setModule(Module.TASK);

        OkHttpUtils.getInstance().post(Url.GET_TASK_LIST, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if(response.isSuccess()){
                    // The result field is parsed as a JSON list of GetTaskListResponse and passed
                    // on without a null check; TaskListPresenterImpl calls size() on it.
                    List<GetTaskListResponse> tasks = JsonUtil.getListObj(response.getResult(), GetTaskListResponse.class);
                    callback.onTaskListLoaded(tasks);
                }else{
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    // The error goes to the inherited handler before the callback, so both receive
                    // the same object.
                    Message message = new Message();
                    message.obj = errorResponse;
                    message.what = messageWhat;
                    handler.sendMessage(message);
                    // When getObj returns null, the handler still gets the message but the
                    // callback is skipped, so a caller waiting on onError hears nothing.
                    if(errorResponse != null){
                        callback.onError(errorResponse);
                    }
                }
            }
        });
    }
}
