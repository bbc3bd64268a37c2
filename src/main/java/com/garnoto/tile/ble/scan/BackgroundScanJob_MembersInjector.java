/*
 * Dagger members injector that fills the two @Inject fields of a BackgroundScanJob, calling each
 * provider's get() once per injectMembers call.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundScanJob_MembersInjector implements MembersInjector<BackgroundScanJob> {
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers. The
   * static create below is a shorthand for this constructor.
   */
  public BackgroundScanJob_MembersInjector(
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  public static MembersInjector<BackgroundScanJob> create(
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    return new BackgroundScanJob_MembersInjector(
        appStateTrackerDelegateProvider, tileBleClientProvider);
  }

  @Override
  public void injectMembers(BackgroundScanJob instance) {
    // A null target throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly. This works because they are package-private and this class
    // shares the job's package.
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
  }
}
