package com.dalnetix.allsharebicycle.mainservice.fix.presenter;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

public interface FeedbackPresenter {
  /**
   * Sends photos, bike number, contact and remark; the selected question's title goes out as the content.
   */
  void submitFeedback(
          List<PhotoBeans> photoBeanList,
          List<FixQeustionBean> fixQeustionBeenList,
          String bikeNo, String telphoneNo, String remark);

  void loadQuestions();

  void loadPhotos();

  void pickPhotos();
}
