package com.dalnetix.allsharebicycle.mainservice.fix.presenter;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

public interface FeedbackPresenter {
  /**
   * Sends photos, bike number, contact and content; the selected question supplies the title.
   */
  void submitFeedback(
          List<PhotoBeans> photoBeanList,
          List<FixQeustionBean> fixQeustionBeenList,
          String bikeNo, String telphoneNo, String content);

  void loadQuestions();

  void loadPhotos();

  void pickPhotos();
}
