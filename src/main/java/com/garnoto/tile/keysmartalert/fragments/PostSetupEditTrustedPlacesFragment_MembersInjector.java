/*
 * Sets the presenter field of a PostSetupEditTrustedPlacesFragment from a provider when Dagger
 * injects its members.
 */
package com.garnoto.tile.keysmartalert.fragments;

import com.garnoto.tile.keysmartalert.presenters.PostSetupEditTrustedPlacesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSetupEditTrustedPlacesFragment_MembersInjector
    implements MembersInjector<PostSetupEditTrustedPlacesFragment> {
  private final Provider<PostSetupEditTrustedPlacesPresenter> presenterProvider;

  public PostSetupEditTrustedPlacesFragment_MembersInjector(
      Provider<PostSetupEditTrustedPlacesPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PostSetupEditTrustedPlacesFragment instance) {
    if (instance == null) {
      // A null target is rejected with an explicit message before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The package-visible field is written directly with whatever the provider currently supplies.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PostSetupEditTrustedPlacesFragment> create(
      Provider<PostSetupEditTrustedPlacesPresenter> presenterProvider) {
    return new PostSetupEditTrustedPlacesFragment_MembersInjector(presenterProvider);
  }
}
