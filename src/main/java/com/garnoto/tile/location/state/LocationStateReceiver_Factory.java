/*
 * Dagger factory whose get and newInstance each construct a new LocationStateReceiver with no
 * dependencies.
 */
package com.garnoto.tile.location.state;

import javax.inject.Provider;

public final class LocationStateReceiver_Factory implements Provider {
  @Override
  public LocationStateReceiver get() {
    return newInstance();
  }

  public static LocationStateReceiver newInstance() {
    return new LocationStateReceiver();
  }
}
