/*
 * Builds a new DiscoverPartnerProductPresenter through its no-argument constructor on each get
 * call, runs the supplied members injector on it and returns it.
 */
package com.garnoto.tile.partnernux;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoverPartnerProductPresenter_Factory
    implements Factory<DiscoverPartnerProductPresenter> {
  private final MembersInjector<DiscoverPartnerProductPresenter> membersInjector;

  public DiscoverPartnerProductPresenter_Factory(
      MembersInjector<DiscoverPartnerProductPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoverPartnerProductPresenter get() {
    // The presenter is returned only after injectMembers has run on it, so each caller gets a
    // separate, already injected instance.
    return MembersInjectors.injectMembers(
        membersInjector, new DiscoverPartnerProductPresenter());
  }

  public static Factory<DiscoverPartnerProductPresenter> create(
      MembersInjector<DiscoverPartnerProductPresenter> membersInjector) {
    return new DiscoverPartnerProductPresenter_Factory(membersInjector);
  }
}
