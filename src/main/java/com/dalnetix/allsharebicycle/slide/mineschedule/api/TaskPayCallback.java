/*
 * Receives results for the payment screen (task details, a payment result or an error), so one
 * listener can serve both calls in TaskPayApi.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UserPayTaskResponse;

public interface TaskPayCallback {
    void onError(ErrorResponse errorResponse);
    void onTaskInfo(GetTaskInfoResponse taskInfoResponse);
    void onPaySuccess(UserPayTaskResponse userPayTaskResponse);
}
