/*
 * Finds the four views that MoneyDetialsActivity declares with BindView inside the given root,
 * checks each one's type and stores them in the activity's fields; no click listeners are
 * attached. unbind nulls those fields and the target.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MoneyDetialsActivity_ViewBinding implements Unbinder {
  private MoneyDetialsActivity target;

  public MoneyDetialsActivity_ViewBinding(MoneyDetialsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MoneyDetialsActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.refresh = null;
    target.statusView = null;
  }
}
