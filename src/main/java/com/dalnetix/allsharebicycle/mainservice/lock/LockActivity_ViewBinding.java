/*
 * Wires LockActivity to its layout: the constructor looks up each required view in the source view
 * by id, casts it and stores it in the activity's fields, and attaches click listeners to the scan
 * and commit views that both call onViewClicked. The two clickable views are also kept here so
 * unbind can detach their listeners; unbind then nulls every bound field.
 */
package com.dalnetix.allsharebicycle.mainservice.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  private View viewScanCode;

  private View viewCommit;

  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source, naming the described field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    viewScanCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvScanCode = null;
    target.tvQuestion = null;
    target.etText = null;
    target.tvCommit = null;
    target.llMain = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
