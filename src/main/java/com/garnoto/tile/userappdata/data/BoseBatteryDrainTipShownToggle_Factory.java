/*
 * Dagger factory that produces a new toggle on each get() call from the user app data delegate
 * provider, then applies member injection.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BoseBatteryDrainTipShownToggle_Factory implements Factory<BoseBatteryDrainTipShownToggle> {
  private final MembersInjector<BoseBatteryDrainTipShownToggle> membersInjector;

  private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  public BoseBatteryDrainTipShownToggle_Factory(
      MembersInjector<BoseBatteryDrainTipShownToggle> membersInjector,
      Provider<UserAppDataDelegate> userAppDataDelegateProvider) {
    this.membersInjector = membersInjector;
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
  }

  @Override
  public BoseBatteryDrainTipShownToggle get() {
    // The toggle's constructor is package-private, so this factory must sit in the same package.
    // The delegate is read from the provider on every call, and the base constructor takes the
    // user app data root from it at creation.
    return MembersInjectors.injectMembers(
        membersInjector, new BoseBatteryDrainTipShownToggle(userAppDataDelegateProvider.get()));
  }

  public static Factory<BoseBatteryDrainTipShownToggle> create(
      MembersInjector<BoseBatteryDrainTipShownToggle> membersInjector,
      Provider<UserAppDataDelegate> userAppDataDelegateProvider) {
    return new BoseBatteryDrainTipShownToggle_Factory(membersInjector, userAppDataDelegateProvider);
  }
}
