/*
 * Loads the pages of the task list screen through a TaskListRemote and acts as its own
 * TaskListCallback. Each of the three entry points records a load mode before fetching.
 * onTaskListLoaded reads that mode to choose between showing, replacing or appending the list.
 * Only loadTasks saves its arguments, and the retry offered after an error reuses them. One mode
 * field serves all requests, so each reply is shown according to the most recent call, not the
 * call that requested it.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.presenter;

import android.content.Context;
import android.view.View;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskListApi;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskListCallback;
import com.dalnetix.allsharebicycle.slide.mineschedule.api.TaskListRemote;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskListView;

import java.util.List;

public class TaskListPresenterImpl implements TaskListCallback, TaskListPresenter {

    private Context context;
    private TaskListView view;
    private TaskListApi taskListApi;
    /**
     * Any value other than 0, 1 or 2 matches no branch in onTaskListLoaded, so only showContent
     * runs.
     */
    private int loadMode = 0; //0=加载 1=刷新 2=加载更多

    /**
     * The arguments of the last plain load, kept for the retry in onError; refresh and load-more
     * do not update them.
     */
    private String phoneNo;
    private int pageIndex;
    private int pageSize;
    private int status;

    public TaskListPresenterImpl(Context context, TaskListView view) {
        this.context = context;
        this.view = view;
        this.taskListApi = new TaskListRemote();
    }

    @Override
    public void loadTasks(String telno, int status, int page, int pageSize) {
        // The mode is set before the fetch because the reply reads it when it arrives.
        this.loadMode = 0;
        this.phoneNo = telno;
        this.pageIndex = page;
        this.pageSize = pageSize;
        this.status = status;
        taskListApi.fetchTaskList(telno, status, page, pageSize, this);
    }

    @Override
    public void refreshTasks(String telno, int status, int page, int pageSize) {
        // Refresh fetches with the arguments it is given but does not save them.
        this.loadMode = 1;
        taskListApi.fetchTaskList(telno, status, page, pageSize, this);
    }

    @Override
    public void loadMoreTasks(String telno, int status, int page, int pageSize) {
        this.loadMode = 2;
        taskListApi.fetchTaskList(telno, status, page, pageSize, this);
    }

    @Override
    public void onTaskListLoaded(List<GetTaskListResponse> taskList) {
        view.showContent();
        // An empty page from a load or refresh shows the empty view in place of the list.
        // Load-more passes the list through even when it is empty.
        switch (loadMode){
            case 0: //加载
                if(taskList.size() == 0){
                    view.showEmpty();
                }else{
                    view.showTasks(taskList);
                }
                break;
            case 1: //刷新
                if(taskList.size() == 0){
                    view.showEmpty();
                }else{
                    view.showRefreshedTasks(taskList);
                }
                break;
            case 2: //加载更多
                // The list goes to showMoreTasks without a size check.
                view.showMoreTasks(taskList);
                break;
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // An error shows the view's retry. The retry refetches with the last
        // plain load's arguments and displays the result as a plain load.
        view.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after loadTasks with page 1 and a failing loadMoreTasks with page 3,
                // the retry fetches page 1 and replaces the list instead of appending to it.
                loadMode = 0;
                taskListApi.fetchTaskList(phoneNo, status, pageIndex, pageSize, TaskListPresenterImpl.this);
            }
        });
    }
}
