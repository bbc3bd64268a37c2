/*
 * Holds the eight dependencies of LeftBehindManager: trusted place, tile and subscription
 * listeners, the left-behind scanner, a LeftBehindHeimdall, the smart alert trigger manager, the
 * setup notifier and the authentication delegate. Each sits behind a provider and is requested
 * only when get() runs, so building the factory asks for nothing. The final provider fields are
 * the only state it has.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.trustedplace.TrustedPlaceListeners;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindManager on each get(), with the providers resolved in constructor order.
 */
public final class LeftBehindManager_Factory implements Provider {
  public final Provider<TrustedPlaceListeners> trustedPlaceListenersProvider;

  public final Provider<LeftBehindScanner> leftBehindScannerProvider;

  public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  public final Provider<SmartAlertTriggerManager> smartAlertTriggerManagerProvider;

  public final Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<SubscriptionListeners> subscriptionListenersProvider;

  /**
   * Stores the providers as given without null checks, so a missing one fails only at get().
   */
  public LeftBehindManager_Factory(Provider<TrustedPlaceListeners> trustedPlaceListenersProvider,
      Provider<LeftBehindScanner> leftBehindScannerProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<SmartAlertTriggerManager> smartAlertTriggerManagerProvider,
      Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider) {
    this.trustedPlaceListenersProvider = trustedPlaceListenersProvider;
    this.leftBehindScannerProvider = leftBehindScannerProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.smartAlertTriggerManagerProvider = smartAlertTriggerManagerProvider;
    this.leftBehindSetupNotifierProvider = leftBehindSetupNotifierProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
  }

  /**
   * Every call asks all eight providers in constructor order and constructs a separate manager. If
   * any provider throws, the later ones are not asked and no manager is returned. Callers receive
   * Object because the Provider interface is implemented raw.
   */
  @Override
  public Object get() {
    return new LeftBehindManager(trustedPlaceListenersProvider.get(), leftBehindScannerProvider.get(), leftBehindHeimdallProvider.get(), smartAlertTriggerManagerProvider.get(), leftBehindSetupNotifierProvider.get(), authenticationDelegateProvider.get(), tilesListenersProvider.get(), subscriptionListenersProvider.get());
  }
}
