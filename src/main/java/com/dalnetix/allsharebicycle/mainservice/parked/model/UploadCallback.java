/*
 * Receives results from the feedback model: the starting photo list, and notice that an upload
 * succeeded.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.model;

import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * 描述:上传图片回调
 */

public interface UploadCallback {
    void onPhotosReady(List<PhotoBeans> photos);

    void onSuccess();
}
