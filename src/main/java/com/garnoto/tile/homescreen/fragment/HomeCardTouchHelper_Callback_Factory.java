/*
 * Dagger factory for HomeCardTouchHelper.Callback: each get() builds a new Callback with its
 * no-argument constructor and then hands it to the members injector, so any injected fields are
 * set only after construction. create() just wraps the injector in a new factory.
 */
package com.garnoto.tile.homescreen.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeCardTouchHelper_Callback_Factory implements Factory<HomeCardTouchHelper.Callback> {
  private final MembersInjector<HomeCardTouchHelper.Callback> membersInjector;

  public HomeCardTouchHelper_Callback_Factory(
      MembersInjector<HomeCardTouchHelper.Callback> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeCardTouchHelper.Callback get() {
    return MembersInjectors.injectMembers(membersInjector, new HomeCardTouchHelper.Callback());
  }

  public static Factory<HomeCardTouchHelper.Callback> create(
      MembersInjector<HomeCardTouchHelper.Callback> membersInjector) {
    return new HomeCardTouchHelper_Callback_Factory(membersInjector);
  }
}
