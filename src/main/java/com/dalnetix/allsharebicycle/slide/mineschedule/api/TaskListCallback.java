/*
 * Receives one page of task summaries from a list fetch, or the error object when the server
 * reports a failure.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;

import java.util.List;

public interface TaskListCallback {
    void onTaskListLoaded(List<GetTaskListResponse> taskList);
    void onError(ErrorResponse errorResponse);
}
