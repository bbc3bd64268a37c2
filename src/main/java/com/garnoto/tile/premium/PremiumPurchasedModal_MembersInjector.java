package com.garnoto.tile.premium;

import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;

import dagger.MembersInjector;

/**
 * Single setter; the launcher reference is stored unchanged, with no null check.
 */
public final class PremiumPurchasedModal_MembersInjector implements MembersInjector<PremiumPurchasedModal> {
  public static void injectLeftBehindLauncher(PremiumPurchasedModal instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }
}
