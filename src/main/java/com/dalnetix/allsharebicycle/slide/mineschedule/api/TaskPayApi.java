/*
 * Declares the two task-payment calls, paying a task and fetching its details, which both report
 * to one TaskPayCallback.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.api;

public interface TaskPayApi {
    void payTask(String phoneNo, String taskNo, int payId, String ip, String payPwd, TaskPayCallback callback);

    void fetchTaskInfo(String telno, String taskNo, TaskPayCallback callback);
}
