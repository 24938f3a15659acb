/*
 * Runs the deposit payment screen. It reads the account record from the USER_BEAN extra, shows the
 * deposit fee, and lets PayChannelPresenter load the payment channels, which return through
 * showPayBeans. A tap sets a single select flag, and the commit button hands the list to the
 * presenter, which calls onPaySuccess after payment. The four status methods map directly onto the
 * states of the MultipleStatusView.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.PayTypeAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.common.Flag;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.PayBeansView;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.PayChannelPresenter;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.PayListView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 钱包里的充押金：押金金额来自 USER_BEAN，选择支付方式后提交；支付成功后通知钱包刷新
 */
@ContentView(R.layout.activity_deposit)
public class RechargeDepositActivity extends BaseActivity implements PayBeansView {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    private PayListView presenter;
    private List<PayBeans> payList;
    private PayTypeAdapter adapter;
    /**
     * The record taken from the intent, shared with the presenter.
     */
    private LoginResponse userInfo;

    @Override
    protected void initView() {
        toolBar.setMainText("充押金");
        // The intent must carry a LoginResponse under the key USER_BEAN, because the next line
        // reads it directly.
        userInfo = (LoginResponse) getIntent().getSerializableExtra("USER_BEAN");
        // A depositFee of 299 shows as "299元".
        tvMoney.setText(userInfo.getDepositFee() + "元");
        // Passes the same userInfo object, so the presenter works with the fee shown on screen.
        presenter = new PayChannelPresenter(context, this, this, userInfo);
        presenter.loadPayOptions();
    }

    @Override
    public void showPayBeans(List<PayBeans> payBeans) {
        // The shallow copy gives the adapter its own list, but the PayBeans inside are the same
        // objects, so select flags set here are visible wherever else those beans are held.
        payList = new ArrayList<>(payBeans);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PayTypeAdapter(context, R.layout.item_pay_type, payList);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: tapping row 1 of three leaves the flags false, true, false, and
                // then every row is redrawn.
                for (int i = 0; i < payList.size(); i++) {
                    payList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // The choice travels as the select flags; if the button is tapped before showPayBeans has
        // run, payList is still null.
        presenter.submitSelectedPay(payList);
    }

    /**
     * 支付成功：钱包收到 Flag 后重新加载用户信息
     */
    @Override
    public void onPaySuccess() {
        EventBus.getDefault().post(new Flag(1));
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
    public void showRetry(View.OnClickListener listener) {
        // Shows the error state and hands the listener to the retry button, so the caller decides
        // what a retry runs again.
        mainMultiplestatusview.showError();
        mainMultiplestatusview.setOnRetryClickListener(listener);
    }
}
