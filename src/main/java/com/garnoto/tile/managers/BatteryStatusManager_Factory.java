/*
 * Dagger factory that builds a new BatteryStatusManager from a Context and a receiver on each
 * get().
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.receivers.BatteryStatusReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryStatusManager_Factory implements Factory<BatteryStatusManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BatteryStatusReceiver> receiverProvider;

  public BatteryStatusManager_Factory(
      Provider<Context> contextProvider, Provider<BatteryStatusReceiver> receiverProvider) {
    this.contextProvider = contextProvider;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public BatteryStatusManager get() {
    return createInstance();
  }

  public BatteryStatusManager createInstance() {
    // Each call constructs a new manager, which registers the receiver again.
    return new BatteryStatusManager(contextProvider.get(), receiverProvider.get());
  }

  public static Factory<BatteryStatusManager> create(
      Provider<Context> contextProvider, Provider<BatteryStatusReceiver> receiverProvider) {
    return new BatteryStatusManager_Factory(contextProvider, receiverProvider);
  }
}
