package com.dalnetix.allsharebicycle.slide.mineschedule.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;

import java.util.List;

/**
 * Screen that receives task lists: a first page, a refreshed page, or one more page.
 */
public interface TaskListView extends BaseView {

    void showTasks(List<GetTaskListResponse> tasks);
    void showRefreshedTasks(List<GetTaskListResponse> tasks);
    void showMoreTasks(List<GetTaskListResponse> tasks);
}
