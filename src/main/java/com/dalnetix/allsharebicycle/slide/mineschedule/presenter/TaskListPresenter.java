/*
 * Declares the three ways the task list screen asks for a page (first load, refresh and load
 * more), each taking the same phone, status and paging arguments.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

public interface TaskListPresenter {
    void loadTasks(String telno, int status, int page, int pageSize);
    void refreshTasks(String telno, int status, int page, int pageSize);
    void loadMoreTasks(String telno, int status, int page, int pageSize);
}
