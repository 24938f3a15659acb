/*
 * Binds MineMoneyActivity's annotated fields to views inside the given root and sends clicks on
 * the three text views to onViewClicked. Each lookup goes through the ButterKnife helpers, which
 * throw if a required view is missing or has the wrong type, using the quoted field description in
 * the message. The clickable views are also kept in fields of their own, so unbind can detach
 * their listeners after the target's fields are cleared. unbind works once; a second call throws.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MineMoneyActivity_ViewBinding implements Unbinder {
  private MineMoneyActivity target;

  private View viewRecharge;

  private View viewDeposit;

  private View viewRechargeDeposit;

  public MineMoneyActivity_ViewBinding(final MineMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    // One view serves as both a field and a click source, so the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    viewDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_deposit, "field 'tvRechargeDeposit' and method 'onViewClicked'");
    target.tvRechargeDeposit = Utils.castView(view, R.id.tv_recharge_deposit, "field 'tvRechargeDeposit'", TextView.class);
    viewRechargeDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MineMoneyActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRecharge = null;
    target.tvDeposit = null;
    target.tvRechargeDeposit = null;
    target.tvMoney = null;
    target.mainMultiplestatusview = null;

    // Removing the listeners drops their references to the old target along with the stored views.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
    viewRechargeDeposit.setOnClickListener(null);
    viewRechargeDeposit = null;
  }
}
