package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Fills four independent fields on DetailsOptionsFragment. The presenter factory is stored, not
 * invoked, so no presenter exists until the fragment uses it.
 */
public final class DetailsOptionsFragment_MembersInjector implements MembersInjector<DetailsOptionsFragment> {
  private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;
  private final Provider<DetailsOptionsPresenterFactory> detailsOptionsPresenterFactoryProvider;

  public DetailsOptionsFragment_MembersInjector(Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<DateProvider> dateProviderProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider, Provider<DetailsOptionsPresenterFactory> detailsOptionsPresenterFactoryProvider) {
    this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.detailsOptionsPresenterFactoryProvider = detailsOptionsPresenterFactoryProvider;
  }

  public static MembersInjector<DetailsOptionsFragment> create(Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<DateProvider> dateProviderProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider, Provider<DetailsOptionsPresenterFactory> detailsOptionsPresenterFactoryProvider) {
    return new DetailsOptionsFragment_MembersInjector(bleConnectionConfigurationFeatureManagerProvider, dateProviderProvider, locationHistoryFeatureDelegateProvider, detailsOptionsPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(DetailsOptionsFragment instance) {
    injectBleConnectionConfigurationFeatureManager(instance, bleConnectionConfigurationFeatureManagerProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider.get());
    injectDetailsOptionsPresenterFactory(instance, detailsOptionsPresenterFactoryProvider.get());
  }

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
