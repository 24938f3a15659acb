/*
 * Declares an asynchronous fetch of one task's details, answered through a TaskInfoCallback.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

public interface TaskInfoApi {
    void fetchTaskInfo(String telno, String taskNo, TaskInfoCallback callback);
}
