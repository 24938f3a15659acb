package com.dalnetix.allsharebicycle.mainservice.lock.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;

/**
 * 意见反馈返回结果
 */
public interface FeedbackListener {

    void onSuccess();

    /**
     * errorResponse is null when the error JSON cannot be parsed; UnlockFailurePresenterImpl checks for that.
     */
    void onFailure(ErrorResponse errorResponse);

}
