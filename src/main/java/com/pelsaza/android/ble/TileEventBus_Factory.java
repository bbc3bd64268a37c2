package com.pelsaza.android.ble;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileEventBus_Factory implements Provider<TileEventBus> {
  public final Provider<Executor> executorProvider;

  public TileEventBus_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  /**
   * Builds a new bus per call, taking the executor from executorProvider each time.
   */
  @Override
  public TileEventBus get() {
    return new TileEventBus(executorProvider.get());
  }
}
