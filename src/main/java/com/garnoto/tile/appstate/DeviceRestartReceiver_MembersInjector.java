/*
 * Dagger members injector that sets the appStateTrackerDelegate field of a DeviceRestartReceiver,
 * taking the value from the held provider in injectMembers or from the caller in the static
 * setter.
 */
package com.garnoto.tile.appstate;

import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceRestartReceiver_MembersInjector implements MembersInjector<DeviceRestartReceiver> {
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  public DeviceRestartReceiver_MembersInjector(Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
  }

  public static MembersInjector<DeviceRestartReceiver> create(Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
    return new DeviceRestartReceiver_MembersInjector(appStateTrackerDelegateProvider);
  }

  @Override
  public void injectMembers(DeviceRestartReceiver instance) {
    // There is no null check on instance, so a null receiver fails at the field write, after the
    // provider's get() has already run.
    injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get());
  }

  public static void injectAppStateTrackerDelegate(DeviceRestartReceiver instance, AppStateTrackerDelegate appStateTrackerDelegate) {
    instance.appStateTrackerDelegate = appStateTrackerDelegate;
  }
}
