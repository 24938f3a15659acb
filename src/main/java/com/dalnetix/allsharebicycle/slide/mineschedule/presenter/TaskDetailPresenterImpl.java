/*
 * Drives the task-detail screen. It fetches the task's details and submits payments through a
 * TaskPayRemote, and it receives every result itself as the TaskPayCallback. Details are shown
 * only when a load was requested and the answer is non-null. This object is also the click
 * listener for the retry button, and the saved phone and task numbers let that retry reload the
 * same task. A payment outcome becomes a toast and, on success, the payment view.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

import android.content.Context;
import android.view.View;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.UserPayTaskResponse;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskPayApi;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskPayCallback;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskPayRemote;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskDetailView;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

public class TaskDetailPresenterImpl implements TaskPayCallback, TaskDetailPresenter, View.OnClickListener {
    private Context context;
    private TaskDetailView view;
    private TaskPayApi taskPayApi;

    /**
     * Set when a non-null detail arrives, and cleared once that detail is shown.
     */
    private boolean taskInfoLoaded = false;
    /**
     * Set by every loadTaskInfo call, even one that returns early on empty input; onTaskInfo needs
     * it to display the detail.
     */
    private boolean loadRequested = false;
    private String phoneNo;
    private String taskNo;
    private GetTaskInfoResponse taskInfo;
    private LoginResponse loginInfo;

    public TaskDetailPresenterImpl(Context context, TaskDetailView view) {
        this.context = context;
        this.view = view;
        this.taskPayApi = new TaskPayRemote();
    }

    @Override
    public void loadTaskInfo(String telno, String taskNo) {
        this.loadRequested = true;
        // An empty phone or task number stops the fetch but leaves loadRequested set, so a detail
        // that arrives later from an earlier fetch is still displayed.
        if(StringUtil.isEmpty(telno) || StringUtil.isEmpty(taskNo)){
            return;
        }

        // Saved before the fetch so that onClick can repeat this exact load after an error.
        this.phoneNo = telno;
        this.taskNo = taskNo;

        taskPayApi.fetchTaskInfo(telno, taskNo, this);
    }

    @Override
    public void payTask(String phoneNo, String taskNo,int payId, String ip, String payPwd) {
        // Payment is skipped with no feedback when the phone, task number or ip is empty; payPwd
        // is not checked.
        if(!StringUtil.isEmpty(phoneNo) && !StringUtil.isEmpty(taskNo) && !StringUtil.isEmpty(ip)){
            taskPayApi.payTask(phoneNo, taskNo, payId, ip, payPwd, this);
        }
    }

    @Override
    public void onTaskInfo(GetTaskInfoResponse taskInfoResponse) {
        if(taskInfoResponse != null){
            taskInfoLoaded = true;
            taskInfo = taskInfoResponse;
            // Both flags are cleared after display, so a second detail that arrives without a new
            // loadTaskInfo call is stored but not shown.
            if(taskInfoLoaded && loadRequested ){
                view.showTaskInfoWithLogin(taskInfo, loginInfo);
                taskInfoLoaded = false;
                loadRequested = false;
            }
        }else{
            // A null detail only calls showEmpty, which this screen leaves empty. No error is shown.
            view.showEmpty();
        }
    }

    @Override
    public void onPaySuccess(UserPayTaskResponse userPayTaskResponse) {
        // A success with a null body is reported as a payment-failure toast, and the view is not
        // called.
        if(userPayTaskResponse != null){
            ToastUtil.getInstance().showToast("支付成功");
            view.showUserPayTask(userPayTaskResponse);
        }
        else
        {
            ToastUtil.getInstance().showToast("支付失败");
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // A null error is ignored, so the screen shows neither an error nor a retry.
        if(errorResponse != null){
            view.showError(errorResponse);
            view.showRetry(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Reloads with the numbers saved by the last loadTaskInfo that passed the empty check; a
        // payment is never retried.
        loadTaskInfo(phoneNo, taskNo);
    }
}
