/*
 * Reports an unlock failure as feedback and turns the outcome into view actions. The presenter is
 * its own listener, so success reaches the view and a parsed failure shows a toast with the
 * server's message.
 */
package com.dalnetix.allsharebicycle.mainservice.lock.presenter;

import android.content.Context;

import com.dalnetix.allsharebicycle.mainservice.lock.model.FeedbackListener;
import com.dalnetix.allsharebicycle.mainservice.lock.model.FeedbackSubmitter;
import com.dalnetix.allsharebicycle.mainservice.lock.model.FeedbackSubmitterImpl;
import com.dalnetix.allsharebicycle.mainservice.lock.view.UnlockView;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

public class UnlockFailurePresenterImpl implements FeedbackListener, UnlockFailurePresenter {

    private Context context;
    private UnlockView unlockView;
    private FeedbackSubmitter feedbackSubmitter;

    public UnlockFailurePresenterImpl(Context context, UnlockView unlockView) {
        this.context = context;
        this.unlockView = unlockView;
        // Each presenter builds its own submitter rather than receiving one.
        feedbackSubmitter = new FeedbackSubmitterImpl();
    }

    @Override
    public void submitUnlockFailure(String phoneNo, String bicycleCode, String remark) {
        // Sends type 1 with the fixed type name, the caller's remark and an empty content string;
        // the result comes back to onSuccess or onFailure below.
        feedbackSubmitter.submitFeedback(phoneNo, bicycleCode, 1, "开不了锁", remark, "", this);
    }

    @Override
    public void onSuccess() {
        // Success is only passed on to the view; no message is shown here.
        unlockView.onReportAccepted();
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            ToastUtil.getInstance().showToast(errorResponse.getMessage());
        }
    }
}
