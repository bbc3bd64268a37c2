/*
 * Supplies a new BatteryStatusManager on each get(), pairing a SharedPreferences instance with a
 * BatteryStatusReceiver.
 */
package com.garnoto.tile.phonebattery;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class BatteryStatusManager_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BatteryStatusReceiver> batteryStatusReceiverProvider;

  public BatteryStatusManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BatteryStatusReceiver> batteryStatusReceiverProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.batteryStatusReceiverProvider = batteryStatusReceiverProvider;
  }

  @Override
  public Object get() {
    // The receiver is fetched from its provider on every call, so whether several managers share
    // one receiver depends on how that provider is bound.
    return new BatteryStatusManager(sharedPreferencesProvider.get(), batteryStatusReceiverProvider.get());
  }
}
