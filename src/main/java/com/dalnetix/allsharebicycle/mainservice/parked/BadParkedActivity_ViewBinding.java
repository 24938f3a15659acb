/*
 * Connects BadParkedActivity's annotated fields to views found under the given root and routes
 * taps on the scan and commit views to onViewClicked. unbind undoes all of it; binding and
 * unbinding go in pairs, and a second unbind fails.
 */
package com.dalnetix.allsharebicycle.mainservice.parked;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class BadParkedActivity_ViewBinding implements Unbinder {
  private BadParkedActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View scanCodeView;

  private View commitView;

  public BadParkedActivity_ViewBinding(final BadParkedActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout, so every bound view must
    // exist.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    scanCodeView = view;
    // The debouncing listener ignores taps that arrive right after one was handled, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.recycleviewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleview_photo, "field 'recycleviewPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BadParkedActivity target = this.target;
    // A null target means unbind already ran; target is nulled next so that a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvScanCode = null;
    target.etText = null;
    target.tvCommit = null;
    target.llMain = null;
    target.recycleviewPhoto = null;

    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
