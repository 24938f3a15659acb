/*
 * Callback contract for a task detail screen: it receives task info together with the logged-in
 * user's data, the result of a pay-task request, or an error.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.UserPayTaskResponse;

public interface TaskDetailView extends BaseView {
    void showTaskInfoWithLogin(GetTaskInfoResponse response,LoginResponse userInfo);
    void showUserPayTask(UserPayTaskResponse response);
    void showError(ErrorResponse error);
}
