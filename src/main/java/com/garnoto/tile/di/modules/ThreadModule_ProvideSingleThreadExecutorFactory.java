/*
 * Supplies an Executor from createSingleThreadExecutor, which makes a new single-thread executor
 * each time. Tasks on one instance run sequentially, but two get() calls produce two independent
 * executors, so ordering holds only within one instance.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ThreadModule_ProvideSingleThreadExecutorFactory implements Factory<Executor> {
  private final ThreadModule module;

  public ThreadModule_ProvideSingleThreadExecutorFactory(ThreadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.createSingleThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ThreadModule module) {
    return new ThreadModule_ProvideSingleThreadExecutorFactory(module);
  }
}
