/*
 * Mediates the fault-feedback screen: calls from the view side go through this object to a
 * FixPresenterImpl it builds itself, and that service answers through the FixView callbacks
 * implemented here, which forward to the view. Photo picking opens a multi-select gallery seeded
 * with earlier picks and hands new picks to the view as PhotoBeans. A submission reduces the
 * question list to one selected title, drops the last photo entry and passes everything, plus two
 * fixed values, to the service. Success shows a toast and tells the view with a null response.
 */
package com.dalnetix.allsharebicycle.mainservice.fix.presenter;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.mainservice.fix.model.FixPresenter;
import com.dalnetix.allsharebicycle.mainservice.fix.model.FixPresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.fix.model.FixView;
import com.dalnetix.allsharebicycle.mainservice.fix.view.FeedbackView;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenterImpl implements FixView, FeedbackPresenter {
  private FixPresenter service;
  private FeedbackView view;
  private Context context;
  /**
   * Every media item returned by the gallery is appended here and passed back as the preselection
   * on the next pickPhotos call; nothing clears it.
   */
  private List<MediaBean> selectedMedia;

  public FeedbackPresenterImpl(Context context, FeedbackView view) {
    this.context = context;
    this.view = view;
    // The service gets this object as its FixView in each call, so its results come back through
    // showPhotos, showQuestions and onSubmitSuccess.
    this.service = new FixPresenterImpl();
    selectedMedia = new ArrayList<>();
  }

  @Override
  public void loadQuestions() {
    service.loadQuestions(this);
  }

  @Override
  public void loadPhotos() {
    service.loadPhotos(this);
  }

  /**
   * Mutates the caller's list: with three entries only the first two are sent, and an empty list
   * makes remove(-1) throw IndexOutOfBoundsException. The string "2" and the fixed Chinese text go
   * to the service as constants.
   */
  public void sendFeedback(List<PhotoBeans> photoBeans, String bikeNo, String contact, String remark, String questionTitle) {
    // the last list entry is not uploaded
    photoBeans.remove(photoBeans.size() - 1);
    service.submitFeedback(photoBeans, bikeNo, contact, 2 + "", "发现车辆故障", remark, questionTitle, this);
  }

  @Override
  public void pickPhotos() {
    // Allows at most 5 images, preselects selectedMedia and uses Glide for thumbnails; openGallery
    // runs last so the subscriber is attached first.
    RxGalleryFinal.with(context).image().multiple().maxSize(5).selected(selectedMedia).imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
      @Override
      protected void onEvent(ImageMultipleResultEvent result) throws Exception {
        List<PhotoBeans> beans = new ArrayList<>();
        for (int i = 0; i < result.getResult().size(); i++) {
          PhotoBeans bean = new PhotoBeans();
          bean.path = result.getResult().get(i).getOriginalPath();
          beans.add(bean);

          // Kept so a reopened gallery shows these items as already chosen.
          selectedMedia.add(result.getResult().get(i));
        }
        view.onPhotosPicked(beans);
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    }).openGallery();
  }

  @Override
  public void submitFeedback(List<PhotoBeans> photoBeanList,
                             List<FixQeustionBean> fixQeustionBeenList,
                             String bikeNo, String telphoneNo, String remark) {
    String questionTitle = "";
    // The loop never breaks, so the last selected question wins; with none selected the title
    // stays the empty string.
    for (int i = 0; i < fixQeustionBeenList.size(); i++) {
      if (fixQeustionBeenList.get(i).isSelect) {
        questionTitle = fixQeustionBeenList.get(i).title;
      }
    }

    sendFeedback(photoBeanList, bikeNo, telphoneNo, remark, questionTitle);
  }

  @Override
  public void showPhotos(List<PhotoBeans> photos) {
    this.view.showPhotos(photos);
  }

  @Override
  public void showQuestions(List<FixQeustionBean> questions) {
    this.view.showQuestions(questions);
  }

  @Override
  public void onSubmitSuccess() {
    ToastUtil.getInstance().showToast("反馈成功");
    // The view receives null rather than a response object, so its showSubmitResult must accept
    // null.
    view.showSubmitResult(null);
  }
}
