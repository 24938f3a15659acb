package com.dalnetix.allsharebicycle.slide.mineschedule.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;

import java.util.List;

/**
 * Screen that receives task lists: all tasks, history, or ongoing only.
 */
public interface TaskListView extends BaseView {

    void showTasks(List<GetTaskListResponse> tasks);
    void showHistoryTasks(List<GetTaskListResponse> tasks);
    void showOngoingTasks(List<GetTaskListResponse> tasks);
}
