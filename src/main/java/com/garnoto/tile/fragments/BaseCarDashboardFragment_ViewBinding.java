/*
 * Butter Knife binding for BaseCarDashboardFragment. The constructor looks up each view in source
 * by ID, assigns it to the target's field, and wires the cogwheel button's clicks to
 * settingsCogWheelClicked. unbind reverses this by nulling those fields and removing the click
 * listener. The binding keeps the target until unbind, which can succeed only once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.ScreenshotMapView;

public class BaseCarDashboardFragment_ViewBinding implements Unbinder {
  private BaseCarDashboardFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the button to clear its listener
   * after the target's fields are nulled.
   */
  private View cogwheelView;

  public BaseCarDashboardFragment_ViewBinding(final BaseCarDashboardFragment target, View source) {
    this.target = target;

    target.baseDashboardLinearLayout = Utils.findRequiredViewAsType(source, R.id.base_dashboard_linear_layout, "field 'baseDashboardLinearLayout'", FrameLayout.class);
    target.scrollingButtonGroup = Utils.findRequiredViewAsType(source, R.id.scrolling_button_group, "field 'scrollingButtonGroup'", FrameLayout.class);
    target.scrollUpButton = Utils.findRequiredView(source, R.id.button_scroll_up, "field 'scrollUpButton'");
    target.scrollDownButton = Utils.findRequiredView(source, R.id.button_scroll_down, "field 'scrollDownButton'");
    View view;
    // The description string names both the field and the method, and appears in the error raised
    // when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.settings_cogwheel_button, "field 'cogwheelSettingsButton' and method 'settingsCogWheelClicked'");
    target.cogwheelSettingsButton = view;
    cogwheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsCogWheelClicked();
      }
    });
    target.mainPanel = Utils.findRequiredViewAsType(source, R.id.main_panel_frame_layout, "field 'mainPanel'", FrameLayout.class);
    target.rightSidePanel = Utils.findRequiredViewAsType(source, R.id.right_side_panel, "field 'rightSidePanel'", FrameLayout.class);
    target.rightSidePanelBottomButton = Utils.findRequiredViewAsType(source, R.id.right_side_panel_bottom_button, "field 'rightSidePanelBottomButton'", TextView.class);
    target.googleMapView = Utils.findRequiredViewAsType(source, R.id.google_map_view, "field 'googleMapView'", ScreenshotMapView.class);
  }

  @Override
  public void unbind() {
    BaseCarDashboardFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDashboardLinearLayout = null;
    target.scrollingButtonGroup = null;
    target.scrollUpButton = null;
    target.scrollDownButton = null;
    target.cogwheelSettingsButton = null;
    target.mainPanel = null;
    target.rightSidePanel = null;
    target.rightSidePanelBottomButton = null;
    target.googleMapView = null;

    cogwheelView.setOnClickListener(null);
    cogwheelView = null;
  }
}
