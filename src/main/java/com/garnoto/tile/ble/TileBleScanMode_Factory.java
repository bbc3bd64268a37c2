/*
 * Dagger Factory that builds a new TileBleScanMode on each get(), asking the provider for an
 * executor each time.
 */
package com.garnoto.tile.ble;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileBleScanMode_Factory implements Factory<TileBleScanMode> {
  private final Provider<Executor> executorProvider;

  public TileBleScanMode_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public TileBleScanMode get() {
    return new TileBleScanMode(executorProvider.get());
  }

  public static Factory<TileBleScanMode> create(Provider<Executor> executorProvider) {
    return new TileBleScanMode_Factory(executorProvider);
  }
}
