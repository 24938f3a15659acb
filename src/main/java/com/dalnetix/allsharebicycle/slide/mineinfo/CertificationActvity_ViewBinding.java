/*
 * Fills CertificationActvity's view fields from a root view and wires the submit button to
 * onViewClicked through a debouncing click listener. unbind clears every field and detaches that
 * listener, and it can run only once.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class CertificationActvity_ViewBinding implements Unbinder {
  private CertificationActvity target;

  /**
   * The submit view is kept so unbind can remove the click listener from the same view.
   */
  private View viewIdentitify;

  public CertificationActvity_ViewBinding(final CertificationActvity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etIdcardno = Utils.findRequiredViewAsType(source, R.id.et_idcardno, "field 'etIdcardno'", EditText.class);
    // The submit view is looked up once and then cast, so one reference serves both the
    // tvIdentitify field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_identitify, "field 'tvIdentitify' and method 'onViewClicked'");
    target.tvIdentitify = Utils.castView(view, R.id.tv_identitify, "field 'tvIdentitify'", TextView.class);
    viewIdentitify = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActvity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once unbound.
    target.toolbar = null;
    target.tvLine = null;
    target.llTop = null;
    target.etRealname = null;
    target.etIdcardno = null;
    target.tvIdentitify = null;

    viewIdentitify.setOnClickListener(null);
    viewIdentitify = null;
  }
}
