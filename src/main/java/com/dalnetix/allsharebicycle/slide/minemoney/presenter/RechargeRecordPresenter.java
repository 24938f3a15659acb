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
     * If both flags are set, refreshing takes precedence. Both flags are cleared after every
     * result and every error.
     */
    private boolean loadingMore=false;
    private boolean refreshing =false;
    public RechargeRecordPresenter(Context context,RechargeRecordView view) {
        this.context = context;
        this.view = view;
        model=new RechargeRecordApiImpl();
    }

    @Override
    public void loadRecords(String phoneNo, int pageSize, int pageIndex) {
        model.getRechargeRecords(phoneNo,pageSize,pageIndex, this);
    }
    @Override
    public void refreshRecords(String phoneNo, int pageSize, int pageIndex) {
        refreshing =true;
        model.getRechargeRecords(phoneNo,pageSize,pageIndex, this);
    }
    @Override
    public void loadMoreRecords(String phoneNo, int pageSize, int pageIndex) {
        loadingMore =true;
        model.getRechargeRecords(phoneNo,pageSize,pageIndex, this);
    }

    @Override
    public void onRechargeRecordsLoaded(List<GetRechargeRecordResponse> rechargeRecordResponseList) {
        // When refreshing is set, the list is shown as refreshed. When loadingMore is set, it is
        // shown as more records. When neither is set, as after loadRecords, it is shown as plain
        // records.
        if (refreshing)
        {
            view.showRefreshedRecords(rechargeRecordResponseList);
        }else if (loadingMore)
        {
            view.showMoreRecords(rechargeRecordResponseList);
        }else
        {
            view.showRecords(rechargeRecordResponseList);
        }
        loadingMore =false;
        refreshing =false;
    }

    @Override
    public void onError(ErrorResponse error) {
        // The request type passed to showError follows the flags at the time of failure: 0 for a plain
        // load, 1 for a refresh and 2 for a load-more.
        int requestType=0;
        if (refreshing)
        {
           requestType=1;
        }else if (loadingMore)
        {
            requestType=2;
        }
        view.showError(error,requestType);
        loadingMore =false;
        refreshing =false;
    }
}
