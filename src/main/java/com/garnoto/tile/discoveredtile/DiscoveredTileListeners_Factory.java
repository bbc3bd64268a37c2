/*
 * Builds a new DiscoveredTileListeners on every get() instead of reusing one, then runs member
 * injection on it before returning it. Because it is in the same package, it can call the
 * package-private constructor.
 */
package com.garnoto.tile.discoveredtile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DiscoveredTileListeners_Factory implements Factory<DiscoveredTileListeners> {
  private final MembersInjector<DiscoveredTileListeners> membersInjector;

  public DiscoveredTileListeners_Factory(MembersInjector<DiscoveredTileListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoveredTileListeners get() {
    DiscoveredTileListeners instance = new DiscoveredTileListeners();
    // Injection finishes before the instance is returned, so no caller sees it with its members
    // unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the members injector in a new factory.
   */
  public static Factory<DiscoveredTileListeners> create(
      MembersInjector<DiscoveredTileListeners> membersInjector) {
    return new DiscoveredTileListeners_Factory(membersInjector);
  }
}
