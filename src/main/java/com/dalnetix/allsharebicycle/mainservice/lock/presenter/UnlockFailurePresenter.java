package com.dalnetix.allsharebicycle.mainservice.lock.presenter;

public interface UnlockFailurePresenter {

    /**
     * remark is sent as the feedback remark; the content field is sent empty.
     */
    void submitUnlockFailure(String phoneNo, String bicycleCode, String remark);

}
