/*
 * Wires RechargeActivity to its inflated layout. The constructor looks up each bound view in
 * source, assigns it to the activity's fields and attaches the commit click handler. unbind undoes
 * all of this exactly once, and it must not run before the constructor has finished.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

/**
 * ButterKnife binding for RechargeActivity, written by hand as butterknife-compiler 8.8.1 would.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewCommit;

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleviewMoney = Utils.findRequiredViewAsType(source, R.id.recycleview_money, "field 'recycleviewMoney'", RecyclerView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so that unbind can detach the listener installed below.
    viewCommit = view;
    // The debouncing listener drops a repeat click until the first has been handled, so one tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleviewMoney = null;
    target.recycleview = null;
    target.tvCommit = null;

    // Removing the listener drops its reference to the target activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
