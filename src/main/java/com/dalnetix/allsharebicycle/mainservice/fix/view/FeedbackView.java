/*
 * Callbacks the feedback presenter uses to push loaded photos and questions, newly picked photos
 * and the submit outcome to the screen; the submit response may be null.
 */
package com.dalnetix.allsharebicycle.mainservice.fix.view;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.network.response.FeedBackToSysResponse;

import java.util.List;

public interface FeedbackView {
  void showSubmitResult(FeedBackToSysResponse response);

  void showPhotos(List<PhotoBeans> photos);

  void showQuestions(List<FixQeustionBean> questions);

  void onPhotosPicked(List<PhotoBeans> beans);
}
