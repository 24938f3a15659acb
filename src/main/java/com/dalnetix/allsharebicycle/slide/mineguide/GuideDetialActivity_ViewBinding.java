/*
 * Binds GuideDetialActivity's toolbar, RecyclerView and MultipleStatusView fields by view id, and
 * on unbind clears the target reference and all three fields.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class GuideDetialActivity_ViewBinding implements Unbinder {
  private GuideDetialActivity target;

  public GuideDetialActivity_ViewBinding(GuideDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view has another type, so a
    // layout change surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    GuideDetialActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.mainMultiplestatusview = null;
  }
}
