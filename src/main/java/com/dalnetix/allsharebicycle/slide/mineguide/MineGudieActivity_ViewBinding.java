/*
 * Binds MineGudieActivity's five view fields by id and wires taps on the all-questions text to
 * onViewClicked. The text view is bound in two steps: it is found as a plain View and then cast,
 * because the same view backs both a field and a click method. Its reference is kept in a field so
 * that unbind can detach the listener after clearing the activity's fields.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class MineGudieActivity_ViewBinding implements Unbinder {
  private MineGudieActivity target;

  /**
   * Held only so that unbind can remove the click listener from the all-questions view.
   */
  private View tvAllQuestionView;

  public MineGudieActivity_ViewBinding(final MineGudieActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tvAllQuestion' and method 'onViewClicked'");
    target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    tvAllQuestionView = view;
    // DebouncingOnClickListener ignores taps that arrive while a previous tap is still being
    // handled, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llAllQusetion = Utils.findRequiredViewAsType(source, R.id.ll_all_qusetion, "field 'llAllQusetion'", LinearLayout.class);
    target.mainMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MineGudieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.tvAllQuestion = null;
    target.llAllQusetion = null;
    target.mainMultiplestatusview = null;

    // Detaching the listener stops a late tap from calling onViewClicked on an activity whose view
    // fields are already null.
    tvAllQuestionView.setOnClickListener(null);
    tvAllQuestionView = null;
  }
}
