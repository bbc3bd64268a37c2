/*
 * Dagger factory that builds a new LocationUpdateManager on each get() from the job manager its
 * provider returns; it can reach the package-private constructor because it sits in the same
 * package.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdateManager_Factory implements Factory<LocationUpdateManager> {
  private final Provider<JobManager> jobManagerProvider;

  public LocationUpdateManager_Factory(
      Provider<JobManager> jobManagerProvider) {
    // Checked only when assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public LocationUpdateManager get() {
    return new LocationUpdateManager(jobManagerProvider.get());
  }

  public static Factory<LocationUpdateManager> create(
      Provider<JobManager> jobManagerProvider) {
    return new LocationUpdateManager_Factory(jobManagerProvider);
  }
}
