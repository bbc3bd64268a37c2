/*
 * Hands a LirBackgroundActionJob its LirManager. injectMembers gets one manager from the stored
 * provider, and the static injectManager stores it.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirBackgroundActionJob_MembersInjector implements MembersInjector<LirBackgroundActionJob> {
  private final Provider<LirManager> managerProvider;

  public LirBackgroundActionJob_MembersInjector(Provider<LirManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LirBackgroundActionJob> create(Provider<LirManager> managerProvider) {
    return new LirBackgroundActionJob_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LirBackgroundActionJob instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(LirBackgroundActionJob instance, LirManager manager) {
    // The parameter is named manager, but the value is written to the job's lirManager field.
    instance.lirManager = manager;
  }
}
