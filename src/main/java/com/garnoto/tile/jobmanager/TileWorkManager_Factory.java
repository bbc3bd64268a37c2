/*
 * Supplies a new TileWorkManager on every get(), built around the WorkManager that the held
 * provider returns at that call.
 */
package com.garnoto.tile.jobmanager;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class TileWorkManager_Factory implements Provider {
  public final Provider<WorkManager> workManagerProvider;

  public TileWorkManager_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public Object get() {
    return new TileWorkManager(workManagerProvider.get());
  }
}
