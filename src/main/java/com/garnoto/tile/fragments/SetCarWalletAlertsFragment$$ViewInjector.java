package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the fragment's fields to views in the inflated layout and routes both switches'
 * checked-state changes to the fragment's handlers.
 */
public class SetCarWalletAlertsFragment$$ViewInjector<T extends SetCarWalletAlertsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131755486, "field 'switchDrivingAlert' and method 'drivingAlertsToggle'");
    target.drivingAlertSwitch = (Switch) finder.a(view, 2131755486, "field 'switchDrivingAlert'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Fires for setChecked from code too, so the fragment's own setChecked calls on this
        // switch also land in onDrivingAlertToggled.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onDrivingAlertToggled((Switch) finder.a(p0, "onCheckedChanged", 0, "drivingAlertsToggle", 0));
        }
      });
    view = (View) finder.a(source, 2131755487, "field 'txtDrivingAlertDescription'");
    target.drivingAlertDescription = (TextView) finder.a(view, 2131755487, "field 'txtDrivingAlertDescription'");
    view = (View) finder.a(source, 2131755488, "field 'linearAlertSettings'");
    target.alertSettingsLayout = (LinearLayout) finder.a(view, 2131755488, "field 'linearAlertSettings'");
    view = (View) finder.a(source, 2131755489, "field 'switchNotifyOnSilent' and method 'notifyOnSilentToggled'");
    target.notifyOnSilentSwitch = (Switch) finder.a(view, 2131755489, "field 'switchNotifyOnSilent'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The same applies here. When populateViews changes this switch's state, the value is
        // stored again and analytics are logged.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onNotifyOnSilentToggled((Switch) finder.a(p0, "onCheckedChanged", 0, "notifyOnSilentToggled", 0));
        }
      });
    view = (View) finder.a(source, 2131755490, "field 'txtNotifyOnSilent'");
    target.notifyOnSilentDescription = (TextView) finder.a(view, 2131755490, "field 'txtNotifyOnSilent'");
    view = (View) finder.a(source, 2131755492, "field 'radioGroupWalletTiles'");
    target.walletTilesGroup = (RadioGroup) finder.a(view, 2131755492, "field 'radioGroupWalletTiles'");
    view = (View) finder.a(source, 2131755494, "field 'radioGroupCarTiles'");
    target.carTilesGroup = (RadioGroup) finder.a(view, 2131755494, "field 'radioGroupCarTiles'");
  }

  /**
   * Nulls every bound field. The fragment must not touch these views afterwards.
   */
  @Override public void reset(T target) {
    target.drivingAlertSwitch = null;
    target.drivingAlertDescription = null;
    target.alertSettingsLayout = null;
    target.notifyOnSilentSwitch = null;
    target.notifyOnSilentDescription = null;
    target.walletTilesGroup = null;
    target.carTilesGroup = null;
  }
}
