/*
 * Lists recharge records in pages. initView shows the loading state and asks the presenter for the
 * first page, and the refresh layout triggers either a reload of page 1 or a load of the next
 * page. The presenter answers through showRecords, showRefreshedRecords, showMoreRecords or
 * showError, and each of these works on the single records list that the adapter displays. pageNo
 * and pageSize are inherited. pageNo tracks the last page that was shown, because a failed or
 * empty load-more moves it back.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.MoneyDetailAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.RecordRequestListener;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.RechargeRecordPresenter;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.RechargeRecordView;
import com.dalnetix.allsharebicycle.utils.DividerLinerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_money_detials)
public class MoneyDetialsActivity extends BaseActivity implements RechargeRecordView{

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    private MoneyDetailAdapter adapter;
    /**
     * The adapter holds this same list, so refresh and append change it in place and notify the
     * adapter.
     */
    private List<GetRechargeRecordResponse> records;
    private RecordRequestListener presenter;
    @Override
    protected void initView() {
        toolBar.setMainText("明细");
        toolBar.setRightText("退款说明");
        presenter=new RechargeRecordPresenter(context,this);
        records=new ArrayList<>();
        statusView.showLoading();
        // pageNo is reset to 1 only by a pull-down refresh.
        presenter.loadRecords(policeNo,pageSize,pageNo);
        initRefreshListener();//刷新操作
    }

    @Override
    public void showRecords(List<GetRechargeRecordResponse> list) {
        // The adapter and layout are set up here on first display; rows are appended, so a second
        // call keeps the earlier rows.
        statusView.showContent();
        for (int i = 0; i <list.size() ; i++) {
            records.add(list.get(i));
        }
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.addItemDecoration(new DividerLinerItemDecoration(context, DividerLinerItemDecoration.VERTICAL));
        adapter=new MoneyDetailAdapter(context, R.layout.item_money_detial, records);
        recycleview.setAdapter(adapter);
    }

    @Override
    public void showRefreshedRecords(List<GetRechargeRecordResponse> list) {
        // The spinner stops first, so a null list still ends the refresh and leaves the old rows
        // in place.
        refresh.finishRefresh();
        if (list!=null){
            records.clear();
            for (int i = 0; i <list.size() ; i++) {
                records.add(list.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreRecords(List<GetRechargeRecordResponse> list) {
        refresh.finishRefreshLoadMore();
        if (list!=null){
            if (list.size()==0){
                // Example: after page 2 is shown, a pull sets pageNo to 3; an empty reply posts
                // noMoreDataMsg to the inherited handler and returns pageNo to 2.
                messageHandler.sendEmptyMessage(noMoreDataMsg);
                pageNo--;
            }else {
                for (int i = 0; i < list.size(); i++) {
                    records.add(list.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void showError(ErrorResponse error,int requestType) {
        // A non-null error shows the generic error state; a null one shows the no-network state.
        if (error!=null){
            statusView.showError();
        }else {
            statusView.showNoNetwork();
        }
        // requestType 2 marks a load-more, and its increment is undone; a failed load of page 3
        // returns pageNo to 2.
        if (requestType==2){
            pageNo--;
        }
    }

    public void initRefreshListener() {
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh always restarts from page 1, and showRefreshedRecords replaces the
                // list.
                pageNo=1;
                presenter.refreshRecords(policeNo,pageSize,pageNo);
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page advances before the request; showMoreRecords and showError with type 2
                // undo it on an empty page or a failure.
                pageNo++;
                presenter.loadMoreRecords(policeNo,pageSize,pageNo);
            }
        });
    }
}
