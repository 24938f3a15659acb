package com.dalnetix.allsharebicycle.mainservice.lock.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;

/**
 * 意见反馈返回结果
 */
public interface FeedbackListener {

    void onSuccess();

    /**
     * The shown implementation checks errorResponse for null before reading it.
     */
    void onFailure(ErrorResponse errorResponse);

}
