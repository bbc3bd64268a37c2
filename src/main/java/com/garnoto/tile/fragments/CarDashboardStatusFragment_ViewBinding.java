/*
 * Binds the status fragment's icon, header, subtitle and button from the inflated view by id and
 * checked type, and nulls them again on unbind before the base binding clears its own views.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.FallbackFontTextView;

public class CarDashboardStatusFragment_ViewBinding extends BaseCarDashboardFragment_ViewBinding {
  private CarDashboardStatusFragment target;

  public CarDashboardStatusFragment_ViewBinding(CarDashboardStatusFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not the given class;
    // dashboard_header_text, for example, must be a FallbackFontTextView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.dashboard_icon, "field 'icon'", ImageView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_header_text, "field 'headerTextView'", FallbackFontTextView.class);
    target.subtextTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_subtitle_text, "field 'subtextTextView'", TextView.class);
    target.dashboardButton = Utils.findRequiredViewAsType(source, R.id.dashboardButton, "field 'dashboardButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDashboardStatusFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.headerTextView = null;
    target.subtextTextView = null;
    target.dashboardButton = null;

    super.unbind();
  }
}
