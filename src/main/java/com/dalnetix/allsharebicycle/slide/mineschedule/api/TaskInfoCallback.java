/*
 * Receives the outcome of a task-detail fetch: either the parsed detail or an error object.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;

public interface TaskInfoCallback {
    void onTaskInfo(GetTaskInfoResponse taskInfo);
    void onError(ErrorResponse errorResponse);
}
