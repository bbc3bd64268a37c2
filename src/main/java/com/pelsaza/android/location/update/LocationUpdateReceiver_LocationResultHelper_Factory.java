/*
 * Builds a new LocationUpdateReceiver.LocationResultHelper on every get(); the helper takes no
 * dependencies.
 */
package com.pelsaza.android.location.update;

import javax.inject.Provider;

public final class LocationUpdateReceiver_LocationResultHelper_Factory implements Provider<LocationUpdateReceiver.LocationResultHelper> {
  @Override
  public LocationUpdateReceiver.LocationResultHelper get() {
    return new LocationUpdateReceiver.LocationResultHelper();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final LocationUpdateReceiver_LocationResultHelper_Factory INSTANCE = new LocationUpdateReceiver_LocationResultHelper_Factory();
  }
}
