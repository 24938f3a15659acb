package com.dalnetix.allsharebicycle.mainservice.fix.model;

import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.util.List;

/**
 * Model-side presenter for the fault screen. Results go to the FixView it is passed; a failed
 * submit goes to ErrorHandler instead.
 */
public interface FixPresenter {
    void loadPhotos(FixView view);

    void submitFeedback(List<PhotoBeans> photos, String bicycleCode, String phoneNo, String typeId, String typeName, String remark, String content,FixView view);

    void loadQuestions(FixView view);
}
