/*
 * A Dagger Factory for LeftHomeWithoutXScanner that holds six providers. On each get(), it takes
 * one value from each provider and passes them to the scanner's constructor in this order:
 * repository, listeners, disqualifier, BLE client, feature manager, app state tracker. It has no
 * members injector, unlike the repository factory, so the constructor alone sets the scanner up.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.ble.TileBleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXScanner_Factory implements Factory<LeftHomeWithoutXScanner> {
  private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

  private final Provider<ScanResultReaderListeners> listenersProvider;

  private final Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called, so building the
   * factory creates no repository or BLE client.
   */
  public LeftHomeWithoutXScanner_Factory(
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<ScanResultReaderListeners> listenersProvider,
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.listenersProvider = listenersProvider;
    this.disqualifierProvider = disqualifierProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
  }

  @Override
  public LeftHomeWithoutXScanner get() {
    // A new scanner is built on every call. Whether the repository or BLE client is shared between
    // scanners depends on what the providers return.
    return new LeftHomeWithoutXScanner(
        repositoryProvider.get(),
        listenersProvider.get(),
        disqualifierProvider.get(),
        tileBleClientProvider.get(),
        featureManagerProvider.get(),
        appStateTrackerDelegateProvider.get());
  }

  /**
   * Static creation entry point, equivalent to calling the constructor.
   */
  public static Factory<LeftHomeWithoutXScanner> create(
      Provider<LeftHomeWithoutXRepository> repositoryProvider,
      Provider<ScanResultReaderListeners> listenersProvider,
      Provider<LeftHomeWithoutXDisqualifier> disqualifierProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    return new LeftHomeWithoutXScanner_Factory(
        repositoryProvider,
        listenersProvider,
        disqualifierProvider,
        tileBleClientProvider,
        featureManagerProvider,
        appStateTrackerDelegateProvider);
  }
}
