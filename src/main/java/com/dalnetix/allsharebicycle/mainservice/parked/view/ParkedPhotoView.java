/*
 * Interface that ParkedPhotoPresenterImpl drives: showPhotos gets the initial list from
 * loadPhotos, and showSelectedPhotos gets the full gallery selection after each pick.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.network.response.FeedBackToSysResponse;

import java.util.List;

public interface ParkedPhotoView extends BaseView {
    void showSelectedPhotos(List<PhotoBeans> photoBeansList);

    /**
     * Receives one entry whose path is empty.
     */
    void showPhotos(List<PhotoBeans> photos);

    /**
     * ParkedPhotoPresenterImpl always passes null, so implementations must not dereference the
     * argument.
     */
    void showFeedbackResult(FeedBackToSysResponse feedBackToSysResponse);

}
