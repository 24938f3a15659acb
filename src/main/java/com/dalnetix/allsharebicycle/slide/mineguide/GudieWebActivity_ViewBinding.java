/*
 * Binds GudieWebActivity's toolbar and web view fields to views found by id in the source view,
 * and clears both fields on unbind.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.allview.LiveWebView;

public class GudieWebActivity_ViewBinding implements Unbinder {
  private GudieWebActivity target;

  public GudieWebActivity_ViewBinding(GudieWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LiveWebView.class);
  }

  @Override
  public void unbind() {
    GudieWebActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
