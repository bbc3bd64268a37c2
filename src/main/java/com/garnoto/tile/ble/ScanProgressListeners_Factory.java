/*
 * Builds ScanProgressListeners instances for Dagger. Each call to get() constructs a new,
 * empty-argument instance and passes it through the members injector before returning it. The
 * static create method wraps the injector in a factory.
 */
package com.garnoto.tile.ble;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScanProgressListeners_Factory implements Factory<ScanProgressListeners> {
  private final MembersInjector<ScanProgressListeners> membersInjector;

  public ScanProgressListeners_Factory(
      MembersInjector<ScanProgressListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ScanProgressListeners get() {
    return MembersInjectors.injectMembers(membersInjector, new ScanProgressListeners());
  }

  public static Factory<ScanProgressListeners> create(
      MembersInjector<ScanProgressListeners> membersInjector) {
    return new ScanProgressListeners_Factory(membersInjector);
  }
}
