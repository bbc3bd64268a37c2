/*
 * Builds an AskForLocationPresenter from a Context taken from its provider, then runs the members
 * injector over the new instance before returning it. Each get() creates a new presenter; create
 * is a static shortcut to the constructor.
 */
package com.garnoto.tile.partnernux;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskForLocationPresenter_Factory implements Factory<AskForLocationPresenter> {
  private final MembersInjector<AskForLocationPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public AskForLocationPresenter_Factory(MembersInjector<AskForLocationPresenter> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AskForLocationPresenter get() {
    // The context provider is read at each get(), not when the factory is built.
    return MembersInjectors.injectMembers(membersInjector, new AskForLocationPresenter(contextProvider.get()));
  }

  public static Factory<AskForLocationPresenter> create(
      MembersInjector<AskForLocationPresenter> membersInjector, Provider<Context> contextProvider) {
    return new AskForLocationPresenter_Factory(membersInjector, contextProvider);
  }
}
