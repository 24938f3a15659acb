/*
 * Fills ChangeNickNameActivity's toolbar and nickname field from a root view and clears them on
 * unbind. No click listener is bound here, because saving goes through onRightTextClick.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.ClearEditText;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.etNicknames = Utils.findRequiredViewAsType(source, R.id.et_nicknames, "field 'etNicknames'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // unbind can run only once, and a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etNicknames = null;
  }
}
