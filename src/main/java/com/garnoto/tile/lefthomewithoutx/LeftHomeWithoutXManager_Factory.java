/*
 * Dagger factory that builds a LeftHomeWithoutXManager from fourteen providers, one for each
 * constructor argument. create() and the constructor only store the providers. No provider is
 * queried until get(), which resolves all fourteen and calls the manager constructor with them in
 * its parameter order.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.listeners.LogInLogOutListeners;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXManager_Factory implements Factory<LeftHomeWithoutXManager> {
  /**
   * Held as providers rather than instances, so resolution waits until each get() call. The
   * manager uses the feature manager only to register its listener and does not keep it.
   */
  private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  private final Provider<LeftHomeWithoutXAppData> appDataProvider;

  private final Provider<LeftHomeWithoutXScanner> scannerProvider;

  private final Provider<LeftHomeWithoutXHeimdall> heimdallProvider;

  private final Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider;

  private final Provider<LeftHomeWithoutXNotificationHelper> notificationHelperProvider;

  private final Provider<LeftHomeWithoutXAlerter> alerterProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * The manager's constructor uses the three listener-registry providers (log-in/log-out, tiles
   * and subscriptions) only for registration; none of them becomes a manager field.
   */
  private final Provider<LogInLogOutListeners> logInLogOutListenersProvider;

  private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

  private final Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<SubscriptionListeners> subscriptionListenersProvider;

  /**
   * Stores the fourteen providers unchanged. Their order matches the manager constructor's
   * parameters, and get() passes them in that order.
   */
  public LeftHomeWithoutXManager_Factory(
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider, 
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider, 
      Provider<LeftHomeWithoutXAppData> appDataProvider, 
      Provider<LeftHomeWithoutXScanner> scannerProvider, 
      Provider<LeftHomeWithoutXHeimdall> heimdallProvider, 
      Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider, 
      Provider<LeftHomeWithoutXNotificationHelper> notificationHelperProvider, 
      Provider<LeftHomeWithoutXAlerter> alerterProvider, 
      Provider<AuthenticationDelegate> authenticationDelegateProvider, 
      Provider<LogInLogOutListeners> logInLogOutListenersProvider, 
      Provider<LeftHomeWithoutXRepository> repositoryProvider, 
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider, 
      Provider<TilesListeners> tilesListenersProvider, 
      Provider<SubscriptionListeners> subscriptionListenersProvider) {  
    this.featureManagerProvider = featureManagerProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.appDataProvider = appDataProvider;
    this.scannerProvider = scannerProvider;
    this.heimdallProvider = heimdallProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.alerterProvider = alerterProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.logInLogOutListenersProvider = logInLogOutListenersProvider;
    this.repositoryProvider = repositoryProvider;
    this.eligibleTileProviderProvider = eligibleTileProviderProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
  }

  /**
   * Every call creates a new manager, and that manager's constructor registers a fresh listener
   * with all six event sources. Calling get() twice therefore yields two managers that both react
   * to the same events.
   */
  @Override
  public LeftHomeWithoutXManager get() {  
    return new LeftHomeWithoutXManager(
        featureManagerProvider.get(), 
        trustedPlaceManagerProvider.get(), 
        appDataProvider.get(), 
        scannerProvider.get(), 
        heimdallProvider.get(), 
        sessionManagerProvider.get(), 
        notificationHelperProvider.get(), 
        alerterProvider.get(), 
        authenticationDelegateProvider.get(), 
        logInLogOutListenersProvider.get(), 
        repositoryProvider.get(), 
        eligibleTileProviderProvider.get(), 
        tilesListenersProvider.get(), 
        subscriptionListenersProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory; no provider is called
   * here.
   */
  public static Factory<LeftHomeWithoutXManager> create(
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider, 
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider, 
      Provider<LeftHomeWithoutXAppData> appDataProvider, 
      Provider<LeftHomeWithoutXScanner> scannerProvider, 
      Provider<LeftHomeWithoutXHeimdall> heimdallProvider, 
      Provider<LeftHomeWithoutXSessionManager> sessionManagerProvider, 
      Provider<LeftHomeWithoutXNotificationHelper> notificationHelperProvider, 
      Provider<LeftHomeWithoutXAlerter> alerterProvider, 
      Provider<AuthenticationDelegate> authenticationDelegateProvider, 
      Provider<LogInLogOutListeners> logInLogOutListenersProvider, 
      Provider<LeftHomeWithoutXRepository> repositoryProvider, 
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider, 
      Provider<TilesListeners> tilesListenersProvider, 
      Provider<SubscriptionListeners> subscriptionListenersProvider) {  
    return new LeftHomeWithoutXManager_Factory(
        featureManagerProvider, 
        trustedPlaceManagerProvider, 
        appDataProvider, 
        scannerProvider, 
        heimdallProvider, 
        sessionManagerProvider, 
        notificationHelperProvider, 
        alerterProvider, 
        authenticationDelegateProvider, 
        logInLogOutListenersProvider, 
        repositoryProvider, 
        eligibleTileProviderProvider, 
        tilesListenersProvider, 
        subscriptionListenersProvider);
  }
}
