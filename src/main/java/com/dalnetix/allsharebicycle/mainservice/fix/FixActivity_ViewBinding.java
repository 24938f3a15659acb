/*
 * Binds FixActivity's view fields to the views with matching ids in source. Clicks on the scan and
 * commit views go to onViewClicked through ButterKnife's DebouncingOnClickListener, which drops a
 * click that comes right after another. The required-view lookups throw if an id is missing or the
 * view has the wrong type. unbind undoes all of this once: it nulls the activity's fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.dalnetix.allsharebicycle.mainservice.fix;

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

public class FixActivity_ViewBinding implements Unbinder {
  private FixActivity target;

  /**
   * These references are kept so that unbind can remove the click listeners after the activity's
   * own fields are nulled.
   */
  private View viewTvScanCode;
  private View viewTvCommit;

  public FixActivity_ViewBinding(final FixActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    // The same view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    viewTvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recycleviewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleview_photo, "field 'recycleviewPhoto'", RecyclerView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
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
    FixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind fail the null check above.
    this.target = null;

    target.toolbar = null;
    target.tvScanCode = null;
    target.recycleview = null;
    target.recycleviewPhoto = null;
    target.etText = null;
    target.tvCommit = null;
    target.llMain = null;

    viewTvScanCode.setOnClickListener(null);
    viewTvScanCode = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
