/*
 * Lists what the photo screen asks of its presenter: load the starting photos, open a picker, and
 * submit a report.
 */
package com.dalnetix.allsharebicycle.mainservice.parked.presenter;

import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * 描述:用户拍照API
 */

public interface ParkedPhotoPresenter {
    void loadPhotos();

    void pickPhotos();

    void submit(List<PhotoBeans> list, String phone, String bicycleCode, String describe);

}
