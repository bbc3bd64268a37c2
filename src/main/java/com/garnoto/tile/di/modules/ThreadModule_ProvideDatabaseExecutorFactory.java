/*
 * Supplies the database Executor. The module's provideDatabaseExecutor returns the executor it
 * receives, so database work shares whatever the injected provider yields, and this factory adds
 * only a null check.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ThreadModule_ProvideDatabaseExecutorFactory implements Factory<Executor> {
  private final ThreadModule module;

  private final Provider<Executor> executorProvider;

  public ThreadModule_ProvideDatabaseExecutorFactory(
      ThreadModule module, Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public Executor get() {
    // Resolved again per call; if the provider returns null, the module passes it back and
    // checkNotNull throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDatabaseExecutor(executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(
      ThreadModule module, Provider<Executor> executorProvider) {
    return new ThreadModule_ProvideDatabaseExecutorFactory(module, executorProvider);
  }
}
