/*
 * Supplies the BLE scan Executor from createBleScanExecutor, which builds a new single-thread
 * executor per call. Tasks given to one instance run one at a time in submission order, while
 * separate get() calls give separate threads.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ThreadModule_ProvideBleScanExecutorFactory implements Factory<Executor> {
  private final ThreadModule module;

  public ThreadModule_ProvideBleScanExecutorFactory(ThreadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.createBleScanExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ThreadModule module) {
    return new ThreadModule_ProvideBleScanExecutorFactory(module);
  }
}
