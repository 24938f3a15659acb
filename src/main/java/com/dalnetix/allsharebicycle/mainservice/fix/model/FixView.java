package com.dalnetix.allsharebicycle.mainservice.fix.model;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * Screen callbacks FixPresenterImpl uses to show photos and questions and to report a successful
 * submit.
 */
public interface FixView {
    void showPhotos(List<PhotoBeans> photos);

    void onSubmitSuccess();

    void showQuestions(List<FixQeustionBean> questions);
}
