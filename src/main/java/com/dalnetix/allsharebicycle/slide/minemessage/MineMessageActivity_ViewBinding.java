/*
 * Binds the views of MineMessageActivity: the constructor looks up the toolbar, the RecyclerView,
 * the refresh layout and the status view in the source view, and unbind sets them back to null.
 */
package com.dalnetix.allsharebicycle.slide.minemessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MineMessageActivity_ViewBinding implements Unbinder {
  private MineMessageActivity target;

  public MineMessageActivity_ViewBinding(MineMessageActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a view of another type
    // makes binding fail at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MineMessageActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding drops its reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.refresh = null;
    target.mainMultiplestatusview = null;
  }
}
