/*
 * Binds MainActivity's view fields to views found by id in a source view, and routes clicks on
 * four of those views to the activity's onViewClicked. The constructor looks up sixteen views and
 * casts each one to its field type. It keeps the four clickable views in its own fields so that
 * unbind can later remove their listeners. unbind clears every bound field and listener and works
 * only once per binding, so the activity must not use these fields after it.
 */
package com.dalnetix.allsharebicycle.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three View fields below follow
   * the same pattern.
   */
  private View tvMainTopView;

  private View llMainTopView;

  private View tvScanCodeView;

  private View ivServiceView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw an exception naming the field when the id is missing from source,
    // so the layout must contain every id used here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the activity field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_main_top, "field 'tvMainTop' and method 'onViewClicked'");
    target.tvMainTop = Utils.castView(view, R.id.tv_main_top, "field 'tvMainTop'", TextView.class);
    tvMainTopView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked once. All four listeners call this same
    // handler, which gets the clicked view v to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvTopTips'", TextView.class);
    target.tvTopTipsQeu = Utils.findRequiredViewAsType(source, R.id.tv_top_tips_qeu, "field 'tvTopTipsQeu'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_top, "field 'llMainTop' and method 'onViewClicked'");
    target.llMainTop = Utils.castView(view, R.id.ll_main_top, "field 'llMainTop'", LinearLayout.class);
    llMainTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    tvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // though the local copy is still used below.
    this.target = null;

    target.tvTime = null;
    target.toolbar = null;
    target.mapView = null;
    target.tvMainTop = null;
    target.tvTopTips = null;
    target.tvTopTipsQeu = null;
    target.llTips = null;
    target.tvMoney = null;
    target.tvCarNum = null;
    target.llMsg = null;
    target.llMainTop = null;
    target.tvScanCode = null;
    target.ivService = null;
    target.llMain = null;
    target.ivLocation = null;
    target.ivWelcome = null;

    // Each listener is an anonymous class that captures target, so removing it stops these views
    // from keeping the activity reachable after unbind.
    tvMainTopView.setOnClickListener(null);
    tvMainTopView = null;
    llMainTopView.setOnClickListener(null);
    llMainTopView = null;
    tvScanCodeView.setOnClickListener(null);
    tvScanCodeView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
