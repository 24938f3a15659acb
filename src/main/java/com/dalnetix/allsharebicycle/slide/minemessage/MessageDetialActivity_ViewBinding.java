/*
 * Binds the views of MessageDetialActivity: the constructor looks up the toolbar, the content
 * TextView and the main layout in the source view, and unbind clears them.
 */
package com.dalnetix.allsharebicycle.slide.minemessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MessageDetialActivity_ViewBinding implements Unbinder {
  private MessageDetialActivity target;

  public MessageDetialActivity_ViewBinding(MessageDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it, and it fails with the given
    // field description if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetialActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding drops its reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.tvContent = null;
    target.llMain = null;
  }
}
