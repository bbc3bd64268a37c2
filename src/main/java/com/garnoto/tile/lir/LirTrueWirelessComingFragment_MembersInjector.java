package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Writes the field directly, so it must stay package-visible.
 */
public final class LirTrueWirelessComingFragment_MembersInjector implements MembersInjector<LirTrueWirelessComingFragment> {
  public static void injectPresenter(LirTrueWirelessComingFragment instance,
      LirTrueWirelessComingPresenter presenter) {
    instance.presenter = presenter;
  }
}
