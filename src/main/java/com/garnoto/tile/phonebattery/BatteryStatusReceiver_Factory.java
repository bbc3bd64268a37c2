/*
 * Creates a BatteryStatusReceiver from an Android Context each time get() is called. The context
 * is read from the provider at that moment, not when the factory is constructed.
 */
package com.garnoto.tile.phonebattery;

import android.content.Context;

import javax.inject.Provider;

public final class BatteryStatusReceiver_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public BatteryStatusReceiver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new BatteryStatusReceiver(contextProvider.get());
  }
}
