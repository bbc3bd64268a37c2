package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Writes the manager field directly. A null argument is stored as it is.
 */
public final class LirBackgroundActionJob_MembersInjector implements MembersInjector<LirBackgroundActionJob> {
  public static void injectManager(LirBackgroundActionJob instance, LirManager manager) {
    instance.manager = manager;
  }
}
