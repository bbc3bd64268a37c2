/*
 * Builds PartnerBlePostActivationConnectionManager instances by pulling one value from each of
 * five providers and passing them in the constructor's parameter order: cache, device list, tiles
 * delegate, app state delegate, BLE client. The providers are stored at construction and read only
 * when get() runs. Because the manager's constructor registers itself with the app state delegate,
 * every get() yields a new manager that is also a new APP_CLOSE listener.
 */
package com.garnoto.tile.partnerconnection;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.partnerdevicesble.PartnerDevice;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PartnerBlePostActivationConnectionManager_Factory implements Factory<PartnerBlePostActivationConnectionManager> {
  private final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider;

  private final Provider<List<PartnerDevice>> partnerDevicesProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  public PartnerBlePostActivationConnectionManager_Factory(
      Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<List<PartnerDevice>> partnerDevicesProvider,
      Provider<TilesDelegate> tilesDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    this.partnerScannedDevicesCacheProvider = partnerScannedDevicesCacheProvider;
    this.partnerDevicesProvider = partnerDevicesProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  @Override
  public PartnerBlePostActivationConnectionManager get() {
    // The argument order here must follow the manager's constructor signature. Swapping two
    // providers of the same type would compile but wire the wrong dependency.
    return new PartnerBlePostActivationConnectionManager(partnerScannedDevicesCacheProvider.get(),
        partnerDevicesProvider.get(), tilesDelegateProvider.get(), appStateTrackerDelegateProvider.get(),
        tileBleClientProvider.get());
  }

  public static Factory<PartnerBlePostActivationConnectionManager> create(
      Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<List<PartnerDevice>> partnerDevicesProvider,
      Provider<TilesDelegate> tilesDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    // A static shortcut to the constructor that returns the Factory interface type rather than the
    // concrete class.
    return new PartnerBlePostActivationConnectionManager_Factory(partnerScannedDevicesCacheProvider, partnerDevicesProvider,
        tilesDelegateProvider, appStateTrackerDelegateProvider, tileBleClientProvider);
  }
}
