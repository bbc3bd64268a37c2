/*
 * Creates a BatteryShipmentApi from authentication, network, clock and scheduler services plus the
 * replacements feature manager, pulling each from its provider at every get() call. It shares four
 * dependency types with SeamlessLoginApi_Factory; the feature manager is the fifth, which that
 * factory does not take.
 */
package com.garnoto.tile.replacements.net;

import com.garnoto.tile.replacements.ReplacementsFeatureManager;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class BatteryShipmentApi_Factory implements Provider<BatteryShipmentApi> {
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> dateProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * Unlike the lazy handle in ReplacementsFeatureManager_Factory, this provider is called
   * immediately in get(). Building the API therefore obtains a feature manager right away.
   */
  public final Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider;

  public BatteryShipmentApi_Factory(Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider, Provider<TileClock> dateProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.replacementsFeatureManagerProvider = replacementsFeatureManagerProvider;
  }

  @Override
  public BatteryShipmentApi get() {
    return new BatteryShipmentApi(authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get(), tileSchedulersProvider.get(), replacementsFeatureManagerProvider.get());
  }
}
