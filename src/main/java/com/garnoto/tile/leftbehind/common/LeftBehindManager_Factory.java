package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.trustedplace.TrustedPlaceListeners;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

/**
 * Builds a LeftBehindManager from ten providers. The constructor only stores them, so wiring this
 * factory causes no side effects on the scanner, listeners or authentication delegate.
 */
public final class LeftBehindManager_Factory implements Provider {
  public final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider;

  public final Provider<TrustedPlaceListeners> trustedPlaceListenersProvider;

  public final Provider<LeftBehindScanner> leftBehindScannerProvider;

  public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  public final Provider<SmartAlertTriggerManager> smartAlertTriggerManagerProvider;

  public final Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<SubscriptionListeners> subscriptionListenersProvider;

  public final Provider<LeftBehindAppDataListener> leftBehindAppDataListenerProvider;

  public LeftBehindManager_Factory(
      Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider,
      Provider<TrustedPlaceListeners> trustedPlaceListenersProvider,
      Provider<LeftBehindScanner> leftBehindScannerProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<SmartAlertTriggerManager> smartAlertTriggerManagerProvider,
      Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider,
      Provider<LeftBehindAppDataListener> leftBehindAppDataListenerProvider) {
    this.leftHomeWithoutXFeatureManagerProvider = leftHomeWithoutXFeatureManagerProvider;
    this.trustedPlaceListenersProvider = trustedPlaceListenersProvider;
    this.leftBehindScannerProvider = leftBehindScannerProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.smartAlertTriggerManagerProvider = smartAlertTriggerManagerProvider;
    this.leftBehindSetupNotifierProvider = leftBehindSetupNotifierProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
    this.leftBehindAppDataListenerProvider = leftBehindAppDataListenerProvider;
  }

  @Override
  public Object get() {
    // Resolves all ten providers left to right and constructs a new manager each time.
    // LeftBehindHeimdall and LeftBehindAppDataListener come through their own providers, so one
    // call can build a whole chain of objects. If any provider throws, no manager is returned.
    return new LeftBehindManager(leftHomeWithoutXFeatureManagerProvider.get(), trustedPlaceListenersProvider.get(), leftBehindScannerProvider.get(), leftBehindHeimdallProvider.get(), smartAlertTriggerManagerProvider.get(), leftBehindSetupNotifierProvider.get(), authenticationDelegateProvider.get(), tilesListenersProvider.get(), subscriptionListenersProvider.get(), leftBehindAppDataListenerProvider.get());
  }
}
