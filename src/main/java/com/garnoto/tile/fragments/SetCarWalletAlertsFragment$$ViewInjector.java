/*
 * Binds the car and wallet alert screen's widgets. inject looks up each required view by id in the
 * inflated layout, casts it into the matching field of the target fragment, and hooks both
 * switches so that a change of checked state calls the fragment's toggle handler with that switch.
 * reset nulls the same seven fields again.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;


public class SetCarWalletAlertsFragment$$ViewInjector<T extends SetCarWalletAlertsFragment> {
  public void inject(final T target, android.view.View source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method for that failure message.
    view = (View) Utils.findRequiredView(source, 2131755486, "field 'switchDrivingAlert' and method 'drivingAlertsToggle'");
    target.drivingAlertSwitch = (Switch) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The new state p1 is not passed on, so the handler reads it back from the switch through
        // isChecked.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDrivingAlertToggled((Switch) p0);
        }
      });
    view = (View) Utils.findRequiredView(source, 2131755487, "field 'txtDrivingAlertDescription'");
    target.drivingAlertDescription = (TextView) view;
    view = (View) Utils.findRequiredView(source, 2131755488, "field 'linearAlertSettings'");
    target.alertSettingsLayout = (LinearLayout) view;
    view = (View) Utils.findRequiredView(source, 2131755489, "field 'switchNotifyOnSilent' and method 'notifyOnSilentToggled'");
    target.notifyOnSilentSwitch = (Switch) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onNotifyOnSilentToggled((Switch) p0);
        }
      });
    view = (View) Utils.findRequiredView(source, 2131755490, "field 'txtNotifyOnSilent'");
    target.notifyOnSilentDescription = (TextView) view;
    view = (View) Utils.findRequiredView(source, 2131755492, "field 'radioGroupWalletTiles'");
    target.walletTilesGroup = (RadioGroup) view;
    view = (View) Utils.findRequiredView(source, 2131755494, "field 'radioGroupCarTiles'");
    target.carTilesGroup = (RadioGroup) view;
  }

  /**
   * Clears only the fields that inject set. The checked-change listeners stay attached to the
   * views.
   */
  public void reset(T target) {
    target.drivingAlertSwitch = null;
    target.drivingAlertDescription = null;
    target.alertSettingsLayout = null;
    target.notifyOnSilentSwitch = null;
    target.notifyOnSilentDescription = null;
    target.walletTilesGroup = null;
    target.carTilesGroup = null;
  }
}
