/*
 * Presenter for the parked-bicycle photo screen, which also acts as the model's UploadCallback.
 * loadPhotos and submit go through a FeedbackPresenterImpl, whose answers come back to
 * onPhotosReady and onSuccess and are passed on to the view. pickPhotos opens a multi-image
 * gallery and sends the picked paths to the view. selectedMedia is the state shared between
 * gallery runs.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.presenter;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.mainservice.parked.model.FeedbackPresenter;
import com.dalnetix.allsharebicycle.mainservice.parked.model.FeedbackPresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.parked.model.UploadCallback;
import com.dalnetix.allsharebicycle.mainservice.parked.view.ParkedPhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:ParkedPhotoPresenter接口实现
 */

public class ParkedPhotoPresenterImpl implements UploadCallback, ParkedPhotoPresenter {
    private ParkedPhotoView view;
    private FeedbackPresenter feedbackPresenter;
    private Context context;
    /**
     * Handed to each gallery run as the preselection, and grown by every result event.
     */
    private List<MediaBean> selectedMedia;

    public ParkedPhotoPresenterImpl(Context context, ParkedPhotoView view) {
        this.context = context;
        this.view = view;
        this.feedbackPresenter = new FeedbackPresenterImpl();
        selectedMedia = new ArrayList<>();
    }

    @Override
    public void loadPhotos() {
        feedbackPresenter.requestPhotos(this);
    }

    @Override
    public void pickPhotos() {
        // Each gallery run allows up to five images, and Glide loads the thumbnails.
        RxGalleryFinal.with(context)
                .image()
                .multiple()
                .maxSize(5)
                .selected(selectedMedia)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent result) throws Exception {
                        // The whole selection, earlier picks first, goes to the view, which drops the
                        // photos it already shows; every item is also appended to selectedMedia.
                        List<PhotoBeans> photoBeansList = new ArrayList<PhotoBeans>();
                        for (int i = 0; i < result.getResult().size(); i++) {
                            PhotoBeans photoBeans = new PhotoBeans();
                            photoBeans.path = result.getResult().get(i).getOriginalPath();
                            photoBeansList.add(photoBeans);
                            selectedMedia.add(result.getResult().get(i));
                        }
                        view.showSelectedPhotos(photoBeansList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }).openGallery();
    }

    @Override
    public void submit(List<PhotoBeans> list, String phone, String bicycleCode, String describe) {
        // A plain submit passes "" as the url and goes through submitParkedFeedback.
        submitParkedFeedback(list, phone,
                bicycleCode, describe, "");
    }

    public void submitParkedFeedback(List<PhotoBeans> list, String phone, String bicycleCode, String remark, String url) {
        // Drops the last entry before upload and changes the caller's list in place, so three
        // entries leave two to upload. An empty list makes size() - 1 equal -1, and remove throws
        // IndexOutOfBoundsException.
        list.remove(list.size() - 1);
        // Reports sent from here are filed under type id 2 with the fixed title shown, and this
        // object receives the result.
        feedbackPresenter.submitFeedback(list, phone,
                bicycleCode, 2, "违停", remark, url, this);
    }

    @Override
    public void onPhotosReady(List<PhotoBeans> photos) {
        view.showPhotos(photos);
    }

    @Override
    public void onSuccess() {
        // The view is told with a null argument, so nothing from the response reaches it.
        view.showFeedbackResult(null);
    }


}
