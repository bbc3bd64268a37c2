/*
 * Supplies LocationUpdateReceiver.LocationResultHelper instances through Dagger; the helper takes
 * no dependencies, so the factory has no state and one shared factory serves all callers.
 */
package com.garnoto.tile.location.update;

import dagger.internal.Factory;

public final class LocationUpdateReceiver_LocationResultHelper_Factory implements Factory<LocationUpdateReceiver.LocationResultHelper> {
  @Override
  public LocationUpdateReceiver.LocationResultHelper get() {
    // Each call still makes a new helper; only the factory itself is shared.
    return newInstance();
  }

  public static LocationUpdateReceiver_LocationResultHelper_Factory create() {
    // Returns the single shared factory rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static LocationUpdateReceiver.LocationResultHelper newInstance() {
    return new LocationUpdateReceiver.LocationResultHelper();
  }

  /**
   * INSTANCE is built when the JVM first initializes this holder, which happens on the first
   * create call, and class initialization is thread-safe.
   */
  public static final class InstanceHolder {
    public static final LocationUpdateReceiver_LocationResultHelper_Factory INSTANCE = new LocationUpdateReceiver_LocationResultHelper_Factory();
  }
}
