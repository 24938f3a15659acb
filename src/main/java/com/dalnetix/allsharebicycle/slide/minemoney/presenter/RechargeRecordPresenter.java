package com.dalnetix.allsharebicycle.slide.minemoney.presenter;

import android.content.Context;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.RechargeRecordView;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeRecordApi;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeRecordApiImpl;
import com.dalnetix.allsharebicycle.slide.minemoney.model.RechargeRecordCallback;

import java.util.List;

/**
 * Two flags remember which kind of load is pending, so the single result callback can route the
 * list to the right view method.
 */
public class RechargeRecordPresenter implements RechargeRecordCallback,RecordRequestListener {
    private RechargeRecordView view;
    private Context context;
    private RechargeRecordApi model;
    /**
     * If both flags are set, recharging takes precedence. Both flags are cleared after every
     * result and every error.
     */
    private boolean refunding=false;
    private boolean recharging =false;
    public RechargeRecordPresenter(Context context,RechargeRecordView view) {
        this.context = context;
        this.view = view;
        model=new RechargeRecordApiImpl();
    }

    @Override
    public void loadRecords(String userId, int currentPage, int pageSize) {
        model.getRechargeRecords(userId,currentPage,pageSize, this);
    }
    @Override
    public void loadRechargeRecords(String userId, int currentPage, int pageSize) {
        recharging =true;
        model.getRechargeRecords(userId,currentPage,pageSize, this);
    }
    @Override
    public void loadRefundRecords(String userId, int currentPage, int pageSize) {
        refunding =true;
        model.getRechargeRecords(userId,currentPage,pageSize, this);
    }

    @Override
    public void onRechargeRecordsLoaded(List<GetRechargeRecordResponse> rechargeRecordResponseList) {
        // When recharging is set, the list is shown as refreshed. When refunding is set, it is
        // shown as more records. When neither is set, as after loadRecords, it is shown as plain
        // records.
        if (recharging)
        {
            view.showRefreshedRecords(rechargeRecordResponseList);
        }else if (refunding)
        {
            view.showMoreRecords(rechargeRecordResponseList);
        }else
        {
            view.showRecords(rechargeRecordResponseList);
        }
        refunding =false;
        recharging =false;
    }

    @Override
    public void onError(ErrorResponse error) {
        // The option passed to showError follows the flags at the time of failure: 0 for a plain
        // load, 1 for recharging and 2 for refunding.
        int refreshOption=0;
        if (recharging)
        {
           refreshOption=1;
        }else if (refunding)
        {
            refreshOption=2;
        }
        view.showError(error,refreshOption);
        refunding =false;
        recharging =false;
    }
}
