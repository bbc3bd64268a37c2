/*
 * Sets the LeftBehindLauncher field of a PremiumPurchasedModal. The value is fetched from the
 * stored provider on each injectMembers call and assigned directly to the modal's field by a
 * static setter that other callers can also use.
 */
package com.garnoto.tile.premium;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;

import dagger.MembersInjector;

public final class PremiumPurchasedModal_MembersInjector implements MembersInjector<PremiumPurchasedModal> {
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;

  public PremiumPurchasedModal_MembersInjector(Provider<LeftBehindLauncher> leftBehindLauncherProvider) {
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
  }

  public static MembersInjector<PremiumPurchasedModal> create(Provider<LeftBehindLauncher> leftBehindLauncherProvider) {
    return new PremiumPurchasedModal_MembersInjector(leftBehindLauncherProvider);
  }

  @Override
  public void injectMembers(PremiumPurchasedModal instance) {
    // The launcher is obtained when injection runs rather than when the injector is built, and it
    // is stored even if null.
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
  }

  public static void injectLeftBehindLauncher(PremiumPurchasedModal instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }
}
