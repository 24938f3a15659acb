/*
 * Runs the recharge screen. The presenter loads the amount tiers and the payment channels and
 * hands them back through showDiscounts and showPayList, which build two single-choice lists. Each
 * tap flips the select flags inside the shared beans, so submitRecharge later reads the user's
 * choice straight from those same lists. The presenter calls onPaySuccess once payment completes.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.AmountOfMoneyAdapter;
import com.dalnetix.allsharebicycle.adapter.PayTypeAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.PayBeans;
import com.dalnetix.allsharebicycle.common.Flag;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;
import com.dalnetix.allsharebicycle.slide.minemoney.contract.DiscountPayView;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.RechargeDiscountPresenter;
import com.dalnetix.allsharebicycle.slide.minemoney.presenter.RechargeDiscountView;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 充值：选择充值档位与支付方式，提交后跳转支付；支付成功后通知钱包刷新
 */
@ContentView(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity implements DiscountPayView {

    /**
     * Bound but not used for the title; initView sets the title on the inherited toolBar.
     */
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview_money)
    RecyclerView recycleviewMoney;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Typed as the presenter interface; all loading and payment work goes through it.
     */
    private RechargeDiscountView presenter;
    /**
     * The same list objects the adapters display; their select flags are the only record of the
     * user's choice.
     */
    private List<GetRechargeDiscountResponse> discounts;
    private List<PayBeans> payList;
    private AmountOfMoneyAdapter moneyAdapter;
    private PayTypeAdapter payAdapter;

    @Override
    protected void initView() {
        toolBar.setMainText("充值");
        // The activity fills both of the last two constructor slots.
        presenter = new RechargeDiscountPresenter(context, this, this);
        // policeNo is inherited from BaseActivity; the results come back through showDiscounts and
        // showPayList rather than as return values.
        presenter.loadDiscounts(policeNo);
        presenter.loadPayBeans();
    }

    @Override
    public void showDiscounts(List<GetRechargeDiscountResponse> discounts) {
        this.discounts = discounts;
        // Three columns, so six tiers fill two rows and a seventh spills into a third row.
        recycleviewMoney.setLayoutManager(new GridLayoutManager(context, 3));
        moneyAdapter = new AmountOfMoneyAdapter(context, R.layout.item_amount_money, discounts);
        recycleviewMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: tapping position 2 of four tiers leaves the flags false, false,
                // true, false. The whole list is redrawn because the old and new selections can be
                // anywhere.
                for (int i = 0; i < RechargeActivity.this.discounts.size(); i++) {
                    // Uses the field rather than the shadowing parameter; both refer to the same
                    // list, which submitRecharge later reads.
                    RechargeActivity.this.discounts.get(i).setSelect(i == position);
                }
                moneyAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showPayList(List<PayBeans> payBeans) {
        payList = payBeans;
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        payAdapter = new PayTypeAdapter(context, R.layout.item_pay_type, payList);
        recycleview.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Applies the same single-choice rule to the payment channels; tapping the row
                // that is already selected leaves it selected.
                for (int i = 0; i < payList.size(); i++) {
                    payList.get(i).setSelect(i == position);
                }
                payAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Passes whichever lists are present; if the button is pressed before a list has arrived, the
     * presenter receives null for that list.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        presenter.submitRecharge(discounts, payList);
    }

    /**
     * 支付成功：钱包收到 Flag 后重新加载用户信息
     */
    @Override
    public void onPaySuccess() {
        EventBus.getDefault().post(new Flag(1));
        finish();
    }
}
