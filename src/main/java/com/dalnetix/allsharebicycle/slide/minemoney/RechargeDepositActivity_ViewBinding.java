/*
 * Wires RechargeDepositActivity to its inflated layout. The constructor finds and assigns five
 * views and attaches the commit click handler, and unbind clears all of them exactly once.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

/**
 * ButterKnife binding for RechargeDepositActivity, written by hand as butterknife-compiler 8.8.1 would.
 */
public class RechargeDepositActivity_ViewBinding implements Unbinder {
  private RechargeDepositActivity target;

  private View viewCommit;

  public RechargeDepositActivity_ViewBinding(final RechargeDepositActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Found once and used twice: cast into tvCommit and kept as viewCommit for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // Debounced, so a quick second tap does not submit the payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound after the click wiring; the order of lookups does not matter, because all of them
    // complete before the constructor returns.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RechargeDepositActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.tvCommit = null;
    target.tvMoney = null;
    target.mainMultiplestatusview = null;

    // Detaching the listener drops its hold on the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
