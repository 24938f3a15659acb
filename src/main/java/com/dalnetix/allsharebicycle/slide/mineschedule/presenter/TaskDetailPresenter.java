/*
 * Declares the task-detail screen's actions: load a task's details and pay for that task.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

public interface TaskDetailPresenter {
    void loadTaskInfo(String telno, String taskNo);
    void payTask(String phoneNo, String taskNo, int payId, String ip, String payPwd);
}
