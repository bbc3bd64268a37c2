/*
 * Supplies the BLE Executor by handing the executor from its provider to the module's
 * provideBleExecutor. That method returns the same executor unchanged, so BLE work runs on
 * whichever executor the provider yields.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ThreadModule_ProvideBleExecutorFactory implements Factory<Executor> {
  private final ThreadModule module;

  private final Provider<Executor> executorProvider;

  public ThreadModule_ProvideBleExecutorFactory(
      ThreadModule module, Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public Executor get() {
    // Each get() resolves the provider again; a null from it passes through the module unchanged
    // and triggers NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideBleExecutor(executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(
      ThreadModule module, Provider<Executor> executorProvider) {
    return new ThreadModule_ProvideBleExecutorFactory(module, executorProvider);
  }
}
