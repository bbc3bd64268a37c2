/*
 * Fills three fields of a DetailsOptionsFragment, a DetailsOptionsPresenterFactory, a TileClock
 * and a LocationHistoryFeatureDelegate, each from its own Provider. injectMembers resolves them in
 * that order once per call. Each is written through a static setter that can also set its field
 * alone.
 */
package com.garnoto.tile.peltedor;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.time.TileClock;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsOptionsFragment_MembersInjector implements MembersInjector<DetailsOptionsFragment> {
  /**
   * The fragment gets a factory, not a presenter, so this injector builds no presenter itself.
   */
  private final Provider<DetailsOptionsPresenterFactory> presenterFactoryProvider;
  private final Provider<TileClock> tileClockProvider;
  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  public DetailsOptionsFragment_MembersInjector(Provider<DetailsOptionsPresenterFactory> presenterFactoryProvider, Provider<TileClock> tileClockProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.tileClockProvider = tileClockProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
  }

  public static MembersInjector<DetailsOptionsFragment> create(Provider<DetailsOptionsPresenterFactory> presenterFactoryProvider, Provider<TileClock> tileClockProvider, Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider) {
    return new DetailsOptionsFragment_MembersInjector(presenterFactoryProvider, tileClockProvider, locationHistoryFeatureDelegateProvider);
  }

  @Override
  public void injectMembers(DetailsOptionsFragment instance) {
    // If any of the three get() calls throws, injection stops and the fields after it keep their
    // earlier values.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectTileClock(instance, tileClockProvider.get());
    injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider.get());
  }

  public static void injectPresenterFactory(DetailsOptionsFragment instance, DetailsOptionsPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectTileClock(DetailsOptionsFragment instance, TileClock tileClock) {
    // A plain field write. Unlike in DetailsMainFragment's injector, the setter and field here
    // share the name tileClock.
    instance.tileClock = tileClock;
  }

  public static void injectLocationHistoryFeatureDelegate(DetailsOptionsFragment instance, LocationHistoryFeatureDelegate locationHistoryFeatureDelegate) {
    // Stores the argument unchecked, null included.
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegate;
  }
}
