/*
 * Connects DepositActivity's @BindView fields and its commit click handler to views in the
 * inflated layout, and reverses that in unbind. The constructor looks up each id in source and
 * fails if a view is missing or has the wrong type. unbind may run once: it nulls every field and
 * removes the commit button's listener.
 */
package com.dalnetix.allsharebicycle.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Kept separately so unbind can still detach the listener after target.tvCommit has been
   * cleared.
   */
  private View viewCommit;

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on commit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llTop = null;
    target.recycleview = null;
    target.llCenter = null;
    target.tvCommit = null;
    target.tvMoney = null;
    target.mainMultiplestatusview = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
