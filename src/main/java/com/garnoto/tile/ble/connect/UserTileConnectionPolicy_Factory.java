/*
 * Builds UserTileConnectionPolicy from seven Providers. Six of them are resolved immediately in
 * get(). ReverseRingHelper is instead wrapped in a dagger Lazy, so that dependency is created only
 * when the policy first asks for it. The constructor and create() only store the providers, and
 * newInstance() calls the policy's constructor.
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.ble.FocusDelegate;
import com.garnoto.tile.reversering.ReverseRingHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTileConnectionPolicy_Factory implements Factory<UserTileConnectionPolicy> {
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  public final Provider<DateProvider> dateProviderProvider;
  public final Provider<NodeShareHelper> nodeShareHelperProvider;
  public final Provider<ReverseRingHelper> reverseRingHelperProvider;
  public final Provider<FocusDelegate> focusDelegateProvider;
  public final Provider<DiagnosticDb> diagnosticDbProvider;
  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  /**
   * Stores the providers; none is resolved here, including reverseRingHelperProvider.
   */
  public UserTileConnectionPolicy_Factory(Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<DateProvider> dateProviderProvider, Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<FocusDelegate> focusDelegateProvider,
      Provider<DiagnosticDb> diagnosticDbProvider, Provider<TileDeviceDb> tileDeviceDbProvider) {
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.reverseRingHelperProvider = reverseRingHelperProvider;
    this.focusDelegateProvider = focusDelegateProvider;
    this.diagnosticDbProvider = diagnosticDbProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
  }

  public static UserTileConnectionPolicy_Factory create(
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<FocusDelegate> focusDelegateProvider,
      Provider<DiagnosticDb> diagnosticDbProvider, Provider<TileDeviceDb> tileDeviceDbProvider) {
    return new UserTileConnectionPolicy_Factory(appStateTrackerDelegateProvider, dateProviderProvider, nodeShareHelperProvider, reverseRingHelperProvider, focusDelegateProvider, diagnosticDbProvider, tileDeviceDbProvider);
  }

  /**
   * The fourth parameter is a Lazy, not a ReverseRingHelper. A caller using this directly must
   * wrap its helper, for example with DoubleCheck.lazy on a provider.
   */
  public static UserTileConnectionPolicy newInstance(AppStateTrackerDelegate appStateTrackerDelegate, DateProvider dateProvider,
      NodeShareHelper nodeShareHelper, Lazy<ReverseRingHelper> reverseRingHelper, FocusDelegate focusDelegate, DiagnosticDb diagnosticDb,
      TileDeviceDb tileDeviceDb) {
    return new UserTileConnectionPolicy(appStateTrackerDelegate, dateProvider, nodeShareHelper, reverseRingHelper, focusDelegate, diagnosticDb, tileDeviceDb);
  }

  /**
   * DoubleCheck.lazy does not call reverseRingHelperProvider here. The first get() on the returned
   * Lazy resolves it, and later calls return that same instance. The other six providers are
   * resolved now, left to right, and a new policy is returned on every call.
   */
  @Override
  public UserTileConnectionPolicy get() {
    return newInstance(appStateTrackerDelegateProvider.get(), dateProviderProvider.get(), nodeShareHelperProvider.get(), DoubleCheck.lazy(reverseRingHelperProvider), focusDelegateProvider.get(), diagnosticDbProvider.get(), tileDeviceDbProvider.get());
  }
}
