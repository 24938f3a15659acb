/*
 * Connects TripDetialActivity's eight view fields, including the map view and the loading and
 * content containers, to their IDs in source, and nulls them on unbind.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TripDetialActivity_ViewBinding implements Unbinder {
  private TripDetialActivity target;

  public TripDetialActivity_ViewBinding(TripDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws when an ID is missing or the view has another type, so a layout lacking
    // any of these eight views fails while binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.cardviewContent = Utils.findRequiredViewAsType(source, R.id.cardview_content, "field 'cardviewContent'", CardView.class);
    target.llLoadings = Utils.findRequiredViewAsType(source, R.id.ll_loadings, "field 'llLoadings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of nulling the
    // fields twice.
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.toolbar = null;
    target.mapView = null;
    target.tvUserName = null;
    target.tvLength = null;
    target.tvNumber = null;
    target.ivHeader = null;
    target.cardviewContent = null;
    target.llLoadings = null;
  }
}
