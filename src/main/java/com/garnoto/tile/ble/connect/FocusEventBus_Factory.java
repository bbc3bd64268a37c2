/*
 * Builds FocusEventBus by resolving an Executor from its provider on each get() and passing it to
 * the FocusEventBus constructor; newInstance() takes the Executor directly.
 */
package com.garnoto.tile.ble.connect;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FocusEventBus_Factory implements Factory<FocusEventBus> {
  public final Provider<Executor> executorProvider;

  public FocusEventBus_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static FocusEventBus_Factory create(Provider<Executor> executorProvider) {
    return new FocusEventBus_Factory(executorProvider);
  }

  public static FocusEventBus newInstance(Executor executor) {
    return new FocusEventBus(executor);
  }

  @Override
  public FocusEventBus get() {
    return newInstance(executorProvider.get());
  }
}
