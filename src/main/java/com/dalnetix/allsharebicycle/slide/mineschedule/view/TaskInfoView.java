/*
 * Callback contract for a screen that displays one task's info after it loads.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;

public interface TaskInfoView extends BaseView{
    void showTaskInfo(GetTaskInfoResponse taskInfo);
}
