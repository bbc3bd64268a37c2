/*
 * Builds a BatteryStatusReceiver through its protected no-argument constructor and runs the
 * supplied members injector on it before returning it, so each get call gives a new receiver.
 */
package com.garnoto.tile.receivers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BatteryStatusReceiver_Factory implements Factory<BatteryStatusReceiver> {
  private final MembersInjector<BatteryStatusReceiver> membersInjector;

  public BatteryStatusReceiver_Factory(MembersInjector<BatteryStatusReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BatteryStatusReceiver get() {
    return MembersInjectors.injectMembers(membersInjector, new BatteryStatusReceiver());  }

  /**
   * Static entry point that only wraps the injector in a new factory.
   */
  public static Factory<BatteryStatusReceiver> create(MembersInjector<BatteryStatusReceiver> membersInjector) {
    return new BatteryStatusReceiver_Factory(membersInjector);
  }
}
