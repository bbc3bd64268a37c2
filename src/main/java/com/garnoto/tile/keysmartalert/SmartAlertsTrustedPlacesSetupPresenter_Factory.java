/*
 * Dagger factory that creates SmartAlertsTrustedPlacesSetupPresenter. It holds one provider per
 * constructor argument plus a members injector. Each get() pulls fresh values from the five
 * providers, constructs a new presenter, then passes it through the members injector before
 * returning it. create is the static entry point and simply wraps the six arguments in a new
 * factory.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;

import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartAlertsTrustedPlacesSetupPresenter_Factory implements Factory<SmartAlertsTrustedPlacesSetupPresenter> {
  private final MembersInjector<SmartAlertsTrustedPlacesSetupPresenter>
      smartAlertsTrustedPlacesSetupPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<TrustedPlacesSetupFlowRepository> flowRepositoryProvider;

  private final Provider<TileDraggableMapWithReverseGeocoder> reverseGeocoderProvider;

  public SmartAlertsTrustedPlacesSetupPresenter_Factory(
      MembersInjector<SmartAlertsTrustedPlacesSetupPresenter>
          smartAlertsTrustedPlacesSetupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<TrustedPlacesSetupFlowRepository> flowRepositoryProvider,
      Provider<TileDraggableMapWithReverseGeocoder> reverseGeocoderProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored unchecked.
    assert smartAlertsTrustedPlacesSetupPresenterMembersInjector != null;
    this.smartAlertsTrustedPlacesSetupPresenterMembersInjector =
        smartAlertsTrustedPlacesSetupPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsDelegateProvider != null;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert flowRepositoryProvider != null;
    this.flowRepositoryProvider = flowRepositoryProvider;
    assert reverseGeocoderProvider != null;
    this.reverseGeocoderProvider = reverseGeocoderProvider;
  }

  @Override
  public SmartAlertsTrustedPlacesSetupPresenter get() {
    return MembersInjectors.injectMembers(
        smartAlertsTrustedPlacesSetupPresenterMembersInjector,
        new SmartAlertsTrustedPlacesSetupPresenter(
            contextProvider.get(),
            analyticsDelegateProvider.get(),
            tileEventAnalyticsDelegateProvider.get(),
            flowRepositoryProvider.get(),
            reverseGeocoderProvider.get()));
  }

  /**
   * Same as the constructor, exposed as a static method that returns the Factory interface type.
   */
  public static Factory<SmartAlertsTrustedPlacesSetupPresenter> create(
      MembersInjector<SmartAlertsTrustedPlacesSetupPresenter>
          smartAlertsTrustedPlacesSetupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<TrustedPlacesSetupFlowRepository> flowRepositoryProvider,
      Provider<TileDraggableMapWithReverseGeocoder> reverseGeocoderProvider) {
    return new SmartAlertsTrustedPlacesSetupPresenter_Factory(
        smartAlertsTrustedPlacesSetupPresenterMembersInjector,
        contextProvider,
        analyticsDelegateProvider,
        tileEventAnalyticsDelegateProvider,
        flowRepositoryProvider,
        reverseGeocoderProvider);
  }
}
