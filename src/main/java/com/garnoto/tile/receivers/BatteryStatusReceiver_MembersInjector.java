/*
 * Supplies BatteryStatusReceiver with a Lazy view of the delegate provider rather than with the
 * delegate itself.
 */
package com.garnoto.tile.receivers;

import com.garnoto.tile.responsibilities.BatteryStatusDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BatteryStatusReceiver_MembersInjector implements MembersInjector<BatteryStatusReceiver> {
  private final Provider<BatteryStatusDelegate> batteryStatusDelegateProvider;

  public BatteryStatusReceiver_MembersInjector(Provider<BatteryStatusDelegate> batteryStatusDelegateProvider) {
    this.batteryStatusDelegateProvider = batteryStatusDelegateProvider;
  }

  @Override
  public void injectMembers(BatteryStatusReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy defers the provider call until the first get() and returns that same
    // instance on later get() calls through this Lazy. As a result, the receiver's two get() calls
    // in one broadcast see one delegate.
    instance.batteryStatusDelegate = DoubleCheck.lazy(batteryStatusDelegateProvider);
  }

  public static MembersInjector<BatteryStatusReceiver> create(Provider<BatteryStatusDelegate> batteryStatusDelegateProvider) {
    return new BatteryStatusReceiver_MembersInjector(batteryStatusDelegateProvider);
  }
}
