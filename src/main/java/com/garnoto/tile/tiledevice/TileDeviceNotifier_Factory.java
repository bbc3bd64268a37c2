/*
 * Creates a new TileDeviceNotifier on each get() call, giving it whatever Executor the stored
 * provider returns at that moment.
 */
package com.garnoto.tile.tiledevice;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileDeviceNotifier_Factory implements Provider {
  public final Provider<Executor> executorProvider;

  public TileDeviceNotifier_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return new TileDeviceNotifier(executorProvider.get());
  }
}
