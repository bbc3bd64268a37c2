/*
 * Implements Dagger's Factory for ScanResultReaderListeners. Each get() builds a fresh instance
 * with the no-argument constructor and then runs the supplied members injector on it before
 * handing it back.
 */
package com.garnoto.tile.ble;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScanResultReaderListeners_Factory implements Factory<ScanResultReaderListeners> {
  private final MembersInjector<ScanResultReaderListeners> membersInjector;

  public ScanResultReaderListeners_Factory(MembersInjector<ScanResultReaderListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  /**
   * Injection runs on the new object before it is returned, so callers never see an uninjected
   * instance.
   */
  @Override
  public ScanResultReaderListeners get() {
    return MembersInjectors.injectMembers(membersInjector, new ScanResultReaderListeners());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<ScanResultReaderListeners> create(MembersInjector<ScanResultReaderListeners> membersInjector) {
    return new ScanResultReaderListeners_Factory(membersInjector);
  }
}
