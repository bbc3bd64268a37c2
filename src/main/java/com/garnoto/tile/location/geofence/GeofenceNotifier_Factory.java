/*
 * Builds a GeofenceNotifier around an Executor; the executor provider is stored at construction
 * and queried only inside get(), once per new notifier.
 */
package com.garnoto.tile.location.geofence;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GeofenceNotifier_Factory implements Provider {
  public final Provider<Executor> executorProvider;

  public GeofenceNotifier_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return new GeofenceNotifier(executorProvider.get());
  }
}
