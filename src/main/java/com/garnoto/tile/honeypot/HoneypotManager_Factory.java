/*
 * Supplies a new HoneypotManager on every get(), wiring together the honeypot feature manager, a
 * BLE advertise client, location listeners, shared preferences and a date provider. The providers
 * are held unresolved, so none of these dependencies is requested until get() runs. The factory
 * keeps no state beyond them.
 */
package com.garnoto.tile.honeypot;

import android.content.SharedPreferences;

import com.pelsaza.android.ble.advertise.AdvertiseClient;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class HoneypotManager_Factory implements Provider {
  public final Provider<HoneypotFeatureManager> honeypotFeatureManagerProvider;

  public final Provider<AdvertiseClient> advertiseClientProvider;

  public final Provider<LocationListeners> locationListenersProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public HoneypotManager_Factory(Provider<HoneypotFeatureManager> honeypotFeatureManagerProvider,
      Provider<AdvertiseClient> advertiseClientProvider,
      Provider<LocationListeners> locationListenersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DateProvider> dateProviderProvider) {
    this.honeypotFeatureManagerProvider = honeypotFeatureManagerProvider;
    this.advertiseClientProvider = advertiseClientProvider;
    this.locationListenersProvider = locationListenersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  /**
   * The five providers are asked in the order the HoneypotManager constructor declares them, and a
   * failure in one skips the rest.
   */
  @Override
  public Object get() {
    return new HoneypotManager(honeypotFeatureManagerProvider.get(), advertiseClientProvider.get(), locationListenersProvider.get(), sharedPreferencesProvider.get(), dateProviderProvider.get());
  }
}
