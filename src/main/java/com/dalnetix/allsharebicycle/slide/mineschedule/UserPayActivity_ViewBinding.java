/*
 * Connects UserPayActivity's eight view fields to their IDs and routes clicks on four of them to
 * onViewClicked. The clickable views are also kept here so unbind can remove their listeners
 * before dropping them.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class UserPayActivity_ViewBinding implements Unbinder {
  private UserPayActivity target;

  private View tvDeductionView;

  private View tvPayView;

  private View llScheludeView;

  private View tvCommitView;

  public UserPayActivity_ViewBinding(final UserPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // findRequiredView followed by castView is used where a view needs both a field and a click
    // listener; both throw if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction' and method 'onViewClicked'");
    target.tvDeduction = Utils.castView(view, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    tvDeductionView = view;
    // DebouncingOnClickListener lets one click through and ignores others until the main thread
    // has run the re-enable posted after it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSchelude is bound as a LinearLayout; its clicks reach the same onViewClicked, which picks
    // the action from the view's ID.
    view = Utils.findRequiredView(source, R.id.ll_schelude, "field 'llSchelude' and method 'onViewClicked'");
    target.llSchelude = Utils.castView(view, R.id.ll_schelude, "field 'llSchelude'", LinearLayout.class);
    llScheludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserPayActivity target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvAmount = null;
    target.tvDeduction = null;
    target.tvTime = null;
    target.tvPay = null;
    target.llSchelude = null;
    target.tvCommit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the old
    // activity through onViewClicked.
    tvDeductionView.setOnClickListener(null);
    tvDeductionView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llScheludeView.setOnClickListener(null);
    llScheludeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
