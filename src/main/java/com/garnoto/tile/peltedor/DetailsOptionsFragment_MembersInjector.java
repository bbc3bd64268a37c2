package com.garnoto.tile.peltedor;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Fills four independent fields on DetailsOptionsFragment. The presenter factory is stored, not
 * invoked, so no presenter exists until the fragment uses it.
 */
public final class DetailsOptionsFragment_MembersInjector implements MembersInjector<DetailsOptionsFragment> {
  public static void injectBleConnectionConfigurationFeatureManager(
      DetailsOptionsFragment instance,
      BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager) {
    instance.bleConnectionConfigurationFeatureManager = bleConnectionConfigurationFeatureManager;
  }

  public static void injectDateProvider(DetailsOptionsFragment instance,
      DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectLocationHistoryFeatureDelegate(DetailsOptionsFragment instance,
      LocationHistoryFeatureDelegate locationHistoryFeatureDelegate) {
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegate;
  }

  public static void injectDetailsOptionsPresenterFactory(DetailsOptionsFragment instance,
      DetailsOptionsPresenterFactory detailsOptionsPresenterFactory) {
    instance.detailsOptionsPresenterFactory = detailsOptionsPresenterFactory;
  }
}
