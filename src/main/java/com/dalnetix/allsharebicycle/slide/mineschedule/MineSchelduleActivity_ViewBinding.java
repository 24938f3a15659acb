/*
 * Connects MineSchelduleActivity's four view fields to the views with matching IDs, and clears
 * them again on unbind.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MineSchelduleActivity_ViewBinding implements Unbinder {
  private MineSchelduleActivity target;

  public MineSchelduleActivity_ViewBinding(MineSchelduleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the requested
    // type, so a layout change fails at bind time instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MineSchelduleActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.refresh = null;
    target.mainMultiplestatusview = null;
  }
}
