/*
 * Declares a paged fetch of a user's task list, filtered by status, with results delivered through
 * a callback.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

public interface TaskListApi {

    void fetchTaskList(String telno, int status, int page, int pageSize, TaskListCallback callback);
}
