/*
 * Binds the profile screen's views by id and wires up their clicks, then undoes both on unbind.
 * The constructor looks up each required view in source and casts it into the matching field of
 * target. For the ten clickable ids it also keeps its own reference to the view and sets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears target's fields
 * and detaches those listeners, and the target field itself records whether the binding is still
 * live, so unbind works only once.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value here to detect a second
   * call.
   */
  private MineInfoActivity target;

  /**
   * These ten fields hold the clickable views apart from target's fields, so unbind can still
   * detach their listeners after it has nulled the activity's references.
   */
  private View ivHeaderView;

  private View llHeaderView;

  private View tvNickView;

  private View llNickView;

  private View tvNameView;

  private View llNameView;

  private View tvIdentifyIdView;

  private View llIdentifyIdView;

  private View tvPhoneView;

  private View llPhoneView;

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not a
    // CustomToolBar; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    // Each clickable view is looked up once and then type-checked by castView, and the same object
    // is stored in the private field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick, so a quick double
    // tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked tells the rows apart by view.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view and its row are wired to the same handler, but in onViewClicked only the row
    // id has a case.
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onViewClicked'");
    target.llNick = Utils.castView(view, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    llNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this text view reach onViewClicked but match no case there; only the
    // ll_identify_id row acts.
    view = Utils.findRequiredView(source, R.id.tv_identify_id, "field 'tvIdentifyId' and method 'onViewClicked'");
    target.tvIdentifyId = Utils.castView(view, R.id.tv_identify_id, "field 'tvIdentifyId'", TextView.class);
    tvIdentifyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identify_id, "field 'llIdentifyId' and method 'onViewClicked'");
    target.llIdentifyId = Utils.castView(view, R.id.ll_identify_id, "field 'llIdentifyId'", LinearLayout.class);
    llIdentifyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is not clickable, so only the field is set and no private copy or listener is
    // kept.
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws here instead of failing later on the view fields, which the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the binding counts as released from this point on.
    this.target = null;

    target.toolbar = null;
    target.ivHeader = null;
    target.llHeader = null;
    target.tvNick = null;
    target.llNick = null;
    target.tvName = null;
    target.llName = null;
    target.tvIdentifyId = null;
    target.llIdentifyId = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.mainMultiplestatusview = null;

    // Each listener is removed before its field is nulled, because once target's fields are
    // cleared this field is the only reference the binding has to that view.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    llNickView.setOnClickListener(null);
    llNickView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    tvIdentifyIdView.setOnClickListener(null);
    tvIdentifyIdView = null;
    llIdentifyIdView.setOnClickListener(null);
    llIdentifyIdView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
