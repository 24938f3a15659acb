/*
 * View callback for when an unlock-failure report has been accepted.
 */
package com.dalnetix.allsharebicycle.mainservice.lock.view;

import com.dalnetix.allsharebicycle.base.BaseView;

/**
 * </p>
 * 开锁失败
 * </p>
 */
public interface UnlockView extends BaseView {

    void onReportAccepted();
}
