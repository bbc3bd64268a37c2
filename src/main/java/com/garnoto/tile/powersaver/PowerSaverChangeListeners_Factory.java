/*
 * Supplies a new PowerSaverChangeListeners on each get(), giving it the Executor that the provider
 * returns at that call.
 */
package com.garnoto.tile.powersaver;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PowerSaverChangeListeners_Factory implements Provider {
  public final Provider<Executor> executorProvider;

  public PowerSaverChangeListeners_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return new PowerSaverChangeListeners(executorProvider.get());
  }
}
