/*
 * Declares the feedback model: one call hands back a starting photo list, the other uploads a
 * feedback report with its photos.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.model;

import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * 描述:反馈管理接口
 */

public interface FeedbackPresenter {

    void requestPhotos(UploadCallback callback);


    void submitFeedback(List<PhotoBeans> photoBeans, String phoneNo, String bicycle_code, int type_id, String title, String remark, String url, UploadCallback callback);
}
