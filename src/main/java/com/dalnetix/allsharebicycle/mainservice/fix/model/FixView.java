package com.dalnetix.allsharebicycle.mainservice.fix.model;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * Callbacks FixPresenterImpl uses to hand back photos and questions and to report a successful
 * submit. FeedbackPresenterImpl implements them and passes each on to the screen.
 */
public interface FixView {
    void showPhotos(List<PhotoBeans> photos);

    void onSubmitSuccess();

    void showQuestions(List<FixQeustionBean> questions);
}
