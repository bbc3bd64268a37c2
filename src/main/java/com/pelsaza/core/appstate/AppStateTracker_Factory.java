/*
 * Supplies AppStateTracker objects through the javax.inject Provider interface, handing each one
 * an Executor and an androidx Lifecycle drawn from the stored providers.
 */
package com.pelsaza.core.appstate;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppStateTracker_Factory implements Provider {
  public final Provider<Executor> executorProvider;

  public final Provider<Lifecycle> lifecycleProvider;

  public AppStateTracker_Factory(Provider<Executor> executorProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.executorProvider = executorProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, the executor before the lifecycle.
    return new AppStateTracker(executorProvider.get(), lifecycleProvider.get());
  }
}
