/*
 * Supplies an Executor from the module's createBackgroundThreadPoolExecutor, which returns a new
 * cached thread pool on every call. This factory keeps no instance, so repeated get() calls yield
 * distinct pools unless something wraps it.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ThreadModule_ProvideBackgroundThreadPoolExecutorFactory
    implements Factory<Executor> {
  private final ThreadModule module;

  public ThreadModule_ProvideBackgroundThreadPoolExecutorFactory(ThreadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.createBackgroundThreadPoolExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ThreadModule module) {
    return new ThreadModule_ProvideBackgroundThreadPoolExecutorFactory(module);
  }
}
