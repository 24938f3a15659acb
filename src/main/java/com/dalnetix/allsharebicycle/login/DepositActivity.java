/*
 * Shows the deposit amount and a single-choice list of payment types, then passes the list with
 * its selection flags to a PayPresenter to pay. The presenter reports back through the LoginView
 * callbacks: the data arrives in onUserInfoLoaded, onPaySuccess refreshes the user, posts an event
 * and closes the screen, and the show* methods move the MultipleStatusView between loading,
 * content, empty and error. The views used by these callbacks are injected by ButterKnife in
 * onCreate.
 */
package com.dalnetix.allsharebicycle.login;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.PayTypeAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.MessageEvent;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.login.contract.LoginView;
import com.dalnetix.allsharebicycle.login.presenter.PayPresenter;
import com.dalnetix.allsharebicycle.login.presenter.PayPresenterImpl;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.tools.FullyLinearLayoutManager;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Deposit screen. The presenter loads the pay types and deposit fee for policeNo, and
 * onUserInfoLoaded fills the list and the amount.
 */
@ContentView(R.layout.activity_deposit)
public class DepositActivity extends BaseActivity implements LoginView {


    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    /**
     * Holds the same PayBeans objects the presenter handed over, in a new list, so setting a
     * selection flag here also changes the presenter's beans.
     */
    private List<PayBeans> payList;

    private PayTypeAdapter adapter;

    private PayPresenter presenter;

    @Override
    protected void initView() {

        toolBar.setMainText("交押金");

        // Creating the presenter before loadUserInfo matters, because onViewClicked and every
        // later callback go through this field.
        presenter = new PayPresenterImpl(context, this, this);
        presenter.loadUserInfo(policeNo);

        // The loading view stays up until the presenter calls onUserInfoLoaded, showContent,
        // showEmpty or showRetry.
        mainMultiplestatusview.showLoading();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        // payList stays null until onUserInfoLoaded has run, so a tap before loading finishes passes
        // null here.
        presenter.pay(policeNo, payList);

    }

    @Override
    public void onUserInfoLoaded(List<PayBeans> payList, LoginResponse loginResponse) {

        mainMultiplestatusview.showContent();

        // The fee is shown as returned with the yuan sign appended, so a fee of 199 reads "199元".
        tvMoney.setText(loginResponse.getDepositFee() + "元");

        // Copying into a fresh list leaves the caller's list object unchanged while the adapter
        // and the click handler share this one.
        this.payList = new ArrayList<>();
        for (int i = 0; i < payList.size(); i++) {
            this.payList.add(payList.get(i));
        }

        recycleview.setLayoutManager(new FullyLinearLayoutManager(context));

        // The adapter is given this.payList, so selection changes made by the click handler show
        // up after notifyDataSetChanged without rebuilding it.
        adapter = new PayTypeAdapter(context, R.layout.item_pay_type, this.payList);
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Enforces a single selection: with three items and a tap at position 1, items 0
                // and 2 get false and item 1 gets true.
                for (int i=0;i<DepositActivity.this.payList.size();i++){

                    if(i==position){
                        DepositActivity.this.payList.get(i).setSelect(true);
                    }else
                        DepositActivity.this.payList.get(i).setSelect(false);
                }
                // The whole list is redrawn because the old and the new selected rows may both
                // have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

    }

    @Override
    public void onPaySuccess() {
        // Refreshes the stored user info for policeNo and posts MessageEvent(1) to EventBus
        // subscribers before the screen is finished.
        Utils.updateUserInfo(policeNo);
        EventBus.getDefault().post(new MessageEvent(1));

        Utils.updateUserInfo(policeNo);
        finish();

    }

    @Override
    public void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    public void showContent() {
        mainMultiplestatusview.showContent();
    }

    @Override
    public void showEmpty() {
        mainMultiplestatusview.showEmpty();
    }

    @Override
    public void showRetry(View.OnClickListener onClickListener) {
        // The retry listener is set before the error view appears, so its retry action runs the
        // presenter-supplied handler.
        mainMultiplestatusview.setOnRetryClickListener(onClickListener);
        mainMultiplestatusview.showError();
    }
}
