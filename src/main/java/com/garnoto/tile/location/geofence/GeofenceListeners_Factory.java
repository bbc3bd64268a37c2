/*
 * Dagger factory that builds a fresh GeofenceListeners on every get() call and runs it through the
 * members injector before returning it, so this factory never hands out a shared instance.
 */
package com.garnoto.tile.location.geofence;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GeofenceListeners_Factory implements Factory<GeofenceListeners> {
  private final MembersInjector<GeofenceListeners> membersInjector;

  public GeofenceListeners_Factory(MembersInjector<GeofenceListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public GeofenceListeners get() {
    return MembersInjectors.injectMembers(membersInjector, new GeofenceListeners());
  }

  public static Factory<GeofenceListeners> create(
      MembersInjector<GeofenceListeners> membersInjector) {
    return new GeofenceListeners_Factory(membersInjector);
  }
}
