/*
 * Creates an ActivatingPartnerProductPresenter with its no-argument constructor, then runs the
 * members injector on it, so injected fields are filled after construction. Each get() returns a
 * new presenter.
 */
package com.garnoto.tile.partnernux;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivatingPartnerProductPresenter_Factory implements Factory<ActivatingPartnerProductPresenter> {
  private final MembersInjector<ActivatingPartnerProductPresenter> membersInjector;

  public ActivatingPartnerProductPresenter_Factory(
      MembersInjector<ActivatingPartnerProductPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ActivatingPartnerProductPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ActivatingPartnerProductPresenter());
  }

  public static Factory<ActivatingPartnerProductPresenter> create(
      MembersInjector<ActivatingPartnerProductPresenter> membersInjector) {
    return new ActivatingPartnerProductPresenter_Factory(membersInjector);
  }
}
