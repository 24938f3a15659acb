/*
 * Connects an IdCardView to IdCardApiImpl. updateIdCard passes the form values to the model with
 * the presenter itself as the callback. The callback methods then forward success or the
 * ErrorResponse to the view.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.presenter;

import android.content.Context;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.UpdateIdCardResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.IdCardApi;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.IdCardApiImpl;
import com.dalnetix.allsharebicycle.slide.mineinfo.model.IdCardCallback;
import com.dalnetix.allsharebicycle.slide.mineinfo.view.IdCardView;

public class IdCardPresenterImpl implements IdCardCallback, IdCardPresenter {

    private IdCardView view;
    private Context context;
    private IdCardApi idCardModel;

    public IdCardPresenterImpl(Context context, IdCardView view) {
        this.context = context;
        this.view = view;
        this.idCardModel = new IdCardApiImpl();
    }

    @Override
    public void updateIdCard(String realName, String phoneNo, String idCardNO) {
        // The arguments are reordered here, because this method takes name, phone, ID while the
        // model takes phone, name, ID.
        idCardModel.updateIdCard(phoneNo, realName, idCardNO, this);
    }

    @Override
    public void onIdCardUpdated(UpdateIdCardResponse response) {
        // The response body is not passed on; the view is only told that the update succeeded.
        view.onIdCardUpdated();
    }

    @Override
    public void onError(ErrorResponse response) {
        view.showError(response);
    }
}
