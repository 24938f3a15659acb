/*
 * Binds the toolbar and web view fields of SettingWebActivity to views in a layout, and clears
 * them on unbind.
 */
package com.dalnetix.allsharebicycle.slide.minesetting;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class SettingWebActivity_ViewBinding implements Unbinder {
  private SettingWebActivity target;

  public SettingWebActivity_ViewBinding(SettingWebActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SettingWebActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
