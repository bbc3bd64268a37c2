/*
 * Creates ActivityTransitionListeners for Dagger. Each get builds a new object with the
 * no-argument constructor, runs the members injector on it and returns it, so each call to get
 * yields a separate instance.
 */
package com.garnoto.tile.location.activitytransition;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityTransitionListeners_Factory
    implements
        Factory<ActivityTransitionListeners> {
  private final MembersInjector<ActivityTransitionListeners>
      membersInjector;

  public ActivityTransitionListeners_Factory(
      MembersInjector<ActivityTransitionListeners> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ActivityTransitionListeners get() {
    return createInstance();
  }

  public ActivityTransitionListeners createInstance() {
    // MembersInjectors.injectMembers applies the injector to the new object and hands back that
    // same object.
    return MembersInjectors.injectMembers(
        membersInjector, new ActivityTransitionListeners());
  }

  public static Factory<ActivityTransitionListeners> create(
      MembersInjector<ActivityTransitionListeners> membersInjector) {
    return new ActivityTransitionListeners_Factory(membersInjector);
  }
}
