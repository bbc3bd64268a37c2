/*
 * Dagger factory that builds a fresh CarSmartUpdateListeners on every get() call and runs member
 * injection on it before handing it out.
 */
package com.garnoto.tile.car;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CarSmartUpdateListeners_Factory implements Factory<CarSmartUpdateListeners> {
  private final MembersInjector<CarSmartUpdateListeners> membersInjector;

  public CarSmartUpdateListeners_Factory(MembersInjector<CarSmartUpdateListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CarSmartUpdateListeners get() {
    CarSmartUpdateListeners instance = new CarSmartUpdateListeners();
    // Injection runs after the no-argument constructor, so injected members are still unset inside
    // that constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CarSmartUpdateListeners> create(
      MembersInjector<CarSmartUpdateListeners> membersInjector) {
    return new CarSmartUpdateListeners_Factory(membersInjector);
  }
}
