/*
 * Fills HiddenNodesFragment's presenter field for Dagger: the constructor or create stores a
 * presenter provider, and injectMembers fetches a presenter from it and assigns it to the
 * fragment.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.hiddentile.HiddenNodesPresenter;

import dagger.MembersInjector;

public final class HiddenNodesFragment_MembersInjector implements MembersInjector<HiddenNodesFragment> {
  private final Provider<HiddenNodesPresenter> presenterProvider;

  public HiddenNodesFragment_MembersInjector(Provider<HiddenNodesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HiddenNodesFragment> create(Provider<HiddenNodesPresenter> presenterProvider) {
    return new HiddenNodesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HiddenNodesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HiddenNodesFragment instance, HiddenNodesPresenter presenter) {
    // Plain assignment with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
