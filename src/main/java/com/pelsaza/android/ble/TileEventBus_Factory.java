package com.pelsaza.android.ble;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileEventBus_Factory implements Provider<TileEventBus> {
  public final Provider<Executor> executorProvider;

  public final Provider<TileEventRecorder> tileEventRecorderProvider;

  public TileEventBus_Factory(Provider<Executor> executorProvider,
      Provider<TileEventRecorder> tileEventRecorderProvider) {
    this.executorProvider = executorProvider;
    this.tileEventRecorderProvider = tileEventRecorderProvider;
  }

  /**
   * Builds a new bus per call, taking the executor and the recorder from their providers each
   * time.
   */
  @Override
  public TileEventBus get() {
    return new TileEventBus(executorProvider.get(), tileEventRecorderProvider.get());
  }
}
