/*
 * Connects the three view fields of OtherQusetionActivity to their views by id, and unbind clears
 * them again.
 */
package com.dalnetix.allsharebicycle.mainservice.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class OtherQusetionActivity_ViewBinding implements Unbinder {
  private OtherQusetionActivity target;

  public OtherQusetionActivity_ViewBinding(OtherQusetionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the quoted field name goes into
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    OtherQusetionActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes unbind work only once.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mainMultiplestatusview = null;
  }
}
