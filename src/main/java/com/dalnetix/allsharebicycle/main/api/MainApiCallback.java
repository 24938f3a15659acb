/*
 * Receives the results of MainApi calls, with one method per kind of response and onError for
 * server errors that parse into an ErrorResponse. MainApiImpl calls at most one of these per
 * reply. For several requests it calls none when the server reports failure.
 */
package com.dalnetix.allsharebicycle.main.api;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.network.response.GetBicycleListResponse;
import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.network.response.OpenLockResponse;

import java.util.List;

public interface MainApiCallback {
    void onError(ErrorResponse errorResponse);

    void onCheckVersion(CheckVersionResponse checkVersionResponse);

    void onServerTime(GetServerTimeResponse getServerTimeResponse);

    /**
     * Can receive null when the lock is opened through getLock.
     */
    void onOpenLock(OpenLockResponse openLockResponse);

    void onBicycleList(List<GetBicycleListResponse> getBicycleListResponses);

    void onTaskList(List<GetTaskListResponse> getTaskListResponses);
}
